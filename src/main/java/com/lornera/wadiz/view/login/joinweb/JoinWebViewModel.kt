/*
 * Bridges social sign-in and web-session login into native login state for a web-based sign-up
 * screen. Google, Facebook, Naver and Kakao results arrive as SocialMediaInfo and go to
 * requestAlreadySigned. That method calls the server's social login and saves the auth key on
 * success. For certain result codes it instead fetches a social key and emits a join-page URL. Web
 * pages are logged in by reading the sid and loginToken cookies and exchanging them through
 * webToNativeLogin. Outcomes reach the UI only as numbered events through the delegated UiEvents,
 * and every Rx subscription is added to the shared disposables.
 */
package com.lornera.wadiz.view.login.joinweb

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.codes.ServerResultCode
import com.lornera.wadiz.R
import com.lornera.wadiz.analytics.BrazeInterface
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.data.DataManagerImpl
import com.lornera.wadiz.data.repository.RemoteConfigRepository
import com.lornera.wadiz.model.ContentsAppConfig
import com.lornera.wadiz.network.dto.ContentsAppConfigModel
import com.lornera.wadiz.network.dto.ResponseLogIn
import com.lornera.wadiz.network.dto.login.RequestSocialKeyParameter
import com.lornera.wadiz.network.dto.vo.SocialMediaInfo
import com.lornera.wadiz.view.base.BaseRxViewModel
import com.lornera.wadiz.view.main.web.BrazeAnalyticsUseCase
import com.lornera.wadiz.view.main.web.GaAnalyticsUseCase
import app.web2.CookieStore2
import app.ui.base.UiEvents
import app.ext.toArrayList
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import app.deeplink.ServerEnvironment
import social.login.SocialLogin

/**
 * The analytics use cases are Providers, so a GaAnalyticsUseCase or BrazeAnalyticsUseCase instance
 * is only obtained when a message is actually sent. postEmptyIntEvent and trackCode come from the
 * UiEvents delegate liveEventInterface.
 */
