// Stand-in for Naver login (com.navercorp.nid:oauth, packages com.nhn.*), which no registry serves
// here. Only the members the app calls. It acts as a Naver sign-in service that cannot be reached:
// every sign-in ends unsuccessful with a network error code, and nobody is ever signed in.
package com.nhn.android.naverlogin

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

class OAuthLogin private constructor() {

    private var lastErrorCode = OAuthErrorCode("")

    /** Nothing to set up: no Naver server is ever called. */
    fun init(context: Context, clientId: String, clientSecret: String, clientName: String) = Unit

    /** The sign-in page cannot be reached, so the handler hears of a failed sign-in. */
    fun startOauthLoginActivity(activity: Activity, handler: OAuthLoginHandler) {
        lastErrorCode = OAuthErrorCode(NETWORK_ERROR)
        handler.post { handler.run(false) }
    }

    fun logout(context: Context) = Unit

    fun getAccessToken(context: Context): String? = null

    fun getLastErrorCode(context: Context): OAuthErrorCode = lastErrorCode

    companion object {
        private const val NETWORK_ERROR = "network_error"

        private val sharedLogin by lazy { OAuthLogin() }

        @JvmStatic
        fun getInstance(): OAuthLogin = sharedLogin
    }
}

/** Told on the main thread whether a sign-in succeeded. */
abstract class OAuthLoginHandler : Handler(Looper.getMainLooper()) {
    abstract fun run(success: Boolean)
}

class OAuthErrorCode(val code: String)
