/*
 * Keeps one reusable web view for a host and hands it out through obtainWebView. The view is
 * rebuilt once it is older than thirty minutes or has been collected. A rebuild applies the shared
 * settings, registers the three script bridges, loads an empty page and destroys the previous
 * view. The view and the bridges are held weakly, so any of them may be recreated on the next
 * access.
 */
package app.garlafen

import timber.log.Timber
import javax.inject.Provider
import android.content.Context
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import app.decoration.NestedScrollWebView
import app.deeplink.ServerEnvironment
import app.webinterface.WebJsInterface
import app.web.PaymentWebBridge
import app.webview.download.JsDownloadBridge
import app.webview.download.WebDownloadBridge
import app.web.PaymentWebBridgeImpl
import app.webinterface.WebJsInterfaceImpl
import java.lang.ref.WeakReference

class ReuseWebViewHolder(
    reuseWebView: WeakReference<NestedScrollWebView>,
    private val server: Provider<ServerEnvironment.ServerMode>
) {

    /**
     * Bridge objects are held weakly; once one is collected, the matching getter builds a fresh
     * instance and stores a new reference to it.
     */
    private var webInterfaceRef: WeakReference<WebJsInterface>? = null
    private var rewardInterfaceRef: WeakReference<PaymentWebBridge>? = null
    private var investInterfaceRef: WeakReference<JsDownloadBridge>? = null
    private var reuseWebViewRef: WeakReference<NestedScrollWebView> = reuseWebView
    /**
     * Start of the current view's thirty-minute lifetime; only createWebView resets it.
     */
    private var createdAt: Long = System.currentTimeMillis()
    /**
     * The only strong reference to the active view, used to destroy that view when a replacement
     * is built.
     */
    private var currentWebView: NestedScrollWebView? = reuseWebView.get()
    var lastUsedAt: Long = System.currentTimeMillis()

    val reuseWebView: WeakReference<NestedScrollWebView>
        get() = reuseWebViewRef


    val webInterface: WebJsInterface
        get() = webInterfaceRef?.get() ?: WebJsInterfaceImpl(null)
            .also { webInterfaceRef = WeakReference(it) }

    val rewardInterface: PaymentWebBridge
        get() = rewardInterfaceRef?.get() ?: PaymentWebBridgeImpl(
            null, server::get
        ).also { rewardInterfaceRef = WeakReference(it) }

    val investInterface: JsDownloadBridge
        get() = investInterfaceRef?.get() ?: WebDownloadBridge(
              null, server.get(),
        ).also { investInterfaceRef = WeakReference(it) }

    private fun createWebView(context: Context): NestedScrollWebView {
        val newWebView = NestedScrollWebView(context).apply {
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
            applyWebSettings()
            attachInterfaces(this)
        }

        // 기존 웹뷰 정리
        currentWebView?.let {
            // Clearing, pausing and destroying the old view is wrapped, so a failure is logged and
            // the new view is still installed.
            try {
                it.clearHistory()
                it.onPause()
                it.removeAllViews()
                it.destroy()
            } catch (e: Exception) {
                Timber.e(e)
            }
        }

        // 새로운 웹뷰로 교체
        currentWebView = newWebView
        reuseWebViewRef = WeakReference(newWebView)
        lastUsedAt = System.currentTimeMillis()
        createdAt = System.currentTimeMillis()
        return newWebView
    }

    fun obtainWebView(context: Context): NestedScrollWebView {
        // 생성 후 30분이 지난 웹뷰는 새로 만든다
        return if (createdAt + 30 * 60 * 1000 < System.currentTimeMillis())
            createWebView(context)
        else reuseWebViewRef.get() ?: createWebView(context)
    }
    fun attachInterfaces(webView: WebView) {
        webView.apply {
            addJavascriptInterface(webInterface, "WebInterface")
            addJavascriptInterface(rewardInterface, "Reward")
            addJavascriptInterface(investInterface, "Invest")
            // The empty page at the current server's base URL is loaded on every call, including
            // each call from prepareReuseWebView.
            loadUrl(server.get().baseUrl + "/web/main/empty")
        }
    }
    /**
     * Drops only the strong reference, so the next rebuild has nothing to destroy and the weakly
     * held view can be collected.
     */
    fun clearWebView() {
        currentWebView = null
    }
}
