/*
 * Adapts the shared callback into a no-argument handler reporting CLICK_RECENT with a null
 * payload.
 */
package com.lornera.wadiz.view.main.home.mypage.supporter

class RecentClick(private val callback: (Any?, Any?) -> Unit) : () -> Unit {
    override fun invoke() {
        callback(SupporterClickEvent.CLICK_RECENT, null)
    }
}
