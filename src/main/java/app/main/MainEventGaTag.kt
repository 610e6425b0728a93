/*
 * Builds an analytics tag for the app main event popup, filled in at construction.
 */
package app.main

import com.lornera.wadiz.analytics.GaTag

/**
 * 메인 이벤트 팝업
 */
class MainEventGaTag : GaTag() {
    init {
        title("앱 메인 이벤트 팝업")
        url(webMainPath)
        category("APP_메인")
        action("MPB")
    }
}
