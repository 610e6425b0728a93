package com.lornera.wadiz.model

import com.lornera.wadiz.view.main.home.earlybird.EarlyBirdItem

data class MarketingImageBanner(
        val isAD: Boolean,
        val image: String,
        val mainCopy: String?,
        val subCopy: String?,
        val cta: String?,
        val url: String
) : EarlyBirdItem {
    /**
     * Every instance reports view type 102, whatever its field values.
     */
    override val viewType: Int = 102
}

/**
 * The form the display-ad mapper builds marketing banners with: url is the image, deeplink the
 * landing page, head/mainText the copies and btnText the call to action.
 */
fun MarketingImageBanner(
    deeplink: String,
    isAd: Boolean,
    url: String,
    head: String?,
    mainText: String?,
    btnText: String?,
) = MarketingImageBanner(isAD = isAd, image = url, mainCopy = head, subCopy = mainText, cta = btnText, url = deeplink)
