/*
 * Presets a product-impression tag with the shared title and URL, plus the same string as the
 * impression list name.
 */
package com.lornera.wadiz.view.main.home.earlybird

import com.lornera.wadiz.analytics.EcommerceProductImpressionGaTag

class EarlyBirdProductImpressionTag: EcommerceProductImpressionGaTag() {
    init {
        title("얼리버드")
        url(EarlyBirdUrls.url)
        purchaseListNameImpression("얼리버드")
    }
}
