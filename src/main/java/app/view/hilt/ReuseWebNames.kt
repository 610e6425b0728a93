package app.view.hilt

import androidx.fragment.app.Fragment
import app.binding.WebViewBinding
import app.ext.viewLifecycleScopeOrNull as lifecycleScopeOrNull
import app.garlafen.ReuseWebViewHolder
import app.garlafen.ReuseWebViewHost
import com.lornera.wadiz.view.main.web.WebViewModel
import com.lornera.wadiz.view.web.WadizWebViewModel

/*
 * Names ReuseWebFragment calls in their Java (getter) form, for the reuse host and holder it shares
 * its WebView with and for its web page base (WebFragment), which keeps them as properties.
 */

/** The host's reusable WebView holder (built on first read of value). */
internal fun ReuseWebViewHost.getReuseWebViewState() = reuseWebViewState

/** A full load is pending on the host (set when the login changed while no reuse page was shown). */
internal fun ReuseWebViewHost.isReuseEnabled() = reuseLoading

internal fun ReuseWebViewHost.setReuseLoading(loading: Boolean) {
    reuseLoading = loading
}

/** The shared load threshold (seconds) every reuse page reads and raises. */
internal val ReuseWebViewHost.Companion.thresholdHolder get() = ReuseWebViewHost.Companion

internal fun ReuseWebViewHolder.getWebInterface() = webInterface
internal fun ReuseWebViewHolder.getRewardInterface() = rewardInterface
internal fun ReuseWebViewHolder.getInvestInterface() = investInterface
internal fun ReuseWebViewHolder.getLastUsedAt() = lastUsedAt
internal fun ReuseWebViewHolder.setLastUsedAt(time: Long) {
    lastUsedAt = time
}

/** The page's view model (the one the web base loads through). */
internal fun ReuseWebFragment.getWebViewModel(): WebViewModel = getViewModel()

/** A fresh session-token URL for [url] (the view model's getSessionUrl). */
internal fun WebViewModel.getSessionTokenUrl(url: String, isTokenEncoded: Boolean, isForceWexternal: Boolean) =
    getSessionUrl(url, isTokenEncoded, isForceWexternal)

/** The three JS bridges the web base injects. */
internal fun ReuseWebFragment.getPaymentWebBridge() = rewardJsInterfaceProvider
internal fun ReuseWebFragment.getJsDownloadBridge() = investJsInterfaceProvider
internal fun ReuseWebFragment.getAppWebBridge() = webJsInterfaceProvider

internal fun ReuseWebFragment.getDisposable() = disposable
internal fun ReuseWebFragment.getTracer() = tracer

/** The page's loading bar (the layout's progress bar). */
internal val WebViewBinding.pbWebLoading get() = progressBar

/** The view's coroutine scope while the fragment has a view, else null. */
internal fun viewLifecycleScopeOrNull(fragment: Fragment) = fragment.lifecycleScopeOrNull

/** Sets (or with null clears) the WebView's scroll callback. */
internal fun app.decoration.NestedScrollWebView.setScrollListener(listener: ((Int, Int, Int, Int) -> Unit)?) {
    scrollListener = listener
}

/** The state a reuse page was last shown under: the login (a change while away reloads the page). */
internal fun WadizWebViewModel.isVisible() = isLoggedIn()
