package com.lornera.wadiz.network.remoteconfig

import com.lornera.wadiz.model.home.search.QuickMenuItem

data class RemoteMenu (
    val title: String,
    val landingUrl: String,
    val iconUrl: String?,
    val lottieJsonUrl: String?
) {
    /**
     * iconResId is always null, so the icon can come only from iconUrl or lottieJsonUrl.
     */
    fun toQuickMenuItem() = QuickMenuItem(
        menuTitle = title,
        webUrl = landingUrl,
        iconUrl = iconUrl,
        iconResId = null,
        lottieJsonUrl = lottieJsonUrl
    )
}
