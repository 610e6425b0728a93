/*
 * Holds two non-null flags: show, and home floating-button visibility.
 */
package com.lornera.wadiz.network.remoteconfig

data class RecentConfigDto(
    val show: Boolean,
    val isRecentFloatingButtonOnHomeVisible: Boolean,
)
