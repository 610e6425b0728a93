package com.lornera.wadiz.view.main.home.mypage

/**
 * MainPageOpener 클래스는 메인 페이지로 이동하는 기능을 제공합니다.
 */
internal class MainPageOpener(
    private val model: MyWadizSupporterViewModel
) : () -> Unit {

    /**
     * 메인 페이지로 이동합니다.
     */
    override fun invoke() {
        // The argument is a relative path, not a full URL.
        model.openWebPage("/web/main")
    }
}
