/*
 * Function value that forwards its URL to the view model's openWadizAccount.
 */
package com.lornera.wadiz.view.main.home.mypage.supporter

private class OpenWadizAccountHandler(
    private val viewModel: MyWadizSupporterViewModel
) : (url: String) -> Unit {
    override fun invoke(url: String) = viewModel.openWadizAccount(url)
}
