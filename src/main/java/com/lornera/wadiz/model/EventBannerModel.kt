/*
 * Models an event banner that can be an early-bird list item; the top-level factory maps deeplink,
 * text and color arguments onto the url, copy and color fields and keeps the other defaults.
 */
package com.lornera.wadiz.model

import com.lornera.wadiz.view.main.home.earlybird.EarlyBirdItem

data class EventBannerModel(
    val imageUrl: String?,
    val url: String?,
    val mainCopy: String?,
    val subCopy: String?,
    val color: String?,
    val advertisement: Boolean? = false, // 광고여부
    val id: Long = 0,
    val wadi: String? = null,
) : EarlyBirdItem {
    /**
     * Every banner gets this same fixed value, whatever its fields.
     */
    override val viewType: Int = 101
}

/**
 * The form the display-ad mapper builds event banners with.
 */
fun EventBannerModel(
    imageUrl: String?,
    deeplink: String?,
    mainText: String?,
    subText: String?,
    textColor: String?
) = EventBannerModel(imageUrl = imageUrl, url = deeplink, mainCopy = mainText, subCopy = subText, color = textColor)
