/*
 * Lets a string callback hand its url straight to the view model's analytics handler.
 */
package com.lornera.wadiz.view.main.home.mypage

internal class OpenAnalyticsContentsRef(
    private val viewModel: MyWadizSupporterViewModel
) : (String) -> Unit {
    override operator fun invoke(url: String) {
        viewModel.openAnalyticsContents(url)
    }
}
