/*
 * A zero-argument callback that forwards to refreshDashboard on the wrapped view model.
 */
package com.lornera.wadiz.view.main.home.mypage.maker

class MyWadizMakerViewModelSA(
    private val receiver: MyWadizMakerViewModel
) : Function0<Unit> {
    override fun invoke() {
        receiver.refreshDashboard()
    }
}
