/*
 * Sends the openContents action with a fixed relative path to the callback each time the handler
 * is invoked, with nothing taken from a model.
 */
package com.lornera.wadiz.view.main.home.mypage.supporter

import app.bridge.BridgeActions

class ModifyProfileClick(
    private val callback: (Any?, Any?) -> Unit
) : () -> Unit {
    override fun invoke() {
        callback(
            BridgeActions.openContents,
            "/web/wmypage/myprofile/modifyprofile"
        )
    }
}
