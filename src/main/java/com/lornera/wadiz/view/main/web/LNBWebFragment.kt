/*
 * Hosts a bottom-navigation tab page in a WebView and decides where each clicked URL goes: it
 * either loads in place, opens the login screen, opens a reuse dialog or opens a contents screen.
 * It keeps the login state seen at the last load in a fragment-scoped view model. It compares that
 * state with the current login on creation and on each resume, and reloads the page when they
 * differ. Streams for session-token expiry, login changes, back events and LNB events are
 * subscribed in onViewCreated and tied to the view lifecycle.
 */
package com.lornera.wadiz.view.main.web

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.browser.LinkContract
import app.codes.Screen
import com.lornera.wadiz.view.contents.ContentsActivity
import com.lornera.wadiz.view.login.LogInActivity
import com.lornera.wadiz.view.main.MainViewItem
import com.lornera.wadiz.view.main.MainViewModel
import app.deeplink.CrashReporter
import app.ui3.CommonDialog2
import app.ext.collectLastWithLifecycle
import app.ext.parsePath
import io.reactivex.rxjava3.kotlin.plusAssign
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlow
import timber.log.Timber
import app.garlafen.ReuseWebViewHost

// 하단 네비게이션(LNB) 탭에 표시되는 웹뷰 Fragment
open class LnbWebFragment : StoreScreenWebFragment() {

    /**
     * Holds lastLoginFlag, the login state at the last load; every reload path writes it back so a
     * later resume does not reload again.
     */
    private val viewModel: WebLoginFlagViewModel by viewModels()

    /**
     * Shared with the activity; its lastFragmentTag carries a URL that onResume loads on the feed
     * main page.
     */
    protected val mainViewModel: MainViewModel by activityViewModels()
    private val isBackEnabled = true

    /**
     * Invoked after each back-event emission in onViewCreated.
     */
    var onRefreshCallback: (() -> Unit)? = null
        private set
    /**
     * Stays null unless the attached context implements LinkContract.Usecase.
     */
    private var hostListener: LinkContract.Usecase? = null

    /**
     * Path substrings that load inside this WebView without interception; subclasses supply them.
     */
    open fun getExcludedUrls(): List<String> = emptyList()

