// Stand-in for the Kakao SDK's user API (see com/kakao/sdk/common/KakaoSdk.kt): the device's Kakao
// account (ACCOUNT) is signed in, so a Kakao account sign-in answers with its token at once, and the
// app holds that token until it signs out. KakaoTalk is never installed.
package com.kakao.sdk.user

import android.content.Context

class UserApiClient private constructor() {

    private fun unreachable() = IllegalStateException("KakaoTalk is not installed")

    /** The token the app holds, from its last sign-in until it signs out. */
    internal var token: OAuthToken? = null

    private fun signIn(callback: (token: OAuthToken?, error: Throwable?) -> Unit) {
        callback(OAuthToken(ACCOUNT, "$ACCOUNT-refresh").also { token = it }, null)
    }

    fun me(callback: (user: User?, error: Throwable?) -> Unit) {
        if (token != null) callback(User(), null) else callback(null, IllegalStateException("No Kakao token is held"))
    }

    /** KakaoTalk is never installed here. */
    fun isKakaoTalkLoginAvailable(context: Context): Boolean = false

    fun loginWithKakaoTalk(
        context: Context,
        serviceTerms: List<String>? = null,
        callback: (token: OAuthToken?, error: Throwable?) -> Unit,
    ) {
        callback(null, unreachable())
    }

    fun loginWithKakaoAccount(
        context: Context,
        serviceTerms: List<String>? = null,
        callback: (token: OAuthToken?, error: Throwable?) -> Unit,
    ) {
        signIn(callback)
    }

    fun loginWithNewScopes(
        context: Context,
        scopes: List<String>,
        callback: (token: OAuthToken?, error: Throwable?) -> Unit,
    ) {
        signIn(callback)
    }

    fun logout(callback: (error: Throwable?) -> Unit) {
        token = null
        callback(null)
    }

    companion object {
        /** The Kakao account signed in on the device; its access token is this name. */
        const val ACCOUNT = "device-kakao-account"

        val instance: UserApiClient by lazy { UserApiClient() }
    }
}

class User

class OAuthToken(val accessToken: String, val refreshToken: String)
