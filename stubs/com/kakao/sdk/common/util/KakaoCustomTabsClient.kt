// Stand-in for the Kakao SDK's custom-tab opener (see com/kakao/sdk/common/KakaoSdk.kt).
package com.kakao.sdk.common.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.net.Uri

object KakaoCustomTabsClient {
    /** No Kakao web page can be reached here, so no tab is ever opened. */
    fun openWithDefault(context: Context, uri: Uri): Nothing =
        throw ActivityNotFoundException("Kakao web pages are not available: $uri")

    fun open(context: Context, uri: Uri): Nothing =
        throw ActivityNotFoundException("Kakao web pages are not available: $uri")
}
