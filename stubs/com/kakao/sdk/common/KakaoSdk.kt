// Stand-in for the Kakao SDK (com.kakao.sdk:v2-*), which no registry serves here. Only the members
// the app calls. It acts as a Kakao service that cannot be reached: KakaoTalk is never installed,
// every sign-in and share answers with an error, and nothing leaves the device.
package com.kakao.sdk.common

import android.content.Context

object KakaoSdk {
    /** Nothing to set up: no Kakao server is ever called. */
    fun init(context: Context, appKey: String) = Unit
}
