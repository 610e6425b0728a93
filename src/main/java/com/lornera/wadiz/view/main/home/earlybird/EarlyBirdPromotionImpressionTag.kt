/*
 * Presets a product-impression tag with the shared title and URL and sets promotion to "view".
 */
package com.lornera.wadiz.view.main.home.earlybird

import com.lornera.wadiz.analytics.EcommerceProductImpressionGaTag

class EarlyBirdPromotionImpressionTag: EcommerceProductImpressionGaTag() {
    init {
        title("얼리버드")
        url(EarlyBirdUrls.url)
        promotion("view")
    }
}
