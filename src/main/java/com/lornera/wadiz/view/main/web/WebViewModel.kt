/*
 * Hosts the state and commands behind a WebView screen, sitting between the page, the native UI
 * and remote config. Loads go through the WebViewCommands reference set by setWebView; while it is
 * null, every load or navigation call here does nothing. Native-to-page messages are built as
 * javascript:sendWebMessage URLs and pushed through requestUrlSubject for the view to load. Remote
 * config supplies the loading-animation rules (kept in stateHandle), the floating-button settings
 * and the session-token refresh interval. Rx work is added to compositeDisposable and coroutines
 * run in viewModelScope, so both end with the view model.
 */
package com.lornera.wadiz.view.main.web

import analytics.AnalyticsTracker
import android.app.Activity
import android.net.Uri
import androidx.core.os.bundleOf
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.google.gson.JsonObject
import com.kakao.sdk.template.model.Content
import com.kakao.sdk.template.model.FeedTemplate
import com.kakao.sdk.template.model.Link
import com.lornera.wadiz.R
import com.lornera.wadiz.analytics.FirebaseModel
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.data.repository.AuthRepository
import com.lornera.wadiz.data.repository.RemoteConfigRepository
import com.lornera.wadiz.model.ContentsAppConfig
import com.lornera.wadiz.network.dto.ResponseSessionToken
import com.lornera.wadiz.network.dto.personal.BasePersonalCardInterface
import com.lornera.wadiz.network.remoteconfig.LottieConfigDto
import com.lornera.wadiz.network.remoteconfig.ShareScreenshotDto
import com.lornera.wadiz.sns.kakao.JsSignatureShareData
import com.lornera.wadiz.view.base.BaseRxViewModel
import app.platform.DeviceEnvironment
import app.deeplink.ServerEnvironment
import app.eventalarm.EventAlarmRepository
import app.inbox.InboxUnreadCountUseCase
import javax.inject.Provider
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject
import app.kakao.KakaoUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import app.ui.base.UiEvents
import personal.WebPersonalUseCase
import timber.log.Timber
import app.analytics.Tracker
import java.net.MalformedURLException
import java.net.URL
import java.net.URLEncoder

/**
 * Dependencies wrapped in Provider (auth, GA, Braze) are resolved with get() only when a method
 * uses them, not when the view model is built.
 */
