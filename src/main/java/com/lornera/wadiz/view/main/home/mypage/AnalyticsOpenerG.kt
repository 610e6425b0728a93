/*
 * Exposes the view model's openAnalyticsContents as a (String) -> Unit callback, handing each
 * argument straight through.
 */
package com.lornera.wadiz.view.main.home.mypage

internal class AnalyticsOpenerG(
    private val model: MyWadizSupporterViewModel
) : (String) -> Unit {

    fun openAnalyticsContents(contents: String) = model.openAnalyticsContents(contents)

    override fun invoke(contents: String) = openAnalyticsContents(contents)

}
