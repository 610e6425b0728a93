/*
 * Adapts the shared callback into a no-argument handler reporting CLICK_CREDIT_CARD with a null
 * payload.
 */
package com.lornera.wadiz.view.main.home.mypage.supporter

class CreditCardClick(private val callback: (Any?, Any?) -> Unit) : () -> Unit {
    override fun invoke() {
        callback(SupporterClickEvent.CLICK_CREDIT_CARD, null)
    }
}
