package com.lornera.wadiz.view.main.home.mypage

import androidx.databinding.ObservableBoolean
import app.browser.LinkContract

/**
 * The my page screen's presenter (MyWadizActivity): its loading flag, and what the screen answers
 * to as the view (opening contents) and as the navigator (closing, going back).
 */
interface MyWadizViewModel {
    val isLoading: ObservableBoolean

    /**
     * Opens contents by url with a title or a title resource. A link router built from the
     * screen (LinkRouter) reaches these through the link use case.
     */
    interface MyWadizViewListener : LinkContract.Usecase {
        fun openContent(url: String, titleRes: Int)
        fun openContentsActivity(url: String, title: String)

        override fun openWithTitleRes(url: String, titleRes: Int) = openContent(url, titleRes)
        override fun openWithTitle(url: String, title: String?) = openContentsActivity(url, title.orEmpty())
    }

    interface MyWadizNavigator {
        fun closeScreen()
        fun goBack()
    }
}
