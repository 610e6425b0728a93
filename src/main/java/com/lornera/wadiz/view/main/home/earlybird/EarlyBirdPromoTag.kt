/*
 * Presets an ecommerce promo tag with the shared title and EarlyBirdUrls.url.
 */
package com.lornera.wadiz.view.main.home.earlybird

import com.lornera.wadiz.analytics.EcommercePromoGaTag

class EarlyBirdPromoTag : EcommercePromoGaTag() {
    init {
        title("얼리버드")
        url(EarlyBirdUrls.url)
    }
}
