/*
 * Wraps the view model's openWadizAccount as a (String) -> Unit, forwarding each string argument
 * to it unchanged.
 */
package com.lornera.wadiz.view.main.home.mypage

internal class WadizAccountOpener(
    private val model: MyWadizSupporterViewModel
) : (String) -> Unit {

    fun openWadizAccount(contents: String) = model.openWadizAccount(contents)

    override fun invoke(contents: String) = openWadizAccount(contents)

}
