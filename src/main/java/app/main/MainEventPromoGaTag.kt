/*
 * Builds a promotion-click analytics tag for the main event popup that points at the web main page
 * URL.
 */
package app.main

import com.lornera.wadiz.analytics.EcommercePromoGaTag

/**
 * 메인 이벤트 팝업
 */
class MainEventPromoGaTag : EcommercePromoGaTag() {
    init {
        title("앱 메인 이벤트 팝업")
        url(webMainPath)
        promotion("click")
        promotionAreaName("MPB")
    }
}
