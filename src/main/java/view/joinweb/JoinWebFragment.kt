/*
 * Hosts a WebView for the account registration and equity-investor join pages, and turns page
 * loads, link taps and JavaScript bridge calls into native actions. setupWebView, called from
 * onViewCreated, installs the back-key handler, a WebViewClient, a WebChromeClient, the WebView
 * settings and two JavaScript interfaces. It then either loads the start URL with an "nsi" session
 * header or hands a POST parameter to JoinWebViewModel. Link taps and finished pages are routed by
 * URL path to native screens, login calls and tab results. JoinWebViewModel holds the join path,
 * push options and app config that later callbacks read, while the activity-scoped MainViewModel
 * receives results such as return-to-login, tab position and floating-button visibility.
 */
package view.joinweb

import app.ext.appendQueryParam

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.provider.MediaStore
import android.view.KeyEvent
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.analytics.Tracker
import app.binding.WebViewBinding4
import app.deeplink.CrashReporter
import app.deeplink.DeepLinkRouter
import app.eventalarm.PushUpdater
import app.ext.showToast
import timber.log.Timber
import login.Callback
import login.MainViewModel
import app.platform.PictureDirectory
import social.login.SocialLogin
import app.ui.header.HeaderViewModelContract
import app.ui3.CommonDialog2
import app.webinterface.WebJsInterface
import app.web2.CookieStore2
import app.webview.download.JsDownloadBridge
import com.lornera.wadiz.R
import com.lornera.wadiz.analytics.BrazeInterface
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.dialog.DialogModel
import com.lornera.wadiz.model.AppleAuthModel
import com.lornera.wadiz.network.dto.ResponseLogIn
import com.lornera.wadiz.network.dto.login.RequestSocialKeyParameter
import com.lornera.wadiz.network.dto.vo.SocialMediaInfo
import com.lornera.wadiz.view.contents.ContentsActivity
import com.lornera.wadiz.view.login.joinweb.JoinWebViewModel
import com.lornera.wadiz.view.main.web.BrazeAnalyticsUseCase
import com.lornera.wadiz.view.main.web.GaAnalyticsUseCase
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.io.File
import java.io.IOException
import java.net.MalformedURLException
import java.net.URL
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider

/**
 * Implements the listener interfaces of the two objects that setupWebView registers as JavaScript
 * interfaces, so calls that start in page script end in the overrides below.
 */
