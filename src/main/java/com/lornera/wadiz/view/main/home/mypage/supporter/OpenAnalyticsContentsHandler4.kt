/*
 * Function value that passes its URL straight to the view model's openAnalyticsContents.
 */
package com.lornera.wadiz.view.main.home.mypage.supporter

private class OpenAnalyticsContentsHandler4(
    private val viewModel: MyWadizSupporterViewModel
) : (url: String) -> Unit {
    override fun invoke(url: String) = viewModel.openAnalyticsContents(url)
}
