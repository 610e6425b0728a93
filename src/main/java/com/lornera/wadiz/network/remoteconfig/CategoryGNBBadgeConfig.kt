/*
 * Holds the optional expiredAt string decoded for the CategoryGNB badge config.
 */
package com.lornera.wadiz.network.remoteconfig

data class CategoryGNBBadgeConfig(
    val expiredAt: String?,
)
