/*
 * On click, asks the callback to open contents at the URL from the model's getProfileUrl with
 * useDefault; the URL is computed at each click rather than at construction.
 */
package com.lornera.wadiz.view.main.home.mypage.supporter

import com.lornera.wadiz.model.mypage.MyPageLoginModel
import app.bridge.BridgeActions

class LoginProfileClick(
    private val callback: (Any?, Any?) -> Unit,
    private val model: MyPageLoginModel,
    private val useDefault: Boolean
) : () -> Unit {
    override fun invoke() {
        callback(
            BridgeActions.openContents,
            model.getProfileUrl(useDefault)
        )
    }
}
