// Stand-in for the Kakao SDK's token check (see com/kakao/sdk/common/KakaoSdk.kt): whether the app holds
// the token of the device's Kakao account (see com/kakao/sdk/user/UserApiClient.kt).
package com.kakao.sdk.auth

import com.kakao.sdk.user.UserApiClient

class AuthApiClient private constructor() {

    fun hasToken(): Boolean = UserApiClient.instance.token != null

    companion object {
        val instance: AuthApiClient by lazy { AuthApiClient() }
    }
}