class JoinWebViewModel(
    private val dataManager: DataManager,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val brazeInterface: BrazeInterface,
    private val cookieHelper: CookieStore2,
    private val serverMode: ServerEnvironment.ServerMode,
    liveEventInterface: UiEvents,
    private val gaUseCase: Provider<GaAnalyticsUseCase>,
    private val brazeUseCase: Provider<BrazeAnalyticsUseCase>
) : BaseRxViewModel(),
    UiEvents by liveEventInterface {

    companion object {
        /**
         * Compared exactly against the parsed URI path in isAllowedUrl, so a trailing slash or any
         * other spelling does not count as this path.
         */
        private const val JOIN_EQUITY_PATH = "/web/waccount/equity/join"
    }

    /**
     * Must be assigned before handleFacebookResult or any login method runs; otherwise Kotlin
     * throws UninitializedPropertyAccessException on first use.
     */
    lateinit var snsHelper: SocialLogin
    /**
     * Appended to serverMode.baseUrl to form moveToJoinPage's default url. If it is null or empty,
     * requestAlreadySigned never takes the join-page branch.
     */
    var joinPath: String? = "/web/waccount/register/type/v2"
    /**
     * Passed to getSocialTerms in loginKakao and URL-encoded into the join-page URL as returnURL.
     */
    var returnUrl: String? = null
    var pendingUrl: String? = null
    /** The web page's push options (a JSON array string) until JoinWebFragment applies them. */
    var pushOptions: String? = null
    /**
     * Written only from the init subscription below. If loading the assets fails, it is never set.
     */
    private val _appConfig = MutableLiveData<ContentsAppConfig>()
    val appConfig: MutableLiveData<ContentsAppConfig>
        get() = _appConfig

    init {
        // Runs once at construction. The assets are read on the io scheduler and delivered on the
        // main thread, where LiveData.setValue must be called. Errors are only logged.
        val disposable = remoteConfigRepository.getAppConfigAssetsForRx()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ assets: ContentsAppConfigModel ->
                _appConfig.setValue(
                    ContentsAppConfig(
                        assets
                    )
                )
            }
            ) { throwable: Throwable? ->
                Timber.e(
                    throwable
                )
            }
        disposables += disposable
    }

    /**
     * Called from doOnSuccess on the io thread, before results are handed to the main thread, so
     * the auth key is stored before the UI sees a success. Storage goes through
     * DataManagerImpl.getInstance, not the injected dataManager. Only web-session logins pass
     * webToNative = true, which also logs the user into Braze and records that the external id was
     * sent.
     */
    private fun saveLogin(context: Context, responseLogIn: ResponseLogIn, webToNative: Boolean = false) {
        val instance = DataManagerImpl.getInstance(context)
        instance.saveAuthKey(responseLogIn.authKey)
        instance.setResponseLogin(responseLogIn)
        if (webToNative) {
            brazeInterface.login(responseLogIn.userId)
            instance.saveBrazeExternalIdSent()
        }
    }

    /**
     * The use case is resolved inside the coroutine each time a message is sent.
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

    // The equity join page is only accepted when it carries a secKey.
    private fun isAllowedUrl(url: String): Boolean {
        // Every path other than JOIN_EQUITY_PATH is accepted. A secKey with an empty value, as in
        // "?secKey=", still counts, because getQueryParameter returns "" rather than null.
        val uri = Uri.parse(url)
        val path = uri.path
        if (JOIN_EQUITY_PATH != path || JOIN_EQUITY_PATH == path
            && uri.getQueryParameter("secKey") != null
        ) {
            return true
        }
        return false
    }

    private fun parseCookie(cookie: String): Map<String, String> {
        // Segments without "=" are skipped. limit = 2 keeps later "=" in the
        // value, so "a=b=c" maps a to "b=c". If a name repeats, associate keeps the last value.
        return cookie.split(";")
            .map { it.trim().split("=", limit = 2) }
            .filter { it.size == 2 }
            .associate { it[0] to it[1] }
    }

    /**
     * messageId is a string resource id carried by event 263. throwable may be null, as in
     * loginGoogle's cancelled case.
     */
    private fun showError(throwable: Throwable? = null, messageId: Int) {
        postEmptyIntEvent(262)
        trackCode(263, messageId)
        Timber.e(throwable)
    }

    private fun requestAlreadySigned(socialMediaInfo: SocialMediaInfo) {
        Timber.d("[requestAlreadySigned] provider: %s", socialMediaInfo.provider)
        // Provider, access token, id token and refresh token all go to the server. The reply is
        // handled on the main thread.
        val subscribe = dataManager
            .loginSocial(
            socialMediaInfo.token,
            socialMediaInfo.provider, socialMediaInfo.idToken, socialMediaInfo.refreshToken
        )
            .subscribeOn(Schedulers.io())
            .doOnSuccess { responseLogIn ->
                if (responseLogIn.isSuccess) {
                    // Only a successful response is stored. A failed one passes through unchanged
                    // to the branch logic below.
                    saveLogin(context, responseLogIn)
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ responseLogIn ->
                postEmptyIntEvent(262)
                // Event 262 is posted before every outcome. Success gives 257. JOIN_VALID,
                // EMAIL_NOT_VALID or SAME_EMAIL with a non-empty joinPath leads to the join page.
                // Any other code sends the server's returnMsg with event 260.
                if (responseLogIn.isSuccess) {
                    postEmptyIntEvent(257)
                } else if ((ServerResultCode.JOIN_VALID.code == responseLogIn.returnCode
                            || ServerResultCode.EMAIL_NOT_VALID.code == responseLogIn.returnCode
                            || ServerResultCode.SAME_EMAIL.code == responseLogIn.returnCode)
                    && !TextUtils.isEmpty(joinPath)
                ) {
                    // idToken is preferred over token. If both are null, nothing is emitted after
                    // event 262.
                    var token = socialMediaInfo.idToken
                    if (token == null) {
                        token = socialMediaInfo.token
                    }
                    if (token != null) {
                        moveToJoinPage(
                            RequestSocialKeyParameter(
                                token,
                                socialMediaInfo.refreshToken,
                                socialMediaInfo.provider
                            )
                        )
                    }
                } else {
                    trackCode(260, responseLogIn.returnMsg)
                }
            }) { throwable: Throwable ->
                postEmptyIntEvent(262)
                Timber.e(throwable)
                // A null localizedMessage becomes "", so event 260 always carries a string.
                trackCode(260, throwable.localizedMessage?: "")
            }
        disposables += subscribe
    }

    /**
     * Only catches exceptions thrown while building the subscription. Errors emitted inside the Rx
     * chain go to requestAlreadySigned's error consumer instead.
     */
    fun requestAlreadySignedSafely(socialMediaInfo: SocialMediaInfo) {
        try {
            requestAlreadySigned(socialMediaInfo)
        } catch (t: Exception) {
            Timber.e(t)
            postEmptyIntEvent(262)
            trackCode(263, R.string.login_error)
        }
    }

    private fun loginWithWebSession(
        webSessionId: String,
        loginToken: String,
        onSuccess: (ResponseLogIn) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // onSuccess receives the response even when isSuccess is false, so callers must check it
        // themselves. Saving happens only for successful responses.
        val disposable = dataManager.webToNativeLogin(webSessionId, loginToken)
            .subscribeOn(Schedulers.io())
            .doOnSuccess { responseLogIn ->
                if (responseLogIn.isSuccess) {
                    saveLogin(context, responseLogIn, true)
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(onSuccess, onError)
        disposables += disposable
    }

    fun loginFromUrl(
        url: String,
        f: (ResponseLogIn) -> Unit,
        e: (Throwable) -> Unit
    ) {
        Timber.d("[WEB] $url")
        // If no cookie string exists for the url, the method returns without posting any event or
        // calling f or e.
        val cookie = cookieHelper.getCookie2(url)
        cookie?.let { cookie ->
            val cookieMap = parseCookie(cookie)
            Timber.d("cookiemap: ${cookieMap.keys} ")
            // For example, "sid=1; loginToken=x" starts a login. If either value is missing or
            // empty, event 258 is posted and neither callback ever runs.
            val sid = cookieMap["sid"] ?: ""
            val token = cookieMap["loginToken"] ?: ""
            Timber.d("[WEB] sid set: ${sid.isNotEmpty()}, token set: ${token.isNotEmpty()}")
            if (sid.isEmpty() || token.isEmpty()) {
                postEmptyIntEvent(258)
            } else {
                loginWithWebSession(sid, token, f, e)
            }
        }
    }

    /**
     * A null or disallowed url does nothing. A successful login tracks event 261 with 2, then
     * invokes successCallback. A failed response or an error posts 258 only when reward is true,
     * although loginFromUrl still posts 258 for missing cookies regardless of reward.
     */
    fun loginFromWebUrl(
        url: String?,
        reward: Boolean,
        successCallback: (() -> Unit)?
    ) {
        Timber.d("[WEB] $url")
        if (url != null && isAllowedUrl(url)) {
            loginFromUrl(
                url,
                f = { responseLogin ->
                    if (responseLogin.isSuccess) {
                        trackCode(261, 2)
                        successCallback?.invoke()
                    } else if (reward) {
                        postEmptyIntEvent(258)
                    }
                },
                e = { throwable ->
                    Timber.e(throwable)
                    if (reward) {
                        postEmptyIntEvent(258)
                    }
                }
            )
        }
    }

    fun handleFacebookResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // Returns whatever snsHelper reports for this Facebook activity result.
        return snsHelper.handleActivityResult(
            "TYPE_FACEBOOK",
            requestCode,
            resultCode,
            data
        )
    }

    fun loginGoogle(resultCode: Int, data: Intent?) {
        // Any result other than RESULT_OK skips the provider call and shows the Google error
        // without a throwable.
        if (resultCode == Activity.RESULT_OK) {
            snsHelper.login(
                "TYPE_GOOGLE",
                data,
                disposables,
                ::requestAlreadySigned,
                { o: Throwable -> showError(o, R.string.login_error_on_google) }
            )
        } else {
            showError(messageId = R.string.login_error_on_google)
        }
    }

    fun loginFacebook() {
        // Success is delivered on the main thread straight into requestAlreadySigned. Failure
        // posts 262, then the Facebook error message with event 263.
        disposables.add(
            snsHelper.login("TYPE_FACEBOOK")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { socialMediaInfo: SocialMediaInfo -> requestAlreadySigned(socialMediaInfo) }
                ) { throwable: Throwable ->
                    postEmptyIntEvent(262)
                    Timber.e(throwable)
                    trackCode(263, R.string.login_error_on_facebook)
                })
    }

    fun loginNaver() {
        // Naver needs no incoming Intent, so null is passed, unlike Google and Kakao.
        snsHelper.login(
            "TYPE_NAVER",
            null,
            disposables,
            ::requestAlreadySigned
        ) { o: Throwable ->
            showError(
                o,
                R.string.login_error_on_naver
            )
        }
    }

    fun loginKakao() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The terms lookup runs on IO. Its termsTags travel to the Kakao login inside a
                // fresh Intent extra. A failure in the lookup or in starting the login shows the
                // Kakao error on the main thread.
                val datas = dataManager.getSocialTerms(returnUrl).datas
                val termsTags = datas.termsTags

                withContext(Dispatchers.Main) {
                    val intent = Intent()
                    intent.putStringArrayListExtra("EXTRA_KAKAO_SERVICE_TERMS", termsTags.toArrayList())

                    snsHelper.login(
                        "TYPE_KAKAO",
                        intent,
                        disposables,
                        this@JoinWebViewModel::requestAlreadySigned
                    ) { throwable: Throwable  ->
                        this@JoinWebViewModel.showError(
                            throwable,
                            R.string.login_error_on_kakao
                        )
                    }
                }
            } catch (e: Exception) {
                Timber.e(e)
                withContext(Dispatchers.Main) {
                    this@JoinWebViewModel.showError(
                        e,
                        R.string.login_error_on_kakao
                    )
                }
            }
        }
    }

    /**
     * The default url is serverMode.baseUrl followed by joinPath. For a url U, social key K and
     * return URL R, event 265 carries "U?socialKey=K&returnURL=R", with K and R URL-encoded.
     */
    fun moveToJoinPage(
        requestSocialKeyParameter: RequestSocialKeyParameter,
        url: String = serverMode.baseUrl + joinPath
    ) {
        // The social key is fetched on IO, and event 265 is emitted on Main. A null refreshToken
        // or providerType is sent as "". A failure emits event 264 with the exception message, or
        // "" if the message is null.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val socialKey = dataManager.getSocialKey(
                    requestSocialKeyParameter.accessToken,
                    requestSocialKeyParameter.refreshToken.orEmpty(),
                    requestSocialKeyParameter.providerType.orEmpty()
                )
                    withContext(Dispatchers.Main) {
                        trackCode(
                            265,
                            "$url?socialKey=${Uri.encode(socialKey.datas.socialKey)}&returnURL=${Uri.encode(returnUrl)}"
                        )
                    }
            } catch (e: Exception) {
                Timber.e(e)

                withContext(Dispatchers.Main) {
                    trackCode(264, e.message ?: "")
                }
            }
        }
    }
}
