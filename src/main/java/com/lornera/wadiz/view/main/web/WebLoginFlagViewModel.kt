/*
 * Keeps the web view's last login flag in SavedStateHandle so it is kept across saved-state
 * restoration. It exposes the flag as LiveData, which updates whenever setLastLoginFlag writes the
 * same key.
 */
package com.lornera.wadiz.view.main.web

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import com.lornera.wadiz.view.base.BaseRxViewModel

class WebLoginFlagViewModel(private val stateHandle: SavedStateHandle) : BaseRxViewModel() {

    val lastLoginFlag: LiveData<Boolean> = stateHandle.getLiveData<Boolean>(LNB_WEBVIEW_LAST_LOGIN_FLAG)

    fun setLastLoginFlag(lastLogin: Boolean) {
        stateHandle[LNB_WEBVIEW_LAST_LOGIN_FLAG] = lastLogin
    }

    companion object {
        private const val LNB_WEBVIEW_LAST_LOGIN_FLAG = "LNB_WEBVIEW_LAST_LOGIN_FLAG"
    }
}
