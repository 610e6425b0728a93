package com.lornera.wadiz.view.main.web

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.WebViewBinding
import app.decoration.NestedScrollWebView
import app.dialog.MarketingSettingDialog2
import app.dialog.NegativeInfoSettingDialog
import app.dialog.PushSettingTag
import app.eventalarm.PushUpdater
import app.filepicker.FileChooser
import app.kakao.KakaoUseCase
import app.platform.DeviceEnvironment
import app.platform.PlayStoreLauncher
import app.web.PaymentWebBridge
import app.web2.CookieStore2
import app.webinterface.WebJsInterface
import app.webview.download.JsDownloadBridge
import com.google.firebase.perf.metrics.Trace
import com.lornera.wadiz.R
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.data.repository.AuthRepository
import com.lornera.wadiz.dialog.BaseDialogModel
import com.lornera.wadiz.sns.kakao.JsSignatureShareData
import com.lornera.wadiz.view.web.WadizWebViewModel
import dagger.Lazy
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import permission.FragmentPermissionRequester
import timber.log.Timber
import web.usecase.InjectScrollListenerUseCase

/**
 * Root of the web page fragments: holds the page's WebView (the injected [webViewInterface], or the
 * layout's own), loads URLs with or without a fresh session token through [webViewModel], and gives
 * its subclasses the page state (current URL, finished, error) and the hooks they override.
 */
