/*
 * Holds two independent flags, each false unless given.
 */
package com.lornera.wadiz.network.remoteconfig

data class PopperFeatures(
    val feedPopper: Boolean = false,
    val wishPopper: Boolean = false,
)