    /**
     * Always reports isBackEnabled, which is true; assignments are ignored.
     */
    override var isVisibleContent: Boolean
        get() = isBackEnabled
        set(_) {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context as? LinkContract.Usecase)?.let { hostListener = it }
    }

    /**
     * Returning false lets the WebView load the URL itself; every other branch returns true and
     * handles or drops it, including a null URL.
     */
    override fun shouldOverrideUrl(view: WebView, url: String?): Boolean {
        if (url == null) return true
        val currentPath = url.parsePath()

        // 제외 URL 목록 및 메인 화면 URL은 처리하지 않음
        if (isPassthroughUrl(currentPath)) {
            return false
        }

        // 로그인 URL은 로그인 화면으로 이동
        if (Uri.parse(url).path == "/web/waccount/wAccountLogin") {
            activity?.let {
                val loginIntent = Intent(it, LogInActivity::class.java).apply {
                    putExtra("BUNDLE_TYPE_CAMPAIGN", Screen.LOG_IN)
                    // A relative returnURL gets the server base URL prefixed, e.g. "/web/a"
                    // becomes baseUrl + "/web/a"; with no returnURL the login screen is told to go
                    // back instead.
                    Uri.parse(url).getQueryParameter("returnURL")?.let { returnUrl ->
                        putExtra(
                            "WADIZ_RETURN_URL",
                            if (!returnUrl.startsWith("http")) {
                                serverMode.get().baseUrl + returnUrl
                            } else {
                                returnUrl
                            }
                        )
                    } ?: putExtra("WADIZ_RETURN_BACK", true)
                }
                // Uses request code 20000 for the login result.
                it.startActivityForResult(loginIntent, 20000)
            }
            return true
        }

        // 상위 클래스에서 처리하지 않은 경우 처리
        if (!super.shouldOverrideUrl(view, url)) {
            // An activity that can reuse its WebView shows the URL in a dialog; otherwise the URL
            // opens in ContentsActivity.
            val host = activity as? ReuseWebViewHost
            if (host != null && host.canReuseWebView(url, this)) {
                host.showReuseWebViewDialogFragment(url)
                return true
            }
            activity?.let {
                ContentsActivity.start(
                    it,
                    url,
                    ""
                )
            } // 컨텐츠 화면으로 이동
            return true
        }

        // Reached only when the superclass already handled the URL.
        return true
    }

    open fun onPageReady() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 타이틀 설정
        arguments?.getString("title")?.let { webViewModel.setTitle(it) }

        // Runs before the subscriptions: on first creation it records the flag, and on a recreated
        // view it reloads if login changed.
        checkLoginState()

        // LNB 이벤트 구독
        disposable += mainViewModel
            .observeLnbType()
            .subscribe(this::onCampaignEvent) { Timber.e(it) }

        // A true value also refreshes the inbox badge; the refresh callback runs for every value.
        webViewModel.backEventChannel.collectLastWithLifecycle(viewLifecycleOwner) {
            if (it) mainViewModel.setInboxBadgeCount()
            onRefreshCallback?.invoke()
        }

        // 세션 관련 모니터링
        viewLifecycleOwner.lifecycleScope.launch {
            sessionUseCase.getSessionTokenFlow().collectLatest { (token, isExpired) ->
                if (isExpired) {
                    CrashReporter.recordException(Throwable("세션 만료 wExternal 로드"))
                    // Reloads now only when shown and resumed, appending the token and recording
                    // the time when one exists; otherwise it marks the page reusable so onResume
                    // reloads it.
                    if (isVisible && lifecycle.currentState == Lifecycle.State.RESUMED) {
                        loadUrl(
                            if (token != null) {
                                val tokenUrl = webViewModel.appendSessionToken(currentPageUrl, token, false)
                                dataManagerProvider.get().setWexternalTime(System.currentTimeMillis())
                                tokenUrl
                            } else {
                                currentPageUrl
                            }
                        )
                    } else {
                        webViewModel.setReusable(true)
                    }
                } else {
                    // A non-expired emission shows a retry dialog that cannot be dismissed by
                    // touching outside.
                    showMessageDialog("일시적으로 요청하신 정보를 불러올 수 없습니다. 다시 시도해 주세요.").apply {
                        CrashReporter.recordException(Throwable("세션만료 다이얼로그 노출"))
                        setOkText("다시 시도하기")
                        setOkListener { onRetryClick(this, it) }
                        setCanceledOnTouchOutside(false)
                        show()
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            dataManagerProvider.get().changedLogin.asFlow()
                .collectLatest {
                    // Reloads with a fresh token, then records the new flag so onResume does not
                    // reload a second time.
                    if (it) {
                        loadUrlNewSessionToken(currentPageUrl, true)
                        viewModel.setLastLoginFlag(dataManagerProvider.get().loadIsLogIn())
                    }
                }
        }
    }

    private fun onRetryClick(dialog: CommonDialog2, view: View) {
        // Starts the session extension and closes the dialog without waiting for the result.
        viewLifecycleOwner.lifecycleScope.launch { sessionUseCase.extendSession() }
        dialog.dismiss()
    }

    /**
     * The event value is ignored; any LNB event hides this page.
     */
    private fun onCampaignEvent(campaign: MainViewItem?) {
        onHide()
    }

    override fun onResume() {
        super.onResume()
        // Consumes the reusable mark set while the session expired off screen.
        if (webViewModel.isReusable() && isVisible) {
            webViewModel.setReusable(false)
            webView?.reload()
        }

        if (currentPageUrl.contains("/web/feed/main")) {
            viewLifecycleOwner.lifecycleScope.launch {
                // After 500 ms, a pending URL that differs from the current page takes priority
                // and is cleared so it loads once; otherwise the login check runs.
                delay(500)
                val pendingUrl = mainViewModel.lastFragmentTag
                if (pendingUrl != null && pendingUrl != currentPageUrl) {
                    mainViewModel.lastFragmentTag = null
                    webView?.loadUrl(pendingUrl)
                } else if (viewModel.lastLoginFlag.value != dataManagerProvider.get().loadIsLogIn()) {
                    reloadForLoginState()
                }
            }
        } else {
            if (viewModel.lastLoginFlag.value != dataManagerProvider.get().loadIsLogIn()) {
                reloadForLoginState()
            }
        }
    }

    private fun isPassthroughUrl(currentPath: String?): Boolean {
        val mainUrl = arguments?.getString("url")?.parsePath()
        // Example: excluded "/web/feed" and path "/web/feed/main" pass through; a null path never
        // matches.
        return getExcludedUrls().any { currentPath?.contains(it) == true }
                || (mainUrl != null && currentPath?.contains(mainUrl) == true)
    }

    private fun checkLoginState() {
        // A null flag means nothing was loaded yet, so the current state is only recorded.
        viewModel.lastLoginFlag.value?.let {
            if (it != dataManagerProvider.get().loadIsLogIn()) {
                reloadForLoginState()
            }
        } ?: run {
            viewModel.setLastLoginFlag(dataManagerProvider.get().loadIsLogIn())
        }
    }

    private fun reloadForLoginState() {
        // When logged in, it reloads with a new session token; when logged out, it reloads
        // plainly.
        if (dataManagerProvider.get().loadIsLogIn()) {
            loadUrlNewSessionToken(currentPageUrl, true)
        } else {
            webView?.reload()
        }
        viewModel.setLastLoginFlag(dataManagerProvider.get().loadIsLogIn())
    }

    companion object
}