abstract class WebFragment : HiltWebBindingFragment<WebViewBinding>(R.layout.fragment_web), WebViewCommands,
    WebJsInterface.Listener, PaymentWebBridge.PaymentWebListener, JsDownloadBridge.DownloadCallback {

    lateinit var applicationContext: Context
    lateinit var authRepositoryProvider: Lazy<AuthRepository>
    lateinit var cookieHelperProvider: Lazy<CookieStore2>
    lateinit var dataManagerProvider: Lazy<DataManager>
    lateinit var eventAlarmProvider: Lazy<PushUpdater>
    lateinit var fileChooserProvider: Lazy<FileChooser>
    lateinit var investJsInterfaceProvider: Lazy<JsDownloadBridge>
    lateinit var kakaoUseCaseProvider: Lazy<KakaoUseCase>
    lateinit var playStoreProvider: Lazy<PlayStoreLauncher>
    lateinit var rewardJsInterfaceProvider: Lazy<PaymentWebBridge>
    lateinit var scrollInjectUrlsProvider: Lazy<InjectScrollListenerUseCase>
    lateinit var sessionUseCase: SessionExtensionUseCase
    lateinit var systemProvider: Lazy<DeviceEnvironment>
    lateinit var webJsInterfaceProvider: Lazy<WebJsInterface>

    /** The URL this page opens with when no "url" argument is given. */
    @JvmField
    var url: String? = null

    @JvmField
    var webViewTrace: Trace? = null

    val webViewModel: WebViewModel by viewModels()

    /** The hosting screen's web view model: login state and the file downloads the screen carries out. */
    private val activityWebViewModel: WadizWebViewModel by activityViewModels()

    private var titleBar: TitleBar? = null
    private var toolbarListener: TitleBar? = null
    private var refreshListener: SwipeRefreshLayout.OnRefreshListener? = null

    val disposable = CompositeDisposable()

    /** Asks for the runtime permissions a page needs (file upload). */
    val webBridge = FragmentPermissionRequester(this)

    /** The pending answer of a page's file chooser; answered once, then cleared. */
    var fileChooserAccess: ValueCallback<Array<Uri?>?>? = null

    val fileChooserLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            fileChooserAccess?.onReceiveValue(
                WebChromeClient.FileChooserParams.parseResult(result.resultCode, result.data)
                    ?.map { it as Uri? }?.toTypedArray()
            )
            fileChooserAccess = null
        }

    /** The WebView the page is shown in; set before the view is created, or the layout's one is used. */
    open var webViewInterface: NestedScrollWebView? = null

    val webView: NestedScrollWebView?
        get() = webViewInterface

    /** The URL of the page last started in the WebView. */
    var currentPageUrl: String = ""
        private set

    var hasReceivedError = false
    var isPageFinished = false
        private set

    /** True once the page asked to be told that it is shown ("requestPageShow"). */
    open var isVisibleContent = false

    val isContentVisible: Boolean
        get() = isPageFinished && !hasReceivedError

    private var clearHistory = false
    private var customView: View? = null

    open fun getViewModel(): WebViewModel = webViewModel

    open fun getWebHost(): WebView = webView ?: binding.webView

    open fun getTitleBar(): TitleBar? = titleBar

    fun getWadizWebViewModel(): WadizWebViewModel = activityWebViewModel

    fun setTitleBar(bar: TitleBar?) {
        titleBar = bar
    }

    /** Told the back/forward/reload state with the title bar (see [updateToolbarButtons]). */
    fun setToolbarListener(listener: TitleBar?) {
        toolbarListener = listener
    }

    /** The host's pull-to-refresh listener, kept until detach (the layout's own pull goes to the view model). */
    fun setRefreshListener(listener: SwipeRefreshLayout.OnRefreshListener?) {
        refreshListener = listener
    }

    open fun getUrl(): String? = arguments?.getString("url") ?: url

    open fun getWebChromeClient(): WebChromeClient? = null

    /** A view shown above the WebView (e.g. a toolbar); none by default. */
    open fun createCustomView(inflater: LayoutInflater, container: ViewGroup?): View? = null

    /** Whether a URL stays in this WebView (false) or is handled here (true): non-web schemes open outside. */
    open fun shouldOverrideUrl(view: WebView, url: String?): Boolean {
        val scheme = url?.let { Uri.parse(it).scheme } ?: return true
        if (scheme == "http" || scheme == "https" || scheme == "javascript") return false
        openExternalUrl(url)
        return true
    }

    open fun onWebViewPageFinished(view: WebView, url: String) {
        onPageLoadCompleted()
    }

    /** Sends the "page shown" message once the page is finished and the fragment shows it. */
    open fun setPageVisibility() {
        if (isContentVisible && isVisibleContent && isResumed) {
            sendPageShowMessage()
        }
    }

    /** URLs whose change needs this page to load again (see [isUpdateRequired]). */
    open fun pageUrls(): List<String> = emptyList()

    open fun isUpdateRequired(): Boolean = false

    open fun handleBackNavigation() {
        goBack()
    }

    /** The page is no longer shown (another tab or screen is in front). */
    open fun onHide() {
        webViewModel.sendWebEvent("pageHide")
    }

    open fun updateToolbarButtons(isGoBack: Boolean, isGoForward: Boolean, isReload: Boolean) {
        getTitleBar()?.updateButtons(isGoBack, isGoForward, isReload)
        toolbarListener?.updateButtons(isGoBack, isGoForward, isReload)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = super.onCreateView(inflater, container, savedInstanceState)
        createCustomView(inflater, binding.contentLayout)?.let { binding.contentLayout.addView(it, 0) }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val injected = webViewInterface
        if (injected != null && injected.parent == null) {
            binding.container.addView(
                injected,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
            binding.webView.visibility = View.GONE
        }
        val host = getWebHost()
        host.settings.javaScriptEnabled = true
        host.settings.domStorageEnabled = true
        host.webViewClient = PageClient()
        host.webChromeClient = getWebChromeClient() ?: WebChromeClient()
        // The page's script bridges, under the names its scripts call (as ReuseWebViewHolder registers them).
        host.addJavascriptInterface(webJsInterfaceProvider.get(), "WebInterface")
        host.addJavascriptInterface(rewardJsInterfaceProvider.get(), "Reward")
        host.addJavascriptInterface(investJsInterfaceProvider.get(), "Invest")
        webViewModel.setWebView(this)
        bindLiveEvent(webViewModel)
        if (host.url == null) {
            getUrl()?.let { webViewModel.initLoadUrl(webViewModel.normalizeUrl(it)) }
                // A page opened with a "url" argument and no getUrl() (WebPageFragment) hands it to its
                // view model, whose current url the page observes and loads.
                ?: arguments?.getString("url")?.let { getViewModel().loadData(it) }
        }
    }

    override fun onResume() {
        super.onResume()
        setPageVisibility()
    }

    override fun onDestroyView() {
        webViewModel.setWebView(null)
        webView?.let { (it.parent as? ViewGroup)?.removeView(it) }
        super.onDestroyView()
    }

    override fun onDestroy() {
        disposable.clear()
        super.onDestroy()
    }

    fun sendPageShowMessage() {
        webViewModel.sendWebEvent("pageShow")
    }

    fun setClearHistory(clear: Boolean) {
        clearHistory = clear
    }

    fun reloadPage() {
        getWebHost().reload()
    }

    fun closeWebView() {
        webViewModel.closeScreen()
    }

    /** Loads the current page again with a new session token. */
    fun resetWebSession() {
        loadUrlNewSessionToken(currentPageUrl, true)
    }

    fun onPageLoadCompleted() {
        isPageFinished = true
        webViewModel.stopPageLoadTrace()
        setPageVisibility()
    }

    override fun showFullProgress() {
        binding.progressBar.progress = 100
        binding.progressBar.visibility = View.GONE
    }

    fun onFileChooserAccess(params: WebChromeClient.FileChooserParams?) {
        val intent = params?.createIntent() ?: Intent(Intent.ACTION_GET_CONTENT).setType("*/*")
        try {
            fileChooserLauncher.launch(intent)
        } catch (e: ActivityNotFoundException) {
            fileChooserAccess?.onReceiveValue(null)
            fileChooserAccess = null
        }
    }

    fun addCustomViewAccess(view: View) {
        customView = view
        binding.container.addView(
            view,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
    }

    fun hideViewAccess() {
        customView?.let { binding.container.removeView(it) }
        customView = null
    }

    fun hideWebViewAccess() {
        getWebHost().visibility = View.GONE
    }

    fun showWebViewAccess() {
        getWebHost().visibility = View.VISIBLE
    }

    fun updateTitleAccess(url: String, title: String) {
        webViewModel.setTitle(title)
    }

    fun collapseAppBar() {
        binding.appBar.setExpanded(false)
    }

    fun restoreAppBarAccess() {
        binding.appBar.setExpanded(true)
    }

    fun shareSignatureAccess(data: JsSignatureShareData) {
        webViewModel.shareKakaoFeed(data)
    }

    fun updateSessionAccess() {
        lifecycleScope.launch { sessionUseCase.extendSession() }
    }

    /** Turns on the push services a page lists ("push.on": a JSON array of service codes). */
    fun parsePushDataAccess(pushJson: String, onDone: (() -> Unit)? = null) {
        val codes = JSONArray(pushJson).let { array -> List(array.length()) { array.getString(it) } }
        eventAlarmProvider.get().updatePush(dataManagerProvider.get(), codes, onDone)
    }

    /** The information-push setting sheet a page asks for. */
    fun showDialogAccess(model: BaseDialogModel) {
        NegativeInfoSettingDialog.newInstance(model, pushSettingTag())
            .show(childFragmentManager, NegativeInfoSettingDialog::class.java.simpleName)
    }

    /** The marketing-push setting sheet a page asks for. */
    fun showDialogAccessX(model: BaseDialogModel) {
        MarketingSettingDialog2.newInstance(model, pushSettingTag())
            .show(childFragmentManager, MarketingSettingDialog2::class.java.simpleName)
    }

    private fun pushSettingTag() = PushSettingTag(
        webViewModel.getTitleLive().value?.toString() ?: "",
        currentPageUrl,
        "푸시설정",
        null
    )

    override fun loadUrl(url: String) {
        getWebHost().loadUrl(webViewModel.normalizeUrl(url))
    }

    override fun reloadWebView(usingWExternal: Boolean) {
        if (usingWExternal) loadUrlNewSessionToken(currentPageUrl, true) else reloadPage()
    }

    override fun loadUrlNewSessionToken(url: String, isForceWexternal: Boolean) {
        val target = url.ifEmpty { currentPageUrl }
        disposable += webViewModel.getSessionUrl(webViewModel.normalizeUrl(target), false, isForceWexternal)
            .subscribe({ reloadNewUrl(it, isForceWexternal) }, {
                Timber.e(it)
                loadUrl(target)
            })
    }

    override fun addJsInterface(returnURL: String, interfaceName: String) {
        getWebHost().evaluateJavascript("window.$interfaceName && window.$interfaceName('$returnURL')", null)
    }

    override fun openExternalUrl(url: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            Timber.e(e)
        }
    }

    override fun setSessionItem(key: String, value: String) {
        getWebHost().evaluateJavascript("sessionStorage.setItem('$key', '$value')", null)
    }

    override fun postRequestInfo(requestInfo: String) {
        getWebHost().loadUrl(requestInfo)
    }

    override fun goBack() {
        val host = getWebHost()
        if (host.canGoBack()) host.goBack() else activity?.onBackPressedDispatcher?.onBackPressed()
    }

    /** A new session-token URL is ready for the page (see [loadUrlNewSessionToken]). */
    open fun reloadNewUrl(newUrl: String, isForceWexternal: Boolean) {
        getWebHost().loadUrl(newUrl)
    }

    /** A page started: in the WebView, or inside a single-page app ("page.loaded"). */
    fun onPageStartedUrl(url: String) {
        currentPageUrl = url
        isPageFinished = false
        hasReceivedError = false
        webViewModel.addRecent(url)
    }

    /** A page failed to load inside the page's own script: the URL is loaded in full instead. */
    fun handleErrorUri(uri: Uri?) {
        hasReceivedError = true
        uri?.let { getWebHost().post { loadUrl(it.toString()) } }
    }

    fun stopPageTrace(trace: Trace?, url: String) {
        trace?.putAttribute("url", url)
        trace?.stop()
    }

    /** A message a page posts to the app (JSON with "eventName" and "options"), on the main thread. */
    open fun onReceiveWebMessage(message: String) {
        Timber.d("[onReceiveWebMessage] $message")
    }

    // WebJsInterface.Listener: pages call these on a WebView background thread.
    override fun openHelpdesk() {
        activity?.let { host -> host.runOnUiThread { helpdesk.show(host) } }
    }

    override fun sendAnalyticsData(message: String) {
        webViewModel.sendAnalyticsData(message)
    }

    override fun sendBrazeData(message: String) {
        webViewModel.sendBrazeData(message)
    }

    override fun onPostMessage(message: String) {
        lifecycleScope.launch(Dispatchers.Main) { onReceiveWebMessage(message) }
    }

    /** Only the join page acts on it (it logs in from the page's session). */
    override fun onWebToNative() {
        Timber.i("[WEB] WEB TO NATIVE")
    }

    override fun appsflyerWebEvent(eventName: String, eventParam: String?) {
        try {
            webViewModel.appsFlyer.track(eventName, eventParam, currentPageUrl)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /** Social sign-in runs on the join page; elsewhere the request is only logged. */
    override fun onSocialSignIn(provider: String, signInUrl: String) {
        Timber.i("[WEB] SOCIAL SIGN IN $provider")
    }

    // JsDownloadBridge.DownloadCallback: the hosting screen downloads (BaseWadizWebRxActivity observes these).
    override fun fileDownload(url: String, fileName: String, extension: String?) {
        lifecycleScope.launch(Dispatchers.Main) { activityWebViewModel.downloadFile(url, fileName, extension) }
    }

    override fun onVideoClosed() {
        lifecycleScope.launch(Dispatchers.Main) {
            showWebViewAccess()
            hideViewAccess()
        }
    }

    override fun equityDocFormFileDownload(origin: String, url: String, campaignId: String, attachmentType: String) {
        lifecycleScope.launch(Dispatchers.Main) {
            val userAgent = getWebHost().settings.userAgentString
            activityWebViewModel.downloadDirectFile(origin, url, userAgent, campaignId, attachmentType)
        }
    }

    private inner class PageClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
            shouldOverrideUrl(view, request.url.toString())

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            onPageStartedUrl(url)
            binding.progressBar.visibility = View.VISIBLE
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            if (clearHistory) {
                clearHistory = false
                view.clearHistory()
            }
            onWebViewPageFinished(view, url)
        }

        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            super.onReceivedError(view, request, error)
            if (request.isForMainFrame) hasReceivedError = true
        }
    }

    companion object {
        /** Ends the page's screen with RESULT_OK, as pages ask after their terms step. */
        fun callFinishWithResult(fragment: WebFragment) {
            fragment.activity?.run {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }
}
