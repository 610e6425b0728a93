/*
 * Holds an image banner for the early-bird list: image, link target, optional copy texts, button
 * label and an optional analytics hook.
 */
package com.lornera.wadiz.model

import com.lornera.wadiz.analytics.AnalyticsInterface
import com.lornera.wadiz.view.main.home.earlybird.EarlyBirdItem

data class ImageBannerModel(
    val imageUrl: String?,
    val url: String,
    val mainCopy: String? = null,
    val subCopy: String? = null,
    val cta: String? = null,
    val analyticsInterface: AnalyticsInterface? = null,
) : EarlyBirdItem {
    /**
     * Constant for every banner, so all instances report view type 7 whatever their contents.
     */
    override val viewType: Int
        get() = 7
}

/**
 * The form the display-ad mapper builds image banners with.
 */
fun ImageBannerModel(
    analyticsInterface: AnalyticsInterface? = null,
    image: String?,
    url: String,
    btnText: String? = null,
    main: String? = null,
    sub: String? = null,
) = ImageBannerModel(
    imageUrl = image, url = url, mainCopy = main, subCopy = sub, cta = btnText,
    analyticsInterface = analyticsInterface
)
