/*
 * A callback that takes a String and forwards it to the view model's moveToContent.
 */
package com.lornera.wadiz.view.main.home.mypage.maker

class MyWadizMakerViewModelN(
    private val receiver: MyWadizMakerViewModel
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        receiver.moveToContent(it)
    }
}
