/*
 * Each page call reads the listener field again when it arrives. A setListener call therefore
 * changes or detaches the target for every later call, including calls from a page that is already
 * loaded.
 */
package app.webinterface

import android.webkit.JavascriptInterface

/** Hands each page call to the current listener; with none set, the call is dropped. */
class WebJsInterfaceImpl(private var listener: WebJsInterface.Listener?) : WebJsInterface {

    override fun setListener(listener: WebJsInterface.Listener?) {
        this.listener = listener
    }

    @JavascriptInterface
    override fun openHelpdesk() {
        listener?.openHelpdesk()
    }

    @JavascriptInterface
    override fun sendAnalyticsData(message: String) {
        listener?.sendAnalyticsData(message)
    }

    @JavascriptInterface
    override fun sendBrazeData(message: String) {
        listener?.sendBrazeData(message)
    }

    /**
     * The page-facing names postMessage, webToNative and socialSignIn map to the listener's
     * on-prefixed methods. The other calls keep their names.
     */
    @JavascriptInterface
    override fun postMessage(message: String) {
        listener?.onPostMessage(message)
    }

    @JavascriptInterface
    override fun webToNative() {
        listener?.onWebToNative()
    }

    /**
     * A null eventParam from the page is passed on unchanged.
     */
    @JavascriptInterface
    override fun appsflyerWebEvent(eventName: String, eventParam: String?) {
        listener?.appsflyerWebEvent(eventName, eventParam)
    }

    @JavascriptInterface
    override fun socialSignIn(provider: String, signInUrl: String) {
        listener?.onSocialSignIn(provider, signInUrl)
    }
}
