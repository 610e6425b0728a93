/*
 * Adapts the shared callback into a no-argument handler reporting CLICK_SATISFACTION_BANNER with a
 * null payload.
 */
package com.lornera.wadiz.view.main.home.mypage.supporter

class SatisfactionBannerClick(private val callback: (Any?, Any?) -> Unit) : () -> Unit {
    override fun invoke() {
        callback(SupporterClickEvent.CLICK_SATISFACTION_BANNER, null)
    }
}
