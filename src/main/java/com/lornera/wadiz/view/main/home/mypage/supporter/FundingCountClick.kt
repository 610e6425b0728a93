/*
 * Adapts the shared callback into a no-argument handler reporting CLICK_FUNDING_COUNT with a null
 * payload.
 */
package com.lornera.wadiz.view.main.home.mypage.supporter

class FundingCountClick(private val callback: (Any?, Any?) -> Unit) : () -> Unit {
    override fun invoke() {
        callback(SupporterClickEvent.CLICK_FUNDING_COUNT, null)
    }
}
