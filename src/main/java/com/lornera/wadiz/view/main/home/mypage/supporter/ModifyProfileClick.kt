package com.lornera.wadiz.view.main.home.mypage.supporter

import navigation.WebEvent

/**
 * Passes a fixed site path, not a full URL, with openWeb.
 */
class ModifyProfileClick(
    private val callback: (Any?, Any?) -> Unit
) : () -> Unit {
    override fun invoke() {
        callback(
            WebEvent.Companion.openWeb(),
            "/web/wmypage/myprofile/modifyprofile"
        )
    }
}
