// Stand-in for the Kakao SDK (com.kakao.sdk:v2-*), which no registry serves here. Only the members
// the app calls. It acts as a device whose Kakao account is signed in (user/UserApiClient.kt names it):
// a Kakao account sign-in answers with that account's token at once. KakaoTalk is never installed,
// every share answers with an error, and nothing leaves the device.
package com.kakao.sdk.common

import android.content.Context

object KakaoSdk {
    /** Nothing to set up: no Kakao server is ever called. */
    fun init(context: Context, appKey: String) = Unit
}
