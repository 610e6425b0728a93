/*
 * Home bottom floating button settings with an expanded title string that may be null.
 */
package com.lornera.wadiz.network.remoteconfig

data class HomeBottomFloatingButtonConfig (
    val expandedTitle : String?,
)
