/*
 * A zero-argument callback that triggers refreshProfile on the wrapped view model.
 */
package com.lornera.wadiz.view.main.home.mypage.maker

class MyWadizMakerViewModelM(
    private val receiver: MyWadizMakerViewModel
) : Function0<Unit> {
    override fun invoke() {
        receiver.refreshProfile()
    }
}
