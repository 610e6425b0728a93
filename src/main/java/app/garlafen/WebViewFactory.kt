/*
 * Creates lazily built web views for activities, and lazily built holders that wrap such a view
 * for reuse.
 */
package app.garlafen

import javax.inject.Provider
import android.app.Activity
import android.widget.FrameLayout
import app.decoration.NestedScrollWebView
import app.deeplink.ServerEnvironment
import kotlin.Lazy
import kotlin.lazy
import java.lang.ref.WeakReference

/**
 * WebView 팩토리
 */
object WebViewFactory {
    fun getActivityWebView(activity: Activity): Lazy<NestedScrollWebView> =
        lazy { createActivityWebView(activity) }

    /**
     * The view fills a FrameLayout parent and gets the shared settings.
     */
    private fun createActivityWebView(activity: Activity): NestedScrollWebView {
        return NestedScrollWebView(activity).apply {
            applyWebSettings()
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
        }
    }
    fun getWebViewHolder(reuseWebView: Lazy<NestedScrollWebView>, server: Provider<ServerEnvironment.ServerMode>) =
        lazy { createWebViewHolder(reuseWebView, server) }

    /**
     * Reading reuseWebView.value here forces the activity's web view to be created; the holder
     * then keeps it only through a weak reference.
     */
    private fun createWebViewHolder(reuseWebView: Lazy<NestedScrollWebView>, server: Provider<ServerEnvironment.ServerMode>) =
        ReuseWebViewHolder(WeakReference(reuseWebView.value), server)
}
