// Stand-in for the Kakao SDK's web sharer (see com/kakao/sdk/common/KakaoSdk.kt).
package com.kakao.sdk.link

import android.net.Uri
import com.kakao.sdk.template.model.DefaultTemplate

class WebSharerClient private constructor() {

    /** The Kakao web sharer cannot be reached here. */
    fun defaultTemplateUri(defaultTemplate: DefaultTemplate, serverCallbackArgs: Map<String, String>?): Uri =
        throw IllegalStateException("Kakao web sharing is not available")

    companion object {
        val instance: WebSharerClient by lazy { WebSharerClient() }
    }
}
