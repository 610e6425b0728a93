package app.webinterface

import android.webkit.JavascriptInterface

/**
 * The "WebInterface" object a web page calls: each call is handed on to the screen that shows the
 * page, its [Listener]. Pages call these on a WebView background thread.
 */
interface WebJsInterface {

    fun setListener(listener: Listener?)

    interface Listener {
        fun openHelpdesk()
        fun sendAnalyticsData(message: String)
        fun sendBrazeData(message: String)
        fun onPostMessage(message: String)
        fun onWebToNative()
        fun appsflyerWebEvent(eventName: String, eventParam: String?)
        fun onSocialSignIn(provider: String, signInUrl: String)
    }

    @JavascriptInterface
    fun openHelpdesk()

    @JavascriptInterface
    fun sendAnalyticsData(message: String)

    @JavascriptInterface
    fun sendBrazeData(message: String)

    @JavascriptInterface
    fun postMessage(message: String)

    @JavascriptInterface
    fun webToNative()

    @JavascriptInterface
    fun appsflyerWebEvent(eventName: String, eventParam: String?)

    @JavascriptInterface
    fun socialSignIn(provider: String, signInUrl: String)
}
