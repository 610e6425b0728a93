/*
 * Hosts a WebView shared through the activity host and loads each page either with a full load or
 * by asking the page already in that WebView to navigate in place. onCreate takes the WebView from
 * the host state, onViewCreated registers the script bridges and picks the load path, and
 * onDestroyView and onDetach drop listeners, the parent view and references so a later fragment
 * can take the same WebView. An in-page load resets pageAccepted and starts a delayed timeout. A
 * PageAccepted message sets the flag, and if the timeout finds it unset, the fragment re-adds the
 * bridges, does a full load and raises the shared threshold. Other page messages drive
 * loading-view hiding, page-finish handling, error handling and analytics events.
 */
package app.view.hilt

import timber.log.Timber
import app.binding.WebViewBinding5
import app.decoration.NestedScrollWebView
import app.deeplink.CrashReporter
import app.ext.urlEncode
import androidx.navigation.Navigation
import app.garlafen.ReuseWebViewHost
import app.garlafen.WebPageEvent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.lornera.wadiz.analytics.FirebaseModel
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.dialog.setVisibleOrGone
import com.lornera.wadiz.network.dto.ResponseReuseWebViewPerformance
import com.lornera.wadiz.view.main.web.reuse.container.ReuseWebViewContainerFragment
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Fragment that hosts a ReusableWebView instance.
 * This fragment is responsible for UI operations, binding, and loading the URL.
 */
class ReuseWebFragment() : HiltFragmentBase() {

    /**
     * Written in onStop and compared in onResume; it stays null until the first stop, so the first
     * resume never reloads.
     */
    private var lastVisibleState: Boolean? = null
    /**
     * Receives isRecentButton on each updateToolbarButtons call and is cleared in onDetach.
     */
    private var visibilityCallback: ((Boolean) -> Unit)? = null
    /**
     * URL the shared WebView already showed when onCreate obtained it; onWebViewPageFinished keeps
     * the container's loading view while a reusable page finishes on this URL.
     */
    private var initialUrl: String? = null
    /**
     * Reset to false before each in-page load, set true by a PageAccepted message and read by
     * onLoadTimeout, so the message handler and the timeout coroutine share one value.
     */
    private var pageAccepted = AtomicBoolean(false)
    /**
     * Absolute URL chosen in onViewCreated and reported by most load analytics events; it stays
     * empty when no URL was restored.
     */
    private var loadedUrl = ""
    /**
     * Lets the first page finish clear the WebView's history once, dropping entries that existed
     * before this fragment's first page.
     */
    private var needsHistoryClear = true

    @JvmName("reuseWebView")
    fun getWebView(): NestedScrollWebView? {
        return webView
    }

    @JvmName("reuseWebViewInterface")
    fun setWebViewInterface(nestedWebView: NestedScrollWebView?) {
        webViewInterface = nestedWebView
    }
    /**
     * Posts onto the WebView's queue so back handling runs on the main thread; with no WebView
     * nothing happens.
     */
    override fun goBack() {
        runFuncIfExistWebViewOnMainThread {
            handleBackNavigation()
        }
    }