class WebViewModel(
    private val dataManager: DataManager,
    private val remoteConfigRepository: RemoteConfigRepository,
    val appsFlyer: Tracker,
    private val gaHelper: AnalyticsTracker,
    private val stateHandle: SavedStateHandle,
    private val serverMode: ServerEnvironment.ServerMode,
    private val string: WebStrings,
    private val savedStateHandle: SavedStateHandle,
    liveEvent: UiEvents,
    private val system: DeviceEnvironment,
    private val webPersonalUseCase: WebPersonalUseCase,
    private val recentUseCase: InsertRecentProjectUseCase,
    private val eventAlarmUseCase: EventAlarmRepository,
    private val authRepository: Provider<AuthRepository>,
    private val gaUseCase: Provider<GaAnalyticsUseCase>,
    private val brazeUseCase: Provider<BrazeAnalyticsUseCase>,
    private val inboxUnreadCountUseCase: InboxUnreadCountUseCase,
    private val webToAppLocalStorage: WebToAppLocalStorage,
) : BaseRxViewModel(), UiEvents by liveEvent {
    companion object {
        /**
         * Key under which init stores the remote lottie config in stateHandle; getLottieConfig
         * reads it back, so it stays null until that subscription delivers.
         */
        private const val KEY_LOTTIE_LOADING = "lottie-loading"
        /**
         * Key of the floating-visibility LiveData in stateHandle, so the value is kept in saved
         * state with the handle.
         */
        private const val KEY_FLOATING = "FLOATING"
        /**
         * handleShareResult compares requestCode with this value to handle the Facebook share
         * result apart from every other share.
         */
        private const val REQUEST_CODE_SHARE_FACEBOOK = 40015
    }

    private var pendingUrl: String? = null

    /**
     * Built by parseUrlParams from the callbackfunc and callbackparam query values, then extended
     * by appendBankPayParams; it is null until parseUrlParams runs, so bank-pay params are dropped
     * before that.
     */
    private var callbackBuilder: StringBuilder? = null
    private var reusable = false

    /**
     * At most one trace is held: getPageLoadTrace starts it lazily and stopPageLoadTrace stops and
     * clears it.
     */
    private var pageLoadTrace: Trace? = null
    private var webView: WebViewCommands? = null

    //kakao
    lateinit var kakaoUseCase: KakaoUseCase


    private fun getAuthKey(): String {
        return dataManager.loadAuthKey()
    }

    /**
     * Returns null until the lottie config subscription in init has stored a value.
     */
    private fun getLottieConfig() = stateHandle.get<LottieConfigDto>(KEY_LOTTIE_LOADING)

    /**
     * Read from dataManager on every access, not cached, so a cleared session is seen at once.
     */
    private val sessionId: String
        get() = dataManager.loadSessionId()

    private val isLoggedIn: Boolean
        get() = dataManager.loadIsLogIn()


    /**
     * Carries the data handed over by loadData; exposed through observeCurrentUrl.
     */
    private val urlSubject: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }

    /**
     * Each value is a URL, usually javascript:sendWebMessage(...), that the observing view loads
     * into the page.
     */
    private val requestUrlSubject: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }

    /**
     * Exposed as finishEvent; set both by notifyFinish and by loadData when it has data.
     */
    private val consoleLive: MutableLiveData<Unit> by lazy {
        MutableLiveData<Unit>()
    }

    /**
     * toSerialized lets onNext be called from several threads while delivery stays one at a time;
     * as a PublishSubject it gives nothing to late subscribers.
     */
    val finishEventSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()

    private val reloadEventSubject: MutableLiveData<Unit> by lazy {
        MutableLiveData<Unit>()
    }

    /**
     * Set by setInvestRiskFull; true only while the path contains "invest_risk_full".
     */
    private val isLoadingOverlay = ObservableBoolean(false)

    private val floatingLive: MutableLiveData<Unit> by lazy {
        MutableLiveData<Unit>()
    }

    /**
     * Filled at most once in init; stays empty if the assets fetch fails or returns null, and
     * initFloatingButton then never calls back.
     */
    private val contentsAppConfig = MutableLiveData<ContentsAppConfig>()

    /**
     * Set true by initLoadUrl and initReuseWebViewLoadUrl when wexternal is on and the user is
     * logged out, and false when wexternal is off; read through getLoadingFlag.
     */
    private val isLoadingLottie = ObservableBoolean(false)
    private val isLottieVisible = ObservableBoolean(false)
    /** Set when no fresh session token could be had and the page was loaded without one. */
    val sessionTokenFailed = ObservableBoolean(false)

    /**
     * Holds the lottie file name chosen for the current URL; exposed through getUrlLive.
     */
    private val lottieFileName = ObservableField<String>()

    private val titleLive = MutableLiveData<CharSequence>()
    /**
     * No replay and no buffer: an emit while nothing is collecting is dropped, and with collectors
     * it waits until they take it.
     */
    val backEventChannel = MutableSharedFlow<Boolean>()
    /**
     * Backed by stateHandle, so values written by setFloatingVisible are also stored in the saved
     * state.
     */
    private val floatingVisible: MutableLiveData<Boolean> =
        stateHandle.getLiveData<Boolean>(KEY_FLOATING)

    /**
     * Starts the app-config and lottie-config fetches at once; neither waits for the other.
     */
    init {
        viewModelScope.launch {
            runCatching {
                // A null result is thrown as a failure, so onSuccess only sees non-null assets,
                // and any failure is dropped silently.
                getRemoteConfigRepository().getAppConfigAssets() ?: throw Throwable()
            }.onSuccess {
                contentsAppConfig.value = ContentsAppConfig(it)
            }
        }
        // 로티 설정은 상태 핸들에 보관해 두고 URL 별 로딩 화면에 사용한다
        compositeDisposable += remoteConfigRepository.lottieConfig().subscribeOn(Schedulers.io())
            .subscribe({
                stateHandle[KEY_LOTTIE_LOADING] = it
            }, {
                Timber.e(it)
            })
    }

    /**
     * Clearing the field lets the next getPageLoadTrace start a new trace; a second call finds
     * null and does nothing.
     */
    fun stopPageLoadTrace() {
        pageLoadTrace?.stop()
        pageLoadTrace = null
    }

    /**
     * Branches on resultCode as OK, canceled or anything else. For the Facebook request, OK sends
     * javascript:sendWebMessage('signature.share.complete', '{"type":"facebook"}') to the page,
     * while cancel and failure show the same snackbar; other request codes get a success, cancel
     * or failure message.
     */
    fun handleShareResult(resultCode: Int, requestCode: Int) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_SHARE_FACEBOOK) {
                val responseData = JsonObject()
                responseData.addProperty("type", "facebook")
                setRequestUrl(buildWebMessage("signature.share.complete", responseData))
            } else {
                setMessage(string.shareSuccess())
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            if (requestCode == REQUEST_CODE_SHARE_FACEBOOK) {
                showSnackbarResource(R.string.signature_share_cancel)
            } else {
                setMessage(string.shareCanceled())
            }
        } else {
            if (requestCode == REQUEST_CODE_SHARE_FACEBOOK) {
                showSnackbarResource(R.string.signature_share_cancel)
            } else {
                setMessage(string.shareFailed())
            }
        }
    }

    /**
     * Fetches the channel alarm only when the remote pushSettings flag equals
     * canUseMarketingPushDialog; otherwise the result is false. The chain is subscribed here and
     * tied to compositeDisposable, and onSuccess runs inside it; the returned Single is the same
     * chain.
     */
    fun fetchMarketingPushState(onSuccess: (Boolean) -> Unit): Single<Boolean> {
        return remoteConfigRepository.getWebToNativeFeatureControls().flatMap {
            val features = it.value
            if (features != null && features.pushSettings == dataManager.canUseMarketingPushDialog()) {
                eventAlarmUseCase.getChannelAlarm().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map { consent -> !(consent.fundingAppMarketingConsentValue ?: false) }
            } else {
                Single.just(false)
            }
        }.doOnSuccess(onSuccess).doOnError {
            Timber.e(it)
        }.also {
            compositeDisposable += it.subscribe()
        }
    }

    fun getContentsAppConfig() = contentsAppConfig


    val finishEvent: LiveData<Unit>
        get() = consoleLive

    val reloadEvent: LiveData<Unit>
        get() = reloadEventSubject

    fun normalizeUrl(url: String): String {
        return serverMode.getAbsoluteUrl(url)
    }


    fun isReusable(): Boolean {
        return reusable
    }


    /**
     * Skips the load when both strings are equal, or when the target is the main page and the
     * current URL path is "" or "/". For example, a current URL ending in "/" has path length 1,
     * so "/web/wmain" is not loaded again. An unparseable currentUrl is logged and the load still
     * goes ahead.
     */
    fun loadUrlPreventSamePage(destUrl: String, currentUrl: String) {
        Timber.d("[loadUrlPreventSamePage] destUrl: $destUrl, currentUrl: $currentUrl")

        if (currentUrl == destUrl) {
            Timber.d("[loadUrlPreventSamePage] prevent load duplicate url")
            return
        }

        try {
            if ("/web/wmain" == destUrl && URL(currentUrl).path.length <= 1) {
                Timber.d("[loadUrlPreventSamePage] prevent load duplicate main page")
                // 이전 path 가 "/"인 경우 메인 페이지를 중복 로드 하지 않도록 처리
                return
            }
        } catch (e: MalformedURLException) {
            Timber.e(e)
        }

        webView?.loadUrl(destUrl)

    }

    fun getInboxUnreadCountUseCase(): InboxUnreadCountUseCase = inboxUnreadCountUseCase

    fun notifyFinish() {
        consoleLive.value = Unit
        finishEventSubject.onNext(Unit)
    }

    /**
     * Fetches a new token when forced, when no fetch time is known, or when the last fetch is
     * older than the remote interval in minutes. For example, an interval of 30 gives 1,800,000
     * ms, so a token fetched 20 minutes ago returns the URL unchanged. A missing config gives
     * interval 0, which always refetches. A failed token response also returns the plain URL.
     */
    fun getSessionUrl(
        url: String,
        isTokenEncoded: Boolean = false,
        isForceWexternal: Boolean = false
    ): Single<String> {
        val tokenCreateAt = authRepository.get().lastTokenFetchTime
        val wExternalInterval = remoteConfigRepository.getWExternalInterval()
        val interval = (wExternalInterval?.interval ?: 0) * (1000 * 60)
        return if (isForceWexternal || (tokenCreateAt == null || tokenCreateAt + interval < System.currentTimeMillis())) {
            dataManager.sessionToken().map { sessionToken ->
                if (sessionToken.isSuccess) {
                    dataManager.saveSessionToken(sessionToken.token)
                    return@map appendSessionToken(url, sessionToken, isTokenEncoded)
                }
                return@map url
            }

        } else {
            // Emits the URL unchanged; the fetch time is only a placeholder value for the Single.
            Single.just(tokenCreateAt).map {
                return@map url
            }
        }
    }


    fun getUrlLive(): ObservableField<String> {
        return lottieFileName
    }


    fun getRecentUseCase(): InsertRecentProjectUseCase {
        return recentUseCase
    }

    fun getRemoteConfigRepository() = remoteConfigRepository

    // 웹에서 로드 요청한 URL 정보 dataBinding
    fun observeCurrentUrl(): LiveData<String> {
        return urlSubject
    }

    /* 웹 리소스에서 앱에서의 명령을 호출하기 위해
     * WebView 에 loadUrl 함수로 명령들을 보낸다.
     */
    fun observeLoadUrl(): LiveData<String> {
        return requestUrlSubject
    }

    /**
     * Returns at once without a WebView. The session-wrapped URL is used only when wexternal is on
     * and the user is logged in. The token is fetched on io and the page is opened on the main
     * thread, and any error falls back to opening the plain URL.
     */
    fun loadUrlWithWExternal(url: String) {
        val webView = webView ?: return
        if ((dataManager.enableWExternal())) {
            if (isLoggedIn) {
                compositeDisposable += getSessionUrl(url, true).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(webView::openExternalUrl) {
                        Timber.e(it)
                        webView.openExternalUrl(url)
                    }
            } else {
                webView.openExternalUrl(url)
            }
        } else {
            webView.openExternalUrl(url)
        }

    }

    /**
     * filter turns the flag into a Maybe that is empty when the feature is off; toSingle then
     * fails with NoSuchElementException, which is logged, so the callback runs only when the
     * feature is enabled and the data loads.
     */
    fun requestScreenshot(callback: (ShareScreenshotDto) -> Unit) {
        compositeDisposable += remoteConfigRepository.getScreenshotFeatureControls().filter {
            return@filter it
        }.toSingle().flatMap {
            return@flatMap remoteConfigRepository.getScreenshotData().doAfterSuccess { dto ->
                callback.invoke(dto)
            }
        }.doOnError {
            Timber.e(it)
        }.subscribe()
    }

    /**
     * The provider is resolved again on every call and the send runs in viewModelScope.
     */
    fun sendAnalyticsData(message: String) {
        viewModelScope.launch {
            gaUseCase.get().sendAnalyticsData(message)
        }
    }

    fun sendBrazeData(message: String) {
        viewModelScope.launch {
            brazeUseCase.get().sendBrazeData(message)
        }
    }

    /**
     * Posts at most one trace per call, and only when the URL contains one of the remote reuse URL
     * substrings.
     */
    private fun trackReuseLoad(url: String) {
        remoteConfigRepository.webViewReuse()?.urls?.firstOrNull { url.contains(it) }?.let {
            postTrace(TraceModel(firebaseModel = FirebaseModel("reuse_web_view_load_spa_none",
                bundleOf("url" to url)))
            )
        }
    }

    fun sendWebEvent(eventName: String) {
        setRequestUrl(buildWebMessage(eventName))
    }

    // 플로팅 버튼 visibility 설정
    fun setFloatingVisible(isShow: Boolean) {
        floatingVisible.value = isShow
    }

    fun setReusable(value: Boolean) {
        reusable = value
    }

    /**
     * Null is ignored; setValue must run on the main thread, which is why callers inside
     * coroutines use viewModelScope's default dispatcher.
     */
    fun setRequestUrl(url: String?) {
        Timber.d("[setRequestUrl] url: $url")
        url?.let { requestUrlSubject.value = it }
    }

    /**
     * A URL that is already a validate link is first unwrapped to its targetServiceURI, and a
     * missing parameter throws IllegalStateException. The normalized URL is wrapped in the
     * token-validate path only when it contains one of the two host substrings or debug mode is
     * on. Otherwise, or if building the path throws, the normalized URL is returned. A raw token
     * "a+b" is sent as "a%2Bb" unless isTokenEncoded says it is already encoded.
     */
    fun appendSessionToken(
        url: String, rst: ResponseSessionToken,
        isTokenEncoded: Boolean,

        ): String {
        var url = url
        if (url.contains("wexternal/account/validate/")) {
            val uri = Uri.parse(url)
            url = uri.getQueryParameter("targetServiceURI")
                ?: throw IllegalStateException("targetServiceURI == null")
        }
        url = normalizeUrl(url)
        if ((url.contains("wadiz.kr") || url.contains("bit.ly") || serverMode.isDebugMode)) {
            try {
                val path = String.format(
                    "/web/m/wexternal/account/validate/token?sessionId=%1\$s&authKey=%2\$s&dvcType=3&token=%3\$s&targetServiceURI=%4\$s",
                    sessionId,
                    getAuthKey(),
                    if (isTokenEncoded) rst.token else URLEncoder.encode(rst.token, "UTF-8"),
                    URLEncoder.encode(url, "UTF-8")
                )
                url = serverMode.getAbsoluteUrl(path)

            } catch (e: Exception) {
                Timber.e(e)
            }
        }
        return url
    }

    fun setPendingUrl(url: String?) {
        pendingUrl = url
    }

    fun getTitleLive(): MutableLiveData<CharSequence> {
        return titleLive
    }

    fun setTitle(title: CharSequence) {
        getTitleLive().value = title
    }

    /**
     * Emits true on backEventChannel and shows the full-screen progress on the WebView if one is
     * set.
     */
    fun showLoading() {
        viewModelScope.launch { backEventChannel.emit(true) }
        webView?.showFullProgress()
    }

    fun getFloatingEvent(): LiveData<Unit> {
        return floatingLive
    }


    fun setPersonalCardOn(item: BasePersonalCardInterface, isOn: Boolean) {
        webPersonalUseCase.setPersonalCardOn(item, isOn)
    }

    fun getLottieVisible() = isLottieVisible

    /**
     * Passing null detaches the WebView, and every later command here is then skipped.
     */
    fun setWebView(v: WebViewCommands?) {
        webView = v
    }

    fun getWebView(): WebViewCommands? {
        return webView
    }

    /**
     * Shows the animation when the config has one for the URL. On reload the file name is left as
     * it was, so the same animation replays. With no config stored, the animation is hidden.
     */
    fun updateLottieState(url: String, reload: Boolean = false) {
        getLottieConfig().let { lottieConfigDto ->
            if (lottieConfigDto?.hasLottie(url) == true) {
                if (!reload) lottieFileName.set(getLottieConfig()?.fileName(url))
                isLottieVisible.set(true)
            } else {
                isLottieVisible.set(false)
            }
        }
    }

    /**
     * Builds a javascript: URL for the page's sendWebMessage. For example, ("isDeviceAlarmOn",
     * {"isOn":true}) gives javascript:sendWebMessage('isDeviceAlarmOn', '{"isOn":true}'), because
     * options is inserted through its toString.
     */
    private fun buildWebMessage(eventName: String, options: Any? = null): String {
        return if (options == null) "javascript:sendWebMessage('$eventName')"
        else "javascript:sendWebMessage('$eventName', '$options')"
    }

    /**
     * A null title or image becomes an empty string for the template. Success is ignored, and any
     * error shows the share-cancel snackbar.
     */
    fun shareKakaoFeed(model: JsSignatureShareData) {
        val feedTemplate = FeedTemplate(
            Content(
                title = model.title ?: "",
                imageUrl = model.imageUrl ?: "",
                link = Link(
                    webUrl = model.link,
                    mobileWebUrl = model.link,
                ),
                description = model.description,
            ),
            buttonTitle = string.shareButtonTitle()
        )
        compositeDisposable += kakaoUseCase.sendMessage(feedTemplate, model.serverCallbackArgs)
            .subscribe({
            }, {
                showSnackbarResource(R.string.signature_share_cancel)
            })
    }


    // 최초 진입시 web 에서 달라는 data 가 있으면 전달한다
    fun loadData(data: String?) {
        // With data, both finishEvent and the current-URL LiveData fire. Without data,
        // notifyFinish also emits on finishEventSubject.
        if (data != null) {
            consoleLive.value = Unit
            urlSubject.value = data
        } else {
            notifyFinish()
        }
    }


    /**
     * Appends to the builder in place and loads the result, so each call adds three more params
     * after the ones already there. For example, "f?callbackparam1=a" with code A becomes
     * "f?callbackparam1=a&bankpay_code=A&bankpay_value=…&hd_ep_type=…".
     */
    fun appendBankPayParams(code: String, value: String, type: String) {
        callbackBuilder?.append("&bankpay_code=$code")?.append("&bankpay_value=$value")
            ?.append("&hd_ep_type=$type")?.also { builder ->
                webView?.loadUrl(builder.toString())
            }
    }

    /**
     * Starts the trace on first use and returns the same one until stopPageLoadTrace clears it.
     */
    fun getPageLoadTrace(): Trace {
        return pageLoadTrace
            ?: FirebasePerformance.startTrace("webview_page_load").also { pageLoadTrace = it }
    }


    fun hideLottie() {
        isLottieVisible.set(false)
    }

    /**
     * A failure is reported as a console-log event. On success, each Response is sent to the page
     * as an app.storage.response message and each SuccessLog is tracked. runCatching drops any
     * exception thrown while dispatching, so later responses in the list are then skipped.
     */
    fun callWebLocalStorage(
        eventName: String,
        data: String?
    ) {
        viewModelScope.launch {
            val result = webToAppLocalStorage.invoke(eventName, data)
            result.onFailure {
                trackEvent("EVENT_SEND_CONSOLE_LOG", "$eventName Error: ${it.message}")
            }
            result.onSuccess { responses ->
                runCatching {
                    responses.forEach { response ->
                        when (response) {
                            is WebResult.Response ->
                                setRequestUrl(buildWebMessage("app.storage.response", response.jsonString))

                            is WebResult.SuccessLog ->
                                trackEvent("EVENT_SEND_CONSOLE_LOG", "$eventName Success: ${response.message}")
                        }
                    }
                }
            }
        }
    }

    // 카카오 멀티 팔로우 권한 요청
    fun requestKakaoScope(needWadizLink: Boolean, scopes: List<String>) {
        // After the login check, the request runs on IO. needWadizLink chooses account linking;
        // otherwise an existing token only adds the scopes, and no token means a full login with
        // the social terms tags. Success sets the "multiFollow" session item on the main thread,
        // and an error shows a message and calls showLoading.
        kakaoUseCase.checkLogin { hasToken ->
            viewModelScope.launch(Dispatchers.IO) {
                val disposables = compositeDisposable
                val request = if (!needWadizLink) {
                    if (hasToken) {
                        kakaoUseCase.loginWithNewScopes(scopes) { setMessage(it) }
                    } else {
                        kakaoUseCase.login(dataManager.getSocialTerms().datas.termsTags)
                    }
                } else {
                    kakaoUseCase.linkKakao(toast = { setMessage(it) })
                }
                disposables += request.observeOn(AndroidSchedulers.mainThread()).subscribe({
                    webView?.setSessionItem("multiFollow", "on")
                }, {
                    setMessage(string.errorMessage())
                    showLoading()
                })
            }
        }
    }

    /**
     * Missing flags default as follows: the inquire and top buttons show unless explicitly false,
     * and recent projects show only when explicitly true. No callback is made without app config
     * or a floating entry for the URL.
     */
    fun initFloatingButton(
        url: String,
        callback: (showInquireButton: Boolean, showTop: Boolean, showRecentProject: Boolean) -> Unit,
    ) {
        viewModelScope.launch() {
            val appInfo = contentsAppConfig.value ?: return@launch
            appInfo.getAppInfoFloatingButton(url)?.let {
                callback(
                    it.showInquireButton != false,
                    it.showTop != false,
                    it.showRecentProject ?: false
                )
            }
        }
    }

    /**
     * Saves the client-id cookie before any load. Logged-in wexternal loads get a fresh session
     * token, while other loads use the plain URL. The reuse trace is checked afterwards in every
     * case.
     */
    fun initLoadUrl(url: String) {
        Timber.d("[initLoadUrl] url: $url")
        Timber.d("WEXTERNAL : ${dataManager.enableWExternal()}")
        gaHelper.saveClientIdCookie()
        if ((dataManager.enableWExternal())) {
            if (isLoggedIn) {
                webView?.loadUrlNewSessionToken(url)
            } else {
                isLoadingLottie.set(true)
                webView?.loadUrl(url)
            }
        } else {
            isLoadingLottie.set(false)
            webView?.loadUrl(url)
        }
        trackReuseLoad(url)
    }

    fun addRecent(url: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            recentUseCase.insertRecent(url)
        }
    }

    /**
     * Loads only in the logged-in wexternal case and then returns true; false tells the caller
     * nothing was loaded here. Unlike initLoadUrl, no reuse trace is posted.
     */
    fun initReuseWebViewLoadUrl(url: String): Boolean {
        Timber.d("[initReuseWebViewLoadUrl] url: $url")
        Timber.d("WEXTERNAL : ${dataManager.enableWExternal()}")
        gaHelper.saveClientIdCookie()
        if ((dataManager.enableWExternal())) {
            if (isLoggedIn) {
                webView?.loadUrlNewSessionToken(url)
                return true
            } else {
                isLoadingLottie.set(true)
                return false
            }
        } else {
            isLoadingLottie.set(false)
            return false
        }
    }

    /**
     * Reads the notification state now and sends it to the page as isDeviceAlarmOn with {"isOn":
     * …}.
     */
    fun checkDeviceAlarm() {
        val isOnAlarm = system.areNotificationsEnabled()

        val data = JsonObject()
        data.addProperty("isOn", isOnAlarm)

        val url = buildWebMessage("isDeviceAlarmOn", data)
        viewModelScope.launch {
            setRequestUrl(url)
        }
    }

    fun getLoadingFlag() = isLoadingLottie

    /**
     * On the personal equity-modify path, it clears the session, loads the root page and closes
     * the screen. Any other path, or null, just navigates back.
     */
    fun handleCurrentUrl(currentUrlPath: String?) {
        currentUrlPath?.let {
            when (it) {
                "/web/waccount/equity/modify/personal" -> {
                    clearSession()
                    webView?.apply {
                        loadUrl(serverMode.getAbsoluteUrl("/"))
                        closeScreen()
                    }
                }

                else -> webView?.goBack()
            }
        } ?: webView?.goBack()
    }

    fun setInvestRiskFull(path: String?) {
        isLoadingOverlay.set(path?.contains("invest_risk_full") ?: false)
    }

    fun getFloatingVisible(): MutableLiveData<Boolean> {
        return floatingVisible
    }

    fun clearSession() {
        dataManager.clear()
    }

    /**
     * The result is true when the remote pushSettings equals (info dialog allowed and
     * notifications off). For example, true, true and off gives true. A missing value compares
     * null with a Boolean and is always false. The subscription is handled the same way as in
     * fetchMarketingPushState.
     */
    fun fetchInfoPushState(onSuccess: (Boolean) -> Unit): Single<Boolean> {
        return remoteConfigRepository.getWebToNativeFeatureControls().flatMap {
            return@flatMap Single.just(it.value?.pushSettings == (dataManager.canUseInfoPushDialog() and !(system.areNotificationsEnabled())))
        }.doOnSuccess(onSuccess).doOnError {
            Timber.e(it)
        }.also {
            compositeDisposable += it.subscribe()
        }
    }

    fun openNotificationPage() {
        openUrl("/web/wmypage/notification")
        postEmptyStringEvent("EVENT_CLICK_NOTIFICATION")
    }

    /**
     * postValue lets this be called from any thread; the floating event is delivered on the main
     * thread.
     */
    fun refreshPage() {
        clearSession()
        floatingLive.postValue(Unit)
    }

    /**
     * Resets callbackBuilder on each call and walks the query names in order of first appearance,
     * using the decoded first value of each. The callbackfunc value is appended as is. Each
     * callbackparam name gets "?" if it ends in "1", otherwise "&". For
     * "callbackfunc=f&callbackparam1=a&amt=5", the builder becomes "f?callbackparam1=a" and
     * "&callbackparam1=a&amt=5" is posted; callbackfunc must come first in the query for the
     * function name to lead.
     */
    public fun parseUrlParams(url: String) {
        val uri = Uri.parse(url)
        val sb = StringBuilder()
        callbackBuilder = StringBuilder()
        for (queryParameterName in uri.queryParameterNames) {
            if ("callbackfunc" == queryParameterName) {
                callbackBuilder?.append(uri.getQueryParameter(queryParameterName))
                continue
            } else if (queryParameterName.startsWith("callbackparam")) {
                val suffix = if (queryParameterName.endsWith("1")) "?" else "&"
                callbackBuilder?.append(
                    suffix + queryParameterName + "=" + uri.getQueryParameter(
                        queryParameterName
                    )
                )
            }
            sb.append("&" + queryParameterName + "=" + uri.getQueryParameter(queryParameterName))
        }
        webView?.postRequestInfo(sb.toString())
    }


}
