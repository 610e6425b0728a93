/*
 * Presets an ecommerce GA tag with the shared title and EarlyBirdUrls.url.
 */
package com.lornera.wadiz.view.main.home.earlybird

import com.lornera.wadiz.analytics.EcommerceGaTag

class EarlyBirdEcommerceTag : EcommerceGaTag() {
    init {
        title("얼리버드")
        url(EarlyBirdUrls.url)
    }
}