    override fun handleBackNavigation() {
        val currentWebView = getWebView() ?: return
        try {
            val history = currentWebView.copyBackForwardList()
            // At the first history entry the lookup fails inside runCatching and previousUrl
            // becomes null, which does not block goBack on its own.
            val previousUrl = runCatching {
                history.getItemAtIndex(history.currentIndex - 1).url
            }.getOrNull()
            // 이전 페이지가 빈 메인 페이지면 웹 히스토리 대신 화면 자체를 뒤로 보낸다
            if (currentWebView.canGoBack() && (previousUrl == null || !previousUrl.contains("/web/main/empty"))) {
                currentWebView.goBack()
            } else {
                // findNavController throws when the WebView is not inside a navigation host;
                // runCatching turns that into null and the parent fragment's manager is popped
                // instead.
                val navController = runCatching { Navigation.findNavController(currentWebView) }.getOrNull()
                if (navController != null) {
                    navController.popBackStack()
                } else {
                    parentFragment?.parentFragmentManager?.popBackStack()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun updateToolbarButtons(
        isHiddenInquireButton: Boolean,
        isHiddenTopButton: Boolean,
        isRecentButton: Boolean
    ) {
        super.updateToolbarButtons(isHiddenInquireButton, isHiddenTopButton, isRecentButton)
        visibilityCallback?.invoke(isRecentButton)
    }

    fun setVisibilityListener(callback: (Boolean) -> Unit) {
        visibilityCallback = callback
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        removeJavascriptInterfaces()
        context?.let {
            // The host state hands out its WebView for this context; with no host or no state both
            // initialUrl and the WebView stay null.
            val reuseWebView = (activity as? ReuseWebViewHost)?.getReuseWebViewState()?.value?.obtainWebView(it)
            initialUrl = reuseWebView?.url
            setWebViewInterface(reuseWebView)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the bridge listeners so page calls no longer reach this destroyed view's
        // fragment.
        unregisterJsInterfaces()
        getWebView()?.setOnKeyListener(null)
        getWebView()?.setDownloadListener(null)
        getWebView()?.setScrollListener(null)
        (getWebView()?.parent as? ViewGroup)?.removeView(getWebView())
        getWebView()?.webChromeClient = null
        // A plain WebViewClient replaces this fragment's client rather than null.
        getWebView()?.webViewClient = WebViewClient()
    }

    override fun onDetach() {
        super.onDetach()
        setWebViewInterface(null)
        setTitleBar(null)
        setToolbarListener(null)
        setRefreshListener(null)
        setWebViewInterface(null)
        getWebViewModel().setWebView(null)
        visibilityCallback = null
    }

    override fun onResume() {
        super.onResume()
        getWebView()?.requestFocus()
        // 화면을 떠난 사이 상태가 바뀌었으면 새로고침
        val currentVisible = lastVisibleState
        // Reloads only when a value was recorded at an earlier stop and the model's visibility
        // differs now, e.g. false at stop and true at resume.
        if (currentVisible != null && currentVisible != getWadizWebViewModel().isVisible()) {
            getWebView()?.reload()
        }
    }

    override fun onStop() {
        super.onStop()
        lastVisibleState = getWadizWebViewModel().isVisible()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored under "url", the key onViewCreated reads before it falls back to the arguments.
        outState.putString("url", getWebView()?.url)
    }

    private fun removeJavascriptInterfaces() {

        (activity as? ReuseWebViewHost)?.run {
            // remove webview js interface
            getWebView()?.removeJavascriptInterface("WebInterface")
            // Uses the same three names that registerJsInterfaces adds.
            getWebView()?.removeJavascriptInterface("Reward")
            getWebView()?.removeJavascriptInterface("Invest")
        }
    }
    private fun registerJsInterfaces() {
        (activity as? ReuseWebViewHost)?.run {
            // When the host or its state is missing, no listener is set and no object is added.
            val state = getReuseWebViewState().value
            if (state != null) {
                // Each bridge object reports to this fragment before it is exposed to the page
                // under its name.
                state.getWebInterface().setListener(this@ReuseWebFragment)
                state.getRewardInterface().setListener(this@ReuseWebFragment)
                state.getInvestInterface().setListener(this@ReuseWebFragment)

                getWebView()?.addJavascriptInterface(
                    state.getWebInterface(),
                    "WebInterface"
                )
                getWebView()?.addJavascriptInterface(
                    state.getRewardInterface(),
                    "Reward"
                )
                getWebView()?.addJavascriptInterface(
                    state.getInvestInterface(),
                    "Invest"
                )
            }
        }
    }

    /**
     * Clears listeners only; the objects stay added to the WebView under their names.
     */
    private fun unregisterJsInterfaces() {
        (activity as? ReuseWebViewHost)?.getReuseWebViewState()?.value?.let { state ->
            state.getWebInterface().setListener(null)
            state.getRewardInterface().setListener(null)
            state.getInvestInterface().setListener(null)
        }
        getPaymentWebBridge().get().setListener(null)
        getJsDownloadBridge().get().setListener(null)
        getAppWebBridge().get().setListener(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bridges are registered before any load starts, so the first page can reach them.
        registerJsInterfaces()
        getBinding().pbWebLoading.setVisibleOrGone(false)
        // 저장된 상태 또는 인자에서 URL 복원
        val restoredUrl = savedInstanceState?.getString("url") ?: arguments?.getString("url")

        restoredUrl?.let { url ->
            val fullUrl = serverMode.get().getAbsoluteUrl(url)
            loadedUrl = fullUrl
            webViewTrace?.start()
            // A true result means the model took over this load; otherwise an expired session
            // forces a full load and a fresh one tries the in-page path.
            if (!getWebViewModel().initReuseWebViewLoadUrl(fullUrl)) {
                if (isSessionExpired()) {
                    loadFreshUrl(fullUrl)
                } else {
                    loadWebPageWithTimeout(fullUrl)
                }
            }
        }
        CrashReporter.logMessage("use ReuseWebView")
    }

    private fun isSessionExpired(): Boolean {
        val activityInstance = activity as? ReuseWebViewHost
        val lastUsed = activityInstance?.getReuseWebViewState()?.value?.getLastUsedAt() ?: 0L
        // 1_800_000 ms is 30 minutes, so a WebView last used 31 minutes ago counts as expired;
        // with no state lastUsed is 0 and the result is always true.
        return lastUsed + 1_800_000 < System.currentTimeMillis()
    }

    override fun loadUrlNewSessionToken(url: String, isForceWexternal: Boolean) {
        // An empty url falls back to the WebView's current URL; if both are missing nothing is
        // requested.
        val requestUrl = url.takeIf { it.isNotEmpty() } ?: getWebView()?.url ?: return
        Timber.d("[loadUrlNewSessionToken] url $url requestUrl: $requestUrl")
        val model = getWebViewModel()
        val disposable = getDisposable()
        // The token URL is fetched on the io scheduler and handled on the main thread; on failure
        // the model's sessionTokenFailed flag is set and the original URL is loaded as is.
        disposable += model.getSessionTokenUrl(requestUrl, false, isForceWexternal)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ newUrl ->
                reloadNewUrl(newUrl, isForceWexternal)
            }, { e ->
                Timber.e(e)
                getWebViewModel().sessionTokenFailed.set(true)
                loadUrl(requestUrl)
            })
    }

    override fun reloadNewUrl(newUrl: String, isForceWexternal: Boolean) {
        // A forced external load, a URL containing "wexternal" or an expired session always takes
        // the full load; only the remaining case tries the in-page path.
        if (isForceWexternal || newUrl.contains("wexternal") || isSessionExpired()) {
            loadFreshUrl(newUrl)
        } else {
            loadWebPageWithTimeout(newUrl)
        }
    }

    /**
     * Sends a tracking event carrying the URL, the current threshold as text and the hosting
     * activity's class name; any exception is only printed.
     */
    private fun sendLoadEvent(event: String, loadedUrl: String) {

        try {
            Timber.d("sendLoadTimeoutEvent $event $loadedUrl")
            val tracer = getTracer().get()
            val bundle = bundleOf(
                "url" to loadedUrl,
                "timeout" to getTimeoutSeconds(),
                "hosting" to (activity?.javaClass?.simpleName ?: "")
            )
            tracer.tracking(
                TraceModel(
                    firebaseModel = FirebaseModel(event, bundle)
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun loadWebPageWithTimeout(url: String?) {
        val fullUrl = url ?: return
        // When the host reports reuse as enabled, a full load is done here and the in-page path is
        // skipped.
        if (reloadIfReady(fullUrl)) return

        // A URL that cannot be reduced to path and query loads nothing.
        val requestUrl = buildRelativeUrl(fullUrl) ?: return

        pageAccepted.set(false)

        // JSONObject.quote escapes the path into a script string literal; the callback receives
        // the script result as JSON text.
        getWebView()?.evaluateJavascript(
            "wadiz.loadPage({ url: ${JSONObject.quote(requestUrl)} });"
        ) { result ->
            try {
                // Only the exact text "true" counts; "false", "null" or any other result leads to
                // a full load.
                val success = result.toBooleanStrictOrNull() == true
                if (!success) {
                    loadFreshUrl(fullUrl)
                } else {
                    viewLifecycleScopeOrNull(this@ReuseWebFragment)?.launch {
                        // The threshold is in seconds, so 1.5 waits 1500 ms before onLoadTimeout
                        // checks for acceptance.
                        delay((ReuseWebViewHost.thresholdHolder.threshold * 1000).toLong())
                        onLoadTimeout(fullUrl)
                    }
                }
            } catch (e: Exception) {
                CrashReporter.recordException(e)
                e.printStackTrace()
            }
        }
    }

    private fun reloadIfReady(fullUrl: String): Boolean {
        val activityInstance = activity as? ReuseWebViewHost
        if (activityInstance?.isReuseEnabled() == true) {
            loadFreshUrl(fullUrl)
            return true
        }
        return false
    }

    /**
     * Marks this fragment as no longer reusable and clears the host's reuse-loading flag after
     * starting the load; the event reports loadedUrl, not the URL passed here.
     */
    private fun loadFreshUrl(fullUrl: String) {
        Timber.d("loadUrlUpdateTime $fullUrl")
        getBinding().pbWebLoading.setVisibleOrGone(true)

        loadUrl(fullUrl)
        updateActivityTimestamp()
        sendLoadEvent("reuse_web_view_load_spa_false", loadedUrl)
        val activity = activity as? ReuseWebViewHost
        activity?.setReuseLoading(false)
        reusable = false
    }
    // 제한 시간 안에 PageAccepted를 받지 못했으면 전체 로드로 전환하고 제한 시간을 늘린다
    private fun onLoadTimeout(requestUrl : String) {
        if (!pageAccepted.get()) {
            // 네이티브 브릿지 재연결
            val currentWebView = getWebView()
            // The bridges are added again before the full load, so the reloaded page can reach
            // them.
            if (currentWebView != null) {
                (activity as? ReuseWebViewHost)?.getReuseWebViewState()?.value?.let { state ->
                    currentWebView.addJavascriptInterface(state.getWebInterface(), "WebInterface")
                    currentWebView.addJavascriptInterface(state.getRewardInterface(), "Reward")
                    currentWebView.addJavascriptInterface(state.getInvestInterface(), "Invest")
                }
            }
            sendLoadEvent("reuse_web_view_timeout", requestUrl)
            loadFreshUrl(requestUrl)
            // Kept on ReuseWebViewHost rather than this fragment, so later in-page loads wait
            // longer, e.g. 1.5 s becomes 1.6 s.
            ReuseWebViewHost.thresholdHolder.threshold += 0.1f
        } else {
            sendLoadEvent("reuse_web_view_load_spa_true", loadedUrl)
        }
    }

    /**
     * Keeps only path and query and drops scheme, host and fragment; any parse failure gives null.
     */
    private fun buildRelativeUrl(url: String): String? {
        return runCatching {
            val parsed = url.toUri()
            val pathPart = parsed.path
            val hostPathSource = parsed.host + parsed.path
            val hostAndPath = hostPathSource.toUri().buildUpon()
            // queryParameterNames is a set and getQueryParameter returns the first value, so a
            // repeated key keeps only its first value.
            parsed.queryParameterNames.forEach { key ->
                hostAndPath.appendQueryParameter(key, parsed.getQueryParameter(key).urlEncode())
            }
            // Uri.query returns the decoded query, so each value ends up as its urlEncode output.
            val query = hostAndPath.build().query
            if (query.isNullOrEmpty()) pathPart else "$pathPart?$query"
        }.getOrNull()
    }

    private fun updateActivityTimestamp() {
        (activity as? ReuseWebViewHost)?.getReuseWebViewState()?.value?.setLastUsedAt(System.currentTimeMillis())
    }

    override fun onWebViewPageFinished(view: WebView, url: String) {
        super.onWebViewPageFinished(view, url)
        viewLifecycleScopeOrNull(this)?.run {
            launch(Dispatchers.Main) {
                // The container's loading view is hidden unless a reusable page has just finished
                // on the URL it already showed.
                if(!isReusable() || initialUrl != url) {
                    (parentFragment as? ReuseWebViewContainerFragment)?.hideLoadingView()
                }
                webViewTrace?.putAttribute("reuse",isReusable().toString())
                stopPageTrace(webViewTrace, url)
                // The flag makes this clearing run only on the first finish this fragment sees.
                if(needsHistoryClear) {
                    getWebView()?.clearHistory()
                    needsHistoryClear = false
                }
            }
        }
        getWebView()?.requestFocus()

    }

    /**
     * Messages are JSON objects with an eventName; those without one are ignored, unknown names go
     * to the base class and parse errors are only logged.
     */
    override fun onReceiveWebMessage(message: String) {
        try {
            val messageJson = JSONObject(message)
            if (messageJson.has("eventName")) {
                val eventName = messageJson.getString("eventName")
                if (eventName == WebPageEvent.PageAccepted.value) {
                    // Stays true until the next in-page load starts, so this load's timeout sees
                    // the page as accepted.
                    pageAccepted.set(true)
                    trackWebEvent(messageJson, "PageAccepted")
                } else if(eventName == WebPageEvent.PageView.value) {
                    trackWebEvent(messageJson, "PageView")
                }else  if (eventName == WebPageEvent.PageLoaded.value) {
                    viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main){
                        // The URL comes from options.url and is handed to onPageStartedUrl on the
                        // main thread; without it nothing is started.
                        messageJson.parseOptionString("url")?.run {
                            onPageStartedUrl(this)
                        }
                    }
                    trackWebEvent(messageJson, "PageLoaded")
                }  else if (eventName == WebPageEvent.PageRendered.value) {
                    viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main){
                        (parentFragment as? ReuseWebViewContainerFragment)?.hideLoadingView()
                        // A rendered in-page navigation goes through the same finish handling as a
                        // WebView page finish, using the URL from options.
                        getWebView()?.let { currentWebView ->
                            messageJson.parseOptionString("url")?.let { pageUrl ->
                                onWebViewPageFinished(currentWebView, pageUrl)
                            }
                        }
                    }
                    trackWebEvent(messageJson, "PageRendered")
                    getWebViewModel().stopPageLoadTrace()
                } else if (eventName == WebPageEvent.PageLoadFailed.value) {
                    viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main){
                        (parentFragment as? ReuseWebViewContainerFragment)?.hideLoadingView()
                    }
                    // handleErrorUri gets null when options.url is missing or cannot be parsed.
                    handleErrorUri(runCatching { messageJson.parseOptionString("url")?.toUri() }.getOrNull())
                    sendLoadEvent("reuse_web_view_load_failed", loadedUrl)
                } else {
                    super.onReceiveWebMessage(message)
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
    /** The web base's binding under the getter name this page calls. */
    @JvmName("reuseBinding")
    private fun getBinding() = binding

    /** Runs [block] on the main thread while this page has a WebView. */
    private fun runFuncIfExistWebViewOnMainThread(block: () -> Unit) {
        val currentWebView = getWebView() ?: return
        currentWebView.post { block() }
    }

    /**
     * True until the first full load in this fragment sets it false.
     */
    private var reusable = true
    fun isReusable(): Boolean {
        return reusable
    }
    private fun trackWebEvent(message: JSONObject,event: String) {
    }
    private fun JSONObject.parseOptionString(paramKey: String): String? {
        // Reads options.<paramKey>; a missing options object or key gives null.
        return runCatching { getJSONObject("options").getString(paramKey) }.getOrNull()
    }
    private fun getTimeoutSeconds(): String {
        return runCatching {
            // Two decimals in the default locale, so 1.6 gives "1.60"; a formatting failure gives
            // an empty string.
            String.format("%.2f",ReuseWebViewHost.thresholdHolder.threshold)
        }.getOrNull() ?: ""
    }
    fun getPerformanceRecords(completeCallback: (String) -> Unit) {
        // With no WebView the callback is never called; otherwise it receives the text built from
        // the page's result.
        webView?.evaluateJavascript("wadiz.getPerformanceRecords();") {
            val data = kotlin.runCatching {
            val builder = StringBuilder()
                val adapter =  Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(ResponseReuseWebViewPerformance::class.java)
                // A null parse result leaves the builder empty, and a parse failure gives ""
                // through getOrDefault, so the callback then gets an empty string.
                adapter.fromJson(it)?.run {
                    builder.append("total duration : ${this.duration}ms")
                    this.events.forEach { event ->
                        builder.appendLine()
                        // Each event adds a new line after the total, e.g. "total duration :
                        // 320ms" then one "name : Nms" line per event.
                        builder.append("${event.name} : ${event.duration}ms")
                    }
                }
                builder
            }.getOrDefault("").toString()
            completeCallback.invoke(data)
        }
    }
}
