// Stand-in for the Kakao SDK's token check (see com/kakao/sdk/common/KakaoSdk.kt): no Kakao account can be
// reached, so no token is ever held.
package com.kakao.sdk.auth

class AuthApiClient private constructor() {

    fun hasToken(): Boolean = false

    companion object {
        val instance: AuthApiClient by lazy { AuthApiClient() }
    }
}
