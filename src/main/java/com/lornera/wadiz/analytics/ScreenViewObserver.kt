/*
 * Sends a page-view event each time the observed fragment resumes, if the fragment implements
 * ScreenViewInterface and allows sending. The reported URL is the pending deep link, cut down to
 * path and query, when that link contains the fragment's screen URL. Otherwise it is the
 * fragment's own screen URL.
 */
package com.lornera.wadiz.analytics

import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class ScreenViewObserver(
    val fragment: Fragment,
    val tracerInterface: TracerInterface
) : DefaultLifecycleObserver {

    private fun getValidDeepLinkUrl(screenView: ScreenViewInterface): String? {
        // Reading the deep link clears it, so it serves at most one page view, even when it does
        // not match this screen.
        val deepLinkUrl = ScreenViewInterface.getDeepLinkUrl()
        return if (deepLinkUrl?.contains(screenView.screenViewData.screenUrl) == true) {
            try {
                val uri = Uri.parse(deepLinkUrl)
                if (uri.query != null) {
                    uri.path + "?" + uri.query
                } else {
                    uri.path
                }
            } catch (e: Exception) {
                null
            }
        } else {
            null //잘못된 deeplinkUrl 이면 null
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        sendPageView()
    }

    fun sendPageView() {
        if (fragment is ScreenViewInterface
            && fragment.canSend()
        ) {
            val screenView: ScreenViewInterface = fragment
            val screenViewData = screenView.screenViewData
            val validDeepLinkUrl = getValidDeepLinkUrl(screenView)
            val screenUrl = validDeepLinkUrl ?: screenViewData.screenUrl
            val screenName = fragment::class.java.simpleName
            val screenTitle = screenViewData.screenTitle
            tracerInterface.screenView(screenUrl, screenName, screenTitle)
            when(screenTitle) {
                //메인 홈
                "홈" -> tracerInterface.wadizMainPv()
                //스토어 홈
                "스토어베스트", "스토어홈" -> {
                    tracerInterface.storeMainPv()
                }
            }
        }
    }
}
