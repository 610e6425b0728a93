// Stand-in for the Kakao SDK's KakaoTalk sharing (see com/kakao/sdk/common/KakaoSdk.kt).
package com.kakao.sdk.link

import android.content.Context
import android.content.Intent
import com.kakao.sdk.template.model.DefaultTemplate

class LinkClient private constructor() {

    /** KakaoTalk is never installed here. */
    fun isKakaoLinkAvailable(context: Context): Boolean = false

    fun defaultTemplate(
        context: Context,
        defaultTemplate: DefaultTemplate,
        serverCallbackArgs: Map<String, String>?,
        callback: (linkResult: LinkResult?, error: Throwable?) -> Unit,
    ) {
        callback(null, IllegalStateException("KakaoTalk sharing is not available"))
    }

    companion object {
        val instance: LinkClient by lazy { LinkClient() }
    }
}

/** What a successful share hands back: the intent that opens KakaoTalk. */
class LinkResult(val intent: Intent, val warningMsg: Map<String, String>, val argumentMsg: Map<String, String>)
