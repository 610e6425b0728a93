/*
 * Gives a promo impression tag the 마이코르바나 title and MAIN_PATH URL when constructed.
 */
package com.lornera.wadiz.view.main.home.mypage

import com.lornera.wadiz.analytics.EcommercePromoImpressionGaTag

class MyPageImpressionGaTag : EcommercePromoImpressionGaTag() {
    init {
        title("마이코르바나")
        url(MAIN_PATH)
    }
}
