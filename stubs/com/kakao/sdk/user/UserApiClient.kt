// Stand-in for the Kakao SDK's user API (see com/kakao/sdk/common/KakaoSdk.kt): no Kakao account can
// be reached, so every sign-in answers with an error and nobody is ever signed in.
package com.kakao.sdk.user

import android.content.Context

class UserApiClient private constructor() {

    private fun unreachable() = IllegalStateException("Kakao sign-in is not available")

    fun me(callback: (user: User?, error: Throwable?) -> Unit) {
        callback(null, unreachable())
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
        callback(null, unreachable())
    }

    fun loginWithNewScopes(
        context: Context,
        scopes: List<String>,
        callback: (token: OAuthToken?, error: Throwable?) -> Unit,
    ) {
        callback(null, unreachable())
    }

    /** Nobody is signed in, so there is nothing to sign out. */
    fun logout(callback: (error: Throwable?) -> Unit) {
        callback(null)
    }

    companion object {
        val instance: UserApiClient by lazy { UserApiClient() }
    }
}

class User

class OAuthToken(val accessToken: String, val refreshToken: String)
