package com.lornera.wadiz.view.main.home.mypage

import com.lornera.wadiz.analytics.GaTag

/**
 * Click tag of the my page: same title and path as MyPageGaTag, filed under the my page category.
 * Callers add the action and label (e.g. the banner area and its url).
 */
class ClickTraceBuilder : GaTag() {
    init {
        title("마이코르바나")
        url(MAIN_PATH)
        category("마이와디즈")
    }
}
