package com.lornera.wadiz.network.remoteconfig

import com.lornera.wadiz.model.home.search.QuickMenuItem

data class RemoteMenu (
    val title: String,
    val landingUrl: String,
    val iconUrl: String?,
    val lottieJsonUrl: String?
) {
    /**
     * badgeUrl is always null, so the icon can come only from iconUrl or lottieJsonUrl.
     */
    fun toQuickMenuItem() = QuickMenuItem(
        title = title,
        linkUrl = landingUrl,
        imageUrl = iconUrl,
        badgeUrl = null,
        lottieJsonUrl = lottieJsonUrl
    )
}