@AndroidEntryPoint
class JoinWebFragment :
    BaseWebFragment<WebViewBinding4>(R.layout.fragment_join_web),
    JsDownloadBridge.DownloadCallback,
    WebJsInterface.Listener {

    companion object Factory {
        /**
         * Creates the fragment with no arguments, so setupWebView falls back to the registration
         * intro path and finds no POST parameter.
         */
        fun newInstance(): JoinWebFragment = JoinWebFragment()

        /**
         * Every "#pcode" in the URL becomes "?pcode", turning that fragment into a query
         * parameter. For example, "/web/x#pcode=7" is stored as "/web/x?pcode=7". When
         * postParameter is null, setupWebView reads null back and loads the URL instead of calling
         * moveToJoinPage.
         */
        fun newInstance(
            url: String,
            postParameter: RequestSocialKeyParameter? = null,
        ): JoinWebFragment = JoinWebFragment().apply {
            arguments = Bundle().apply {
                putString("WADIZ_OPEN_URL", url.replace("#pcode", "?pcode"))
                putParcelable("POST_PARAMETER", postParameter)
            }
        }
    }

    /**
     * Scoped to the activity and shared with it: it supplies returnUrl and callbackEvents, and
     * receives login returns, tab position, loading state and floating-button visibility.
     */
    private val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Scoped to this fragment. It keeps joinPath, pushOptions and appConfig, which the WebView
     * callbacks read and write between page loads.
     */
    private val joinWebViewModel: JoinWebViewModel by viewModels()

    @Inject
    lateinit var brazeAnalyticsUseCase: Provider<BrazeAnalyticsUseCase>

    @Inject
    lateinit var gaAnalyticsUseCase: GaAnalyticsUseCase

    @Inject
    lateinit var brazeInterface: BrazeInterface

    @Inject
    lateinit var appsFlyer: Tracker

    /**
     * get() is called once in each onViewCreated, and its result is handed to joinWebViewModel
     * before any social login can start.
     */
    @Inject
    lateinit var snsHelper: Provider<SocialLogin>

    @Inject
    lateinit var webJsInterface: WebJsInterface

    @Inject
    lateinit var investJsInterface: JsDownloadBridge

    @Inject
    lateinit var cookieHelper: CookieStore2

    @Inject
    lateinit var dataManager: DataManager

    @Inject
    lateinit var eventAlarm: PushUpdater

    @Inject
    lateinit var path: PictureDirectory

    /**
     * Appended to the WebView's default user agent in setupWebView.
     */
    @Inject
    @Named("wadiz_user_agent")
    lateinit var wadizUserAgent: String

    /**
     * The WebView's pending upload callback, kept from onShowFileChooser until setFileCallback
     * answers it and clears it. Each stored callback is answered once: with the chosen URIs, or
     * with null when it is replaced or the fragment is detached.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * A "file:"-prefixed absolute path of the temp photo file created for the camera.
     * setFileCallback uses it as the upload result when the chooser returns OK without a data
     * string.
     */
    private var mCameraPhotoPath: String? = null

    /**
     * Set only when the host context implements HeaderViewModelFactory. Otherwise it stays null,
     * and every header call below is skipped through the safe call.
     */
    private var headerInterface: HeaderViewModelContract? = null

    /**
     * Set before the WebView is destroyed so that late onReceivedTitle callbacks return early
     * instead of touching the header. onCreate and onViewCreated reset it when the fragment or
     * its view is reused.
     */
    private var isDestroyed = false
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is HeaderViewModelContract.HeaderViewModelFactory) {
            headerInterface = context.createViewModel()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isDestroyed = false
    }

    /**
     * The flag is raised first so that title callbacks arriving during teardown return early. The
     * WebView calls sit inside try so that a failure is only logged and super.onDestroyView still
     * runs.
     */
    override fun onDestroyView() {
        isDestroyed = true

        with(binding.wvJoinWeb) {
            try {
                clearHistory()
                onPause()
                removeAllViews()
                destroy()
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Clears the header title on every start. onReceivedTitle sets it again once a loaded page
        // reports a title.
        headerInterface?.setTitle("")
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        isDestroyed = false
        // Both values are copied into the fragment-scoped ViewModel before setupWebView runs, so a
        // social login started by the first page already has its helper and return URL.
        joinWebViewModel.snsHelper = snsHelper.get()
        joinWebViewModel.returnUrl =
            mainViewModel.returnUrl


        // Observed with viewLifecycleOwner, so events stop arriving once the view, and with it
        // binding.wvJoinWeb, is gone. SetDataCallback answers a pending file upload, and
        // SetUrlCallback navigates through setUrlString's duplicate checks.
        mainViewModel.callbackEvents.observe(viewLifecycleOwner) { event ->
            when (event) {
                is Callback.SetDataCallback -> {
                    setFileCallback(event.resultCode, event.data)
                }

                is Callback.SetUrlCallback -> {
                    setUrlString(event.url)
                }
            }
        }
        // Header back navigation follows the same rule as the hardware back key in setupWebView:
        // step back in WebView history when possible, otherwise finish the hosting activity.
        headerInterface?.navigation?.observe(viewLifecycleOwner) {
            if (binding.wvJoinWeb.canGoBack()) {
                Timber.i("[WEBVIEW] CAN GO BACK")
                binding.wvJoinWeb.goBack()
            } else {
                activity?.finish()
            }
        }
        // setupWebView runs before bindViewModel, so the WebView already has its clients and
        // interfaces when the ViewModel binding is made.
        setupWebView()
        bindViewModel(joinWebViewModel)
    }

    override fun openHelpdesk() {
        helpdeskInterface.show(requireActivity())
    }

    /**
     * Forwards the raw bridge message to the ViewModel unchanged. The log line only records it.
     */
    override fun sendAnalyticsData(message: String) {
        joinWebViewModel.sendAnalyticsData(message)
        Timber.d("receiveMessage : [ANALYTICS] $message")
    }

    override fun sendBrazeData(message: String) {
        joinWebViewModel.sendBrazeData(message)
        Timber.d("receiveMessage : [BRAZE] $message")
    }

    override fun onVideoClosed() {
        // nothing
    }

    /**
     * On "SUCCESS", the id token and user name build a SocialMediaInfo, and state picks the path.
     * "JOIN" and any unknown state set the v2 register path and ask the ViewModel whether the
     * account already exists. "LOGIN" stores the info in DataManager and returns to login, and
     * "SNS" does nothing. Any other code shows a failure toast, then by state either reloads the
     * registration intro with the session header or returns to login. A null data skips all state
     * handling in both branches.
     */
    override fun onAppleLogin(code: String, data: AppleAuthModel?) {
        when (code) {
            "SUCCESS" -> {
                data?.run {
                    val socialMediaInfo = SocialMediaInfo("apple", idToken).apply {
                        email = userName
                    }
                    when (state) {
                        "JOIN" -> {
                            joinWebViewModel.joinPath = "/web/waccount/register/type/v2"
                            joinWebViewModel.requestAlreadySignedSafely(socialMediaInfo)
                        }

                        "LOGIN" -> {
                            dataManager.appleLoginInfo(socialMediaInfo)
                            showLoginError()
                        }

                        "SNS" -> {
                            // nothing
                        }

                        else -> {
                            joinWebViewModel.joinPath = "/web/waccount/register/type/v2"
                            joinWebViewModel.requestAlreadySignedSafely(socialMediaInfo)
                        }
                    }
                }
            }

            else -> {
                // The !! turns a null string resource lookup into a NullPointerException before
                // the toast is shown.
                val errorMessage = getResString(R.string.sns_login_failure)!!
                activity?.showToast(errorMessage, 0, false, false)
                data?.run {
                    when (state) {
                        "JOIN" -> {
                            loadUrl(
                                serverModeProvider.get().getAbsoluteUrl("/web/waccount/wAccountRegistIntro"),
                                mapOf(
                                    "nsi" to dataManager.loadSessionId(),
                                ),
                            )
                        }

                        "LOGIN" -> {
                            showLoginError()
                        }

                        "SNS" -> {
                            // nothing
                        }

                        else -> {
                            loadUrl(
                                serverModeProvider.get().getAbsoluteUrl("/web/waccount/wAccountRegistIntro"),
                                mapOf(
                                    "nsi" to dataManager.loadSessionId(),
                                ),
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * The message must be a JSON object with an "eventName" key; anything else is ignored. Parse
     * errors are logged and reported instead of being thrown back into the bridge. For "push.on",
     * an "options" array is stored as its JSON text, so
     * {"eventName":"push.on","options":["a","b"]} stores ["a","b"]. updatePush is then called
     * without resetPushOn, so the options stay stored for a later login result.
     */
    override fun onPostMessage(message: String) {
        try {
            val json = JSONObject(message)
            if (json.has("eventName")) {
                when (json.getString("eventName")) {
                    "modal.opened" -> {
                        Timber.i("[JS] MODAL OPEN")
                        // Both modal handlers post their work to the WebView, so the enabled state
                        // and button flags change on the main thread even when the bridge call
                        // arrives on another thread.
                        onModalOpened()
                    }

                    "modal.closed" -> {
                        Timber.i("[JS] MODAL CLOSE")
                        onModalClosed()
                    }

                    "push.on" -> {
                        Timber.i("[WEB] PUSH ON")
                        if (json.has("options")) {
                            joinWebViewModel.pushOptions =
                                json.getJSONArray("options").toString()
                            updatePush()
                        }
                    }

                    else -> {
                        // nothing
                    }
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
            CrashReporter.recordException(e)
        }
    }

    /**
     * Settings are opened first. The login is posted to the WebView's queue so it reads the
     * WebView's current URL on the main thread.
     */
    override fun onWebToNative() {
        Timber.i("[WEB] WEB TO NATIVE")
        mainViewModel.openSettings()
        binding.wvJoinWeb.post {
            requestWebLogin()
        }
    }

    /**
     * Only these four event names reach the tracker, with their parameter passed through. Every
     * other name is only logged, and tracker exceptions are logged and reported.
     */
    override fun appsflyerWebEvent(eventName: String, eventParam: String?) {
        try {
            when (eventName) {
                "af_complete_registration",
                "af_content_view",
                "af_initiated_checkout",
                "af_purchase",
                -> appsFlyer.track(eventName, eventParam)

                else -> Timber.i("[APPSFLYER] $eventName")
            }
        } catch (e: Exception) {
            Timber.e(e)
            CrashReporter.recordException(e)
        }
    }

    /**
     * Does nothing when the fragment is detached. signInUrl is stored as joinPath before the
     * provider login starts, so the ViewModel can use it once the login returns. Google goes
     * through MainViewModel, and its result arrives in onActivityResult under request code 50000.
     * An unknown provider throws UnsupportedOperationException, which carries both values back to
     * the bridge caller.
     */
    override fun onSocialSignIn(provider: String, signInUrl: String) {
        if (activity != null) {
            mainViewModel.openSettings()
            joinWebViewModel.joinPath = signInUrl
            when (provider) {
                "facebook" -> {
                    joinWebViewModel.loginFacebook()
                }
                "kakao" -> {
                    joinWebViewModel.loginKakao()
                }
                "naver" -> {
                    joinWebViewModel.loginNaver()
                }
                "google" -> {
                    mainViewModel.loginWithGoogle()
                }
                else -> {
                    throw UnsupportedOperationException("provider: $provider, signInUrl: $signInUrl")
                }
            }
        }
    }

    @Suppress("EmptyFunctionBlock")
    override fun equityDocFormFileDownload(
        origin: String,
        url: String,
        campaignId: String,
        attachmentType: String,
    ) {
    }

    @Suppress("EmptyFunctionBlock")
    override fun fileDownload(
        url: String,
        fileName: String,
        extension: String?,
    ) {
    }

    /**
     * Shows nothing itself. It only hands control to MainViewModel's login return.
     */
    private fun showLoginError() {
        mainViewModel.handleLoginReturn()
    }

    /**
     * An empty string is passed when the WebView has no current URL. The result and the error are
     * each delivered through exactly one of the two callbacks.
     */
    private fun requestWebLogin() {
        val currentUrl = binding.wvJoinWeb.url.orEmpty()
        joinWebViewModel.loginFromUrl(currentUrl, ::onWebLoginResult, ::onWebLoginError)
    }

    /**
     * Both callbacks hide the loading indicator first. On success, the home tab is selected and
     * stored push options are sent once and then cleared; otherwise control returns to login.
     */
    private fun onWebLoginResult(responseLogin: ResponseLogIn) {
        dismissLoading()
        if (responseLogin.isSuccess) {
            selectHomeTab()
            updatePush(resetPushOn = true)
        } else {
            mainViewModel.handleLoginReturn()
        }
    }

    private fun onWebLoginError(e: Throwable) {
        Timber.e(e)
        dismissLoading()
        mainViewModel.handleLoginReturn()
    }

    private fun selectHomeTab() {
        mainViewModel.selectHomeTab()
    }

    /**
     * Re-enables the WebView and recomputes both floating buttons from the current URL, undoing
     * the state set in onModalOpened.
     */
    private fun onModalClosed() {
        binding.wvJoinWeb.post {
            binding.wvJoinWeb.isEnabled = true
            updateFloatingButtons(binding.wvJoinWeb.url.orEmpty())
        }
    }

    /**
     * Disables the WebView and hides both floating buttons while page script reports a modal is
     * open.
     */
    private fun onModalOpened() {
        binding.wvJoinWeb.post {
            binding.wvJoinWeb.isEnabled = false
            mainViewModel.setInquireHidden(true)
            mainViewModel.setTopHidden(true)
        }
    }

    fun dismissLoading() {
        mainViewModel.hideLoading()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        // Only the ACTION_DOWN of the back key is consumed, by going back in history or finishing
        // the activity. The matching ACTION_UP and every other key return false, leaving them to
        // the WebView.
        binding.wvJoinWeb.setOnKeyListener { _, keyCode, event ->
            if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.action == KeyEvent.ACTION_DOWN)) {
                if (binding.wvJoinWeb.canGoBack()) {
                    binding.wvJoinWeb.goBack()
                } else {
                    activity?.finish()
                }
                true
            } else {
                false
            }
        }

        binding.wvJoinWeb.webViewClient = object : WebViewClient() {
            @SuppressLint("WebViewClientOnReceivedSslError")
            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                super.onReceivedSslError(view, handler, error)
            }

            // Both overloads route to handleOverrideUrl. The newer one passes the request URL as a
            // string, which is null when the request is null.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                return handleOverrideUrl(request?.url?.toString())
            }

            @Suppress("DEPRECATION")
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                return handleOverrideUrl(url)
            }

            // The progress bar shown here is hidden at the end of onPageFinished for every path.
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                Timber.d("[onPageStarted] url: %s", url)
                binding.progressBar.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String) {
                val path = Uri.parse(url).path
                Timber.d("[onPageFinished] url: %s, path %s", url, path)
                when (path) {
                    "/web/waccount/equity/join" -> {
                        Timber.i("[WEB] WEB_INVEST_NEW")
                        // Logs in from the finished page's URL without the reward flag. When the
                        // ViewModel calls back, stored push options are sent and then cleared.
                        joinWebViewModel.loginFromWebUrl(url, reward = false) {
                            updatePush(true)
                        }
                    }

                    "/web/waccount/equity/joinIntro" -> {
                        // Writes 2 into mainViewModel.tabPosition through setTabResult.
                        setTabResult(2)
                    }

                    "/web/waccount/equity/joinStep3",
                    "/web/waccount/equity/joinStep4",
                    "/web/waccount/equity/joinStep5",
                    -> Unit

                    "/web/waccount/equity/joinDone" -> {
                        // Refreshes the user on the io scheduler and ignores the result, logging
                        // only errors. The subscription is added to disposable, and the tab result
                        // 3 is written at once without waiting for the refresh.
                        disposable += dataManager.userRefresh().subscribeOn(Schedulers.io())
                            .subscribe(
                                {
                                    // nothing
                                },
                                {
                                    Timber.e(it)
                                },
                            )
                        setTabResult(3)
                    }

                    "/web/waccount/equity/join/faceCertificationInfoForCorp" -> {
                        Timber.i("[WEB] WEB_INVEST_ASSO_REGIST")
                        joinWebViewModel.loginFromWebUrl(url, reward = false) {
                            updatePush(true)
                        }
                    }
                }
                super.onPageFinished(view, url)

                binding.progressBar.visibility = View.GONE

                updateFloatingButtons(url)
            }

            // Returns true when the fragment has handled the URL, so the WebView does not load it,
            // and false to let the WebView load it. Exact path matches are checked first, then
            // campaign URL fragments, and DeepLinkRouter decides for all remaining URLs.
            private fun handleOverrideUrl(url: String?): Boolean {
                Timber.d("[handleOverrideUrl] url: $url")
                val uri = Uri.parse(url)

                when (uri.path) {
                    "/", "/web/main" -> {
                        mainViewModel.showMainPage()
                        return true
                    }

                    "/web/waccount/wAccountLogin" -> {
                        // With a provider parameter, a dialog explains that the SNS account
                        // already exists. Its first handler returns to login with the tapped URL.
                        // Its second handler opens the v2 register page with the socialKey, or an
                        // empty value when it is missing, and adds "&isPass=true" after
                        // appendQueryParam's result. Without a provider, login is entered
                        // directly. The WebView loads neither URL itself.
                        val provider = uri.getQueryParameter("provider")
                        if (provider != null) {
                            dialogInterface.get().show(
                                DialogModel(
                                    getString(R.string.sns_already_dialog_body, provider),
                                    getString(R.string.sns_login_dialog_title),
                                    {
                                        Timber.v("WEB_REGISTER_TYPE ${this@JoinWebFragment}")
                                        mainViewModel.handleLoginReturn(url)
                                    },
                                    {
                                        val socialKey =
                                            uri.getQueryParameter("socialKey")
                                        val appendedUrl =
                                            "/web/waccount/register/type/v2".appendQueryParam("socialKey", socialKey ?: "", )
                                        val buildUrl = "$appendedUrl&isPass=true"
                                        Timber.v("WEB_REGISTER_TYPE $buildUrl")
                                        loadUrl(serverModeProvider.get().getAbsoluteUrl(buildUrl))
                                    },
                                    negativeButtonText = getString(R.string.sns_join_dialog_button),
                                ),
                            )
                            return true
                        }
                        mainViewModel.handleLoginReturn(url)
                        return true
                    }

                    "/web/waccount/wAccountRegistFinish" -> {
                        Timber.i("[WEB] WEB_REGISTER_FINISH")
                        // Starts a login with the reward flag, but returns false so the WebView
                        // still loads the finish page while the login runs.
                        joinWebViewModel.loginFromWebUrl(url, reward = true) {
                            updatePush(true)
                        }
                        return false
                    }
                }
                val activity = activity
                // With no activity to launch from, or no URL, the WebView is left to load the URL
                // itself.
                if (activity == null || url == null) {
                    return false
                }
                if (url.contains("/web/equity/campaign/") ||
                    url.contains("/web/campaign/detail/") ||
                    url.contains("/web/wcomingsoon/rwd/")
                ) {
                    // Campaign and coming-soon URLs open ContentsActivity, reordered to front, and
                    // the hosting activity is finished 500 ms later. The captured local activity
                    // is finished even if the fragment detaches during the delay.
                    ContentsActivity.start(activity, url, "", flag = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                    binding.wvJoinWeb.postDelayed(
                        {
                            activity.finish()
                        },
                        500L,
                    )
                    return true
                }

                // For every other URL, DeepLinkRouter's answer becomes the override result, so the
                // WebView loads the URL only when the router returns false.
                return DeepLinkRouter.moveToNativePage(activity, url, true)
            }
        }

        binding.wvJoinWeb.webChromeClient = object : WebChromeClient() {
            // Does nothing after onDestroyView has set isDestroyed. Otherwise the header title and
            // floating buttons are updated only when a title is present and the page URL is not
            // blank.
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)

                Timber.d("[onReceivedTitle] title : $title isDestroyed : $isDestroyed")

                if (isDestroyed) return

                val url: String = view?.url ?: ""

                if (title != null && url.isNotBlank()) {
                    headerInterface?.run {
                        setTitle(title)
                    }
                    updateFloatingButtons(url)
                }
            }

            // Returns true on every path, which tells the WebView this fragment now owns the
            // callback and must answer it. Any earlier pending callback is answered with null
            // first, so that request ends before the new one is stored. The camera is offered only
            // when an app handles ACTION_IMAGE_CAPTURE and the temp file could be created; any
            // failure during that step leaves just the image picker.
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?,
            ): Boolean {
                if (this@JoinWebFragment.filePathCallback != null) {
                    this@JoinWebFragment.filePathCallback?.onReceiveValue(null)
                }
                this@JoinWebFragment.filePathCallback = filePathCallback

                var takePictureIntent: Intent? = null
                val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

                if (captureIntent.resolveActivity(binding.wvJoinWeb.context.packageManager) != null) {
                    // Offer the camera only when the photo file could be created
                    try {
                        val photoFile = createImageFile()
                        mCameraPhotoPath = "file:" + photoFile.absolutePath
                        takePictureIntent = captureIntent.putExtra(
                            MediaStore.EXTRA_OUTPUT,
                            Uri.fromFile(photoFile),
                        )
                    } catch (ex: Exception) {
                    }
                }

                // When detached, this answers the callback with null and returns true without
                // showing a chooser.
                val activity = activity ?: run {
                    this@JoinWebFragment.filePathCallback = null
                    filePathCallback?.onReceiveValue(null)
                    return true
                }

                val contentSelectionIntent = Intent(Intent.ACTION_GET_CONTENT)
                contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE)
                contentSelectionIntent.type = "image/*"

                // An empty array when there is no camera intent, so EXTRA_INITIAL_INTENTS adds
                // nothing to the chooser.
                val intentArray: Array<Intent?> =
                    if (takePictureIntent != null) {
                        arrayOf(takePictureIntent)
                    } else {
                        arrayOfNulls(0)
                    }

                val chooserIntent = Intent(Intent.ACTION_CHOOSER)
                chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent)
                chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser")
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray)

                // Started on the activity with request code 2, not on the fragment. The answer
                // reaches the stored callback through setFileCallback, which the
                // Callback.SetDataCallback events drive.
                activity.startActivityForResult(chooserIntent, 2)

                return true
            }
        }

        val webSetting = binding.wvJoinWeb.settings
        webSetting.apply {
            javaScriptEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
            cacheMode = WebSettings.LOAD_NO_CACHE // disable cache
            setAllowFileAccess(true)
            // The suffix is concatenated without a separator, so any spacing has to be part of
            // wadizUserAgent itself.
            userAgentString = userAgentString + this@JoinWebFragment.wadizUserAgent
            domStorageEnabled = true
        }

        // "WebInterface" and "Invest" are the global names page script uses to call these objects.
        binding.wvJoinWeb.addJavascriptInterface(
            webJsInterface,
            "WebInterface",
        )
        binding.wvJoinWeb.addJavascriptInterface(
            investJsInterface,
            "Invest",
        )

        cookieHelper.setThirdPartyCookies(binding.wvJoinWeb)

        // A relative path is turned into an absolute URL by serverModeProvider. With no arguments,
        // the registration intro path is used.
        val openUrl = arguments?.getString("WADIZ_OPEN_URL") ?: "/web/waccount/wAccountRegistIntro"
        val url = serverModeProvider.get().getAbsoluteUrl(openUrl)

        val builtUri = Uri.parse(url)

        // returnURL is added only when the start URL has none and MainViewModel holds one. For
        // example, an intro URL plus returnUrl "/a" gets a returnURL parameter, while a URL that
        // already carries "returnURL=" is kept unchanged.
        val builtUrl = if (builtUri != null &&
            builtUri.getQueryParameter("returnURL") == null
        ) {
            mainViewModel.returnUrl?.let {
                url.appendQueryParam("returnURL", it)
            } ?: url
        } else {
            url
        }
        Timber.i("[WEB] URL : $builtUrl")
        // A stored POST parameter takes precedence: the ViewModel opens the join page and the
        // method returns, so builtUrl is not loaded.
        arguments?.getParcelable<RequestSocialKeyParameter>("POST_PARAMETER")?.apply {
            joinWebViewModel.moveToJoinPage(this)
            return
        }

        loadUrl(
            builtUrl,
            mapOf(
                "nsi" to dataManager.loadSessionId(),
            ),
        )
    }

    /**
     * The load is wrapped in a Single observed on the main thread, so callers on other threads,
     * such as bridge callbacks, still reach the WebView on the main thread. The subscription is
     * added to disposable, and errors are only logged. With headers, each entry is sent with the
     * request; callers here pass "nsi" with the stored session id.
     */
    private fun loadUrl(
        url: String,
        additionalHttpHeaders: Map<String, String>? = null,
    ) {
        disposable += Single
            .just(binding.wvJoinWeb)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    if (additionalHttpHeaders != null) {
                        it.loadUrl(url, additionalHttpHeaders)
                    } else {
                        it.loadUrl(url)
                    }
                },
                {
                    Timber.e(it)
                },
            )
    }

    /**
     * Skipped when the fragment is detached or the activity is finishing. The body is sent as the
     * UTF-8 bytes of postData, which is Kotlin's default for toByteArray.
     */
    private fun postUrl(url: String, postData: String) {
        Timber.d("[postUrl] url: %s, postData: %s", url, postData)
        val activity = activity
        if (activity != null && !activity.isFinishing) {
            binding.wvJoinWeb.postUrl(url, postData.toByteArray())
        }
    }

    /**
     * With no app config, or no floating-button entry for this URL, both buttons are hidden.
     * Otherwise a button is hidden only when its flag is exactly false, so a null flag leaves the
     * button shown.
     */
    private fun updateFloatingButtons(url: String) {
        val contentsAppConfig = joinWebViewModel
            .appConfig
            .value

        with(contentsAppConfig?.getAppInfoFloatingButton(url)) {
            if (this == null) {
                mainViewModel.setInquireHidden(true)
                mainViewModel.setTopHidden(true)
            } else {
                mainViewModel.setInquireHidden(showInquireButton == false)
                mainViewModel.setTopHidden(showTop == false)
            }
        }
    }

    /**
     * Writes the code straight into mainViewModel.tabPosition. Callers here pass 2 or 3 from
     * onPageFinished, or any Int delivered by live event 261.
     */
    fun setTabResult(resultCode: Int) {
        mainViewModel.tabPosition
            .value = resultCode
    }

    // 특정 url 로 이동 시키기 위함
    fun setUrlString(urlString: String) {
        val url = serverModeProvider.get().getAbsoluteUrl(urlString)
        val currentUrl = binding.wvJoinWeb.url
        if (currentUrl != null) {
            if (currentUrl.contains(urlString)) {
                Timber.d("[setUrlString] prevent load duplicate url")
                return
            }
            try {
                // 현재 URL이 메인 페이지일 경우에만 duplicate 비교
                if ("/web/wmain" == urlString &&
                    URL(currentUrl).path.length <= 1
                ) {
                    Timber.d("[setUrlString] prevent load duplicate main page")
                    return
                }
            } catch (e: MalformedURLException) {
                Timber.e(e)
            }
        }
        loadUrl(url)
    }

    private fun updatePush(resetPushOn: Boolean = false) {
        // Does nothing until onPostMessage has stored options. The stored JSON array is parsed
        // with Moshi and only its string entries are passed on, so '["a",1]' sends ["a"]. With
        // resetPushOn, the options are cleared afterwards so the same options are sent only once.
        val option = joinWebViewModel.pushOptions ?: return
        Timber.i("[WEB] UPDATE PUSH")
        val listMapParam = Types.newParameterizedType(List::class.java, String::class.java)
            ?.run {
                Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter<List<*>>(this)
            } ?: Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(List::class.java)
        listMapParam.fromJson(
            option,
        )?.also {
            eventAlarm.updatePush(dataManager, it.filterIsInstance<String>())
        }
        if (resetPushOn) {
            joinWebViewModel.pushOptions = null
        }
    }

    /**
     * A non-OK result, or no pending callback, gives null. An OK result with a data string gives
     * that single URI. An OK result without one, as a camera capture writing to EXTRA_OUTPUT may
     * return, gives the stored "file:" photo path, or null if none was made. The callback is
     * cleared in every case, so a second result finds nothing to answer.
     */
    private fun setFileCallback(resultCode: Int, data: Intent?) {
        Timber.d("[setFileCallback] data: $data, mCameraPhotoPath: $mCameraPhotoPath, mFilePathCallback: $filePathCallback")
        val results = if (filePathCallback != null) {
            if (resultCode == Activity.RESULT_OK) {
                val dataString = data?.dataString
                val item =
                    if (dataString != null) {
                        arrayOf(Uri.parse(dataString))
                    } else {
                        null
                    }
                item ?: run {
                    mCameraPhotoPath?.let {
                        arrayOf(Uri.parse(it))
                    }
                }
            } else {
                null
            }
        } else {
            null
        }

        filePathCallback?.onReceiveValue(results)
        filePathCallback = null
    }

    @Throws(IOException::class)
    private fun createImageFile(): File {
        // The current time in milliseconds is the file-name prefix; createTempFile adds its own
        // unique characters and the ".png" suffix in picturesDir. An IOException here is caught in
        // onShowFileChooser, which then offers no camera.
        val imageFileName = System.currentTimeMillis().toString()
        return File.createTempFile(imageFileName, ".png", path.picturesDir)
    }

    private fun showLogoutDialog() {
        // Returns when detached or when the activity is finishing. The dialog cannot be cancelled,
        // so only its OK button, which also selects the home tab, closes it.
        if (activity == null || requireActivity().isFinishing) {
            return
        }

        val commonDialog = CommonDialog2(requireActivity(), false, R.string.dialog_msg_signoff)
        commonDialog.setOkListener {
            commonDialog.dismiss()
            selectHomeTab()
        }
        commonDialog.setCancelable(false)
        commonDialog.show()
    }

    private fun showDialogWithMessage(message: String, applyFunction: (() -> Unit)? = null) {
        // show dialog with string message
        val dialog = showMessageDialog(message)
        // The optional action runs before the dialog is dismissed. Event 264 uses this to go back
        // after the user confirms.
        dialog.setOkListener {
            applyFunction?.let { it() }
            dialog.dismiss()
        }
    }

    // Event codes 257..265 are posted to this screen as live events
    override fun onLiveEvent(event: Int, data: Any?) {
        // Handled in the view's lifecycle scope on the main thread. Event 259 posts a form only
        // when the Pair holds two strings, 260 and 264 show message dialogs, 261 and 263 require
        // Int data, and 265 loads a string URL with the session header. Data of the wrong type is
        // ignored for the checked cases.
        viewLifecycleOwner.lifecycleScope.launch {
            when (event) {
                257 -> showLogoutDialog()
                258 -> showLoginError()
                259 -> {
                    val pair = data as Pair<*, *>
                    val params = if (pair.first is String && pair.second is String) {
                        (pair.first as String) to (pair.second as String)
                    } else {
                        null
                    }
                    if (params != null) {
                        postUrl(params.first, params.second)
                    }
                }
                260 -> if (data is String) {
                    showDialogWithMessage(data)
                }
                261 -> if (data is Int) {
                    setTabResult(data)
                }
                262 -> dismissLoading()
                263 -> if (data is Int) {
                    handleErrorCode(data)
                }
                264 -> if (data is String) {
                    showDialogWithMessage(data) {
                        activity?.onBackPressed()
                    }
                }
                265 -> if (data is String) {
                    loadUrl(
                        data,
                        mapOf(
                            "nsi" to dataManager.loadSessionId(),
                        ),
                    )
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Timber.d("[onActivityResult] requestCode: %s, resultCode: %s, data: %s", requestCode, resultCode, data)
        // 50000 is the Google sign-in result (GoogleLogin's request code). Every other request code goes to
        // the Facebook handler.
        when (requestCode) {
            50000 -> joinWebViewModel.loginGoogle(resultCode, data)
            else -> joinWebViewModel.handleFacebookResult(requestCode, resultCode, data)
        }
        // super runs after the login routing, so the base class still sees every result, including
        // the ones handled above.
        super.onActivityResult(requestCode, resultCode, data)
    }
}
