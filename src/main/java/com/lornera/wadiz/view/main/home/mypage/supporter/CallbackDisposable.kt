package com.lornera.wadiz.view.main.home.mypage.supporter

import U.K_2

/**
 * Every dispose call runs the callback, so repeated calls run it again.
 */
class CallbackDisposable(private val callback: () -> Unit) : K_2 {
    override fun dispose() {
        callback()
    }
}
