/*
 * Adapts the shared callback into a no-argument click handler that reports CLICK_BENEFIT with a
 * null payload.
 */
package com.lornera.wadiz.view.main.home.mypage.supporter

class BenefitClick(private val callback: (Any?, Any?) -> Unit) : () -> Unit {
    override fun invoke() {
        callback(SupporterClickEvent.CLICK_BENEFIT, null)
    }
}
