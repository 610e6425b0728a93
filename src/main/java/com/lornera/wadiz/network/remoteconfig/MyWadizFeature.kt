/*
 * Carries a single membershipV2 flag that stays false unless given.
 */
package com.lornera.wadiz.network.remoteconfig

data class MyWadizFeature(
    val membershipV2: Boolean = false,
)
