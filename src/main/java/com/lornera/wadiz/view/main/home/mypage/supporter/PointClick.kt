/*
 * Adapts the shared callback into a no-argument handler reporting CLICK_POINT with a null payload.
 */
package com.lornera.wadiz.view.main.home.mypage.supporter

class PointClick(private val callback: (Any?, Any?) -> Unit) : () -> Unit {
    override fun invoke() {
        callback(SupporterClickEvent.CLICK_POINT, null)
    }
}
