/*
 * Analytics tag preset with a fixed title and MAIN_PATH as its url.
 */
package com.lornera.wadiz.view.main.home.mypage

import com.lornera.wadiz.analytics.EcommercePromoGaTag

class MyPageGaTag : EcommercePromoGaTag() {
    init {
        title("마이코르바나")
        url(MAIN_PATH)
    }
}
