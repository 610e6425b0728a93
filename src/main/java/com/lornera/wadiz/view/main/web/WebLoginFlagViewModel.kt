package com.lornera.wadiz.view.main.web

import androidx.lifecycle.H_2
import androidx.lifecycle.Z_2
import com.lornera.wadiz.view.base.BaseRxViewModel

/**
 * The saved flag is read and written under one key, so both accessors must keep using
 * LNB_WEBVIEW_LAST_LOGIN_FLAG.
 */
class WebLoginFlagViewModel(private val stateHandle: Z_2) : BaseRxViewModel() {

    val lastLoginFlag: H_2<Boolean> = stateHandle.f<Boolean>(LNB_WEBVIEW_LAST_LOGIN_FLAG)

    fun setLastLoginFlag(lastLogin: Boolean) {
        stateHandle.n(LNB_WEBVIEW_LAST_LOGIN_FLAG, lastLogin)
    }

    companion object {
        private const val LNB_WEBVIEW_LAST_LOGIN_FLAG = "LNB_WEBVIEW_LAST_LOGIN_FLAG"
    }
}
