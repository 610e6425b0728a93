/*
 * Runs the login screen's email and social sign-in flows and reports each outcome back through
 * LoginView. Each social button starts a provider login on snsHelper. A successful provider login
 * gives a SocialMediaInfo, which requestProtocolLogin sends to the server. Email login skips the
 * provider step and calls DataManager.login directly. Both paths end in subscribeSocialLogin,
 * where a successful response is saved and tracked before the UI is told. The remote
 * feature-control stream, read in init, separately drives the benefit popper LiveData.
 */
package app.login

import app.analytics.Tracker
import app.codes.ServerResultCode
import app.deeplink.InputFormatter
import app.ext.toArrayList
import app.filter.GetKakaoUserUseCase
import app.ui.base.UiEvents
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lornera.wadiz.R
import com.lornera.wadiz.analytics.BrazeInterface
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.data.DataManagerImpl
import com.lornera.wadiz.data.repository.RemoteConfigRepository
import com.lornera.wadiz.model.GaLogEventModel
import com.lornera.wadiz.network.dto.ResponseLogIn
import com.lornera.wadiz.network.dto.login.RequestSocialKeyParameter
import com.lornera.wadiz.network.dto.vo.SocialMediaInfo
import com.lornera.wadiz.network.remoteconfig.Features
import com.lornera.wadiz.network.remoteconfig.LoginBenefitPopper
import com.lornera.wadiz.sns.naver.WadizNaverException
import com.lornera.wadiz.view.base.BaseRxViewModel
import com.lornera.wadiz.view.main.home.mypage.BounceValue
import social.login.SocialLogin
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class LoginNewViewModel(
    private val loginNewInterface: LoginView,
    private val wadizAppAPIInterface: DataManager,
    private val eventInterface: UiEvents,
    private val brazeInterface: BrazeInterface,
    private val appsFlyer: Tracker,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val kakaoUserUseCase: GetKakaoUserUseCase,
) : BaseRxViewModel(), UiEvents by eventInterface {

    companion object {}

    /**
     * Must be assigned before any login, result-handling or logout method runs, because each of
     * them dereferences it and an unset lateinit throws.
     */
    lateinit var snsHelper: SocialLogin
    /**
     * Passed unchanged to getSocialTerms when Kakao login starts, so it must be set before
     * loginKakao if a specific terms set is needed. It may stay null.
     */
    var socialTermsCode : String? = null

    /**
     * Exposes the shared lock flag held by DataManager. onLoginResponse sets it when the server
     * reports too many password attempts.
     */
    val passwordLock : MutableStateFlow<Boolean> = wadizAppAPIInterface.passwordLock

    val loginBenefitPopper = MutableLiveData<LoginBenefitPopper?>()

    val mypageState = MutableLiveData<BounceValue>()
    val mypageSimpleState = MutableLiveData<BounceValue>()

    init {
        // Every feature-control emission replaces all three LiveData values on the main thread.
        // Errors are only logged, so the states stay unset if the stream fails before its first
        // value.
        disposables += remoteConfigRepository
            .featureControlsForRx()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { applyFeatures(it) },
                { Timber.e(it) })
    }

    private fun applyFeatures(features: Features) {
        // Visibility is false when the feature has no loginBenefitPopper entry. The two states
        // differ only in their first bounce value.
        mypageState.value = BounceValue(
            values = arrayOf(0f, 10f, 6f, 2f),
            visible = features.loginBenefitPopper?.isOn ?: false
        )
        mypageSimpleState.value = BounceValue(
            values = arrayOf(.5f, 10f, 6f, 2f),
            visible = features.loginBenefitPopper?.isOn ?: false
        )
        loginBenefitPopper.value = features.loginBenefitPopper
    }

    /**
     * The auth key is stored before the whole response, so anything reading the key after
     * setResponseLogin finds it present.
     */
    private fun saveLoginResult(result: ResponseLogIn) {
        wadizAppAPIInterface.apply {
            saveAuthKey(result.authKey)
            setResponseLogin(result)
        }
    }

    fun handleGoogleResult(resultCode: Int, data: Intent?) {
        // Any result other than RESULT_OK is treated like a failed login: the social buttons are
        // reset and the empty-input toast is shown, the same as when snsHelper.login errors.
        if (resultCode == Activity.RESULT_OK) {
            disposables.add(
                snsHelper.login("TYPE_GOOGLE", data)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ requestProtocolLogin(it) }) {
                        loginNewInterface.startSocialLogin()
                        loginNewInterface.showEmptyInputToast()
                    }
            )
        } else {
            loginNewInterface.startSocialLogin()
            loginNewInterface.showEmptyInputToast()
        }
    }

    private fun handleException(throwable: Throwable) {
        // Runs first so the social login UI is reset whatever the error type. The message shown
        // then depends on the error: the user_cancel message from a WadizNaverException, for
        // example, shows the cancelled notice, and other errors of that type show the failed
        // notice.
        loginNewInterface.startSocialLogin()

        if (throwable is WadizNaverException) {
            (throwable as? WadizNaverException)?.let {
                if (throwable.message == "user_cancel") {
                    loginNewInterface.showNetworkCancelled()
                } else {
                    loginNewInterface.showNetworkFailed()
                }
            }
        } else {
            // SSO 로그인 실패 메세지
            loginNewInterface.showFailMessage(context.getString(R.string.login_sso_login_failure_msg))
        }
    }

    /**
     * The throwable is ignored here. showProgress shows the network message dialog, which its
     * confirm button closes.
     */
    private fun onFacebookError(error: Throwable) {
        loginNewInterface.startSocialLogin()
        loginNewInterface.showProgress()
    }

    private fun onGoogleCancel() {
        // Used as the completion of the Google logout in loginGoogle, so the account state is
        // refreshed and the helper disconnected after the logout finishes.
        loginNewInterface.refreshAccount()
        snsHelper.disconnect()
    }

    private fun requestEmailLogin(account: String, password: String) {
        var single: Single<ResponseLogIn>
        loginNewInterface.refreshAccount()

        single = wadizAppAPIInterface.login(account, password).observeOn(AndroidSchedulers.mainThread())
        // doAfterSuccess runs onLoginResponse only after the response has been handed downstream,
        // so the save in handleLoginSuccess has already run by then.
        single = single.doAfterSuccess { onLoginResponse(it) }

        subscribeSocialLogin(single)
    }

    private fun onLoginResponse(response: ResponseLogIn) {
        // Only the join-valid and max-attempts codes have extra handling here. Every other code,
        // and success, is left to handleSocialLoginResponse.
        if (ServerResultCode.JOIN_VALID.code == response.returnCode) {
            loginNewInterface.showLoginWarningToast()
        } else if (response.returnCode == ServerResultCode.MAX_PASSWORD_ATTEMPTS.code) {
            wadizAppAPIInterface.setPasswordLock()
        }
    }

    private fun requestProtocolLogin(result: SocialMediaInfo) {
        var single: Single<ResponseLogIn>

        // Both the id token and the refresh token are forwarded as given, even when null. Choosing
        // between the id token and the access token happens only later, when a warning needs a
        // social key.
        single = wadizAppAPIInterface.loginSocial(result.token, result.provider, result.idToken, result.refreshToken)
            .observeOn(AndroidSchedulers.mainThread())
        single = single.doAfterSuccess { handleSocialJoinValid(result, it) }

        subscribeSocialLogin(single, result)
    }

    private fun subscribeSocialLogin(single: Single<ResponseLogIn>, result: SocialMediaInfo? = null) {
        // doOnSuccess sits before the last observeOn, so the login is saved and tracked before
        // handleSocialLoginResponse updates the UI. The result argument is null for email login,
        // which leaves the SAME_EMAIL branch without a social key.
        disposables += single.subscribeOn(Schedulers.io())
            .doOnSuccess { handleLoginSuccess(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ handleSocialLoginResponse(result, it) }) { handleSocialLoginError(it) }
    }

    private fun handleLoginSuccess(response: ResponseLogIn) {
        // A failed response reaches the subscriber unsaved and untracked; only a successful one is
        // stored and tracked as af_login.
        if (response.isSuccess) {
            saveLoginResult(response)
            appsFlyer.track("af_login")
        }
    }

    private fun handleSocialLoginResponse(result: SocialMediaInfo?, response: ResponseLogIn) {
        loginNewInterface.startSocialLogin()

        if (response.isSuccess) {
            viewModelScope.launch {
                postEmptyStringEvent("EVT_SEND_KAKAO_USER")
                loginNewInterface.hideKeyboard()

                // 이메일 미인증 상태면 별도 처리
                if (response.emailAuth != "Y" ) {
                    loginNewInterface.showExitDialog()
                } else {
                    loginNewInterface.onLoginSuccess()
                }

                val externalId = response.userId
                brazeInterface.login(externalId)
                DataManagerImpl.getInstance(context).saveBrazeExternalIdSent()

            }
        } else {
            if (ServerResultCode.IVCDE.code == response.returnCode) {
                // Both fields are needed to build the reactivation URL, which is the secure key
                // appended directly to accessUrl. For example, an accessUrl of A/ and a key of k1
                // open A/k1.
                if (response.inactiveSecureKey != null && response.accessUrl != null) {
                    val url = StringBuilder(response.accessUrl).append(response.inactiveSecureKey).toString()
                    loginNewInterface.openUrl(url)
                } else {
                    loginNewInterface.showError(true, response.returnMsg)
                }
            } else if (ServerResultCode.SAME_EMAIL.code == response.returnCode) {

                // 동일한 이메일로 기가입한 계정이 존재하는 경우
                val key = result?.idToken ?: result?.token
                val socialKeyRequest: RequestSocialKeyParameter? = key?.let {
                    RequestSocialKeyParameter(key, result?.refreshToken, result?.provider)
                }
                // The elvis binds tighter than !=, so the flag is true unless the provider is
                // exactly "kakao". A missing provider also gives true.
                loginNewInterface.showLoginWarningToast(socialKeyRequest, result?.provider ?: "" != "kakao")
            } else {
                loginNewInterface.showError(true, response.returnMsg)
            }
        }
    }

    private fun handleSocialLoginError(throwable: Throwable) {
        // The UI shows the throwable's localized message directly, with no fallback text.
        Timber.e(throwable)
        loginNewInterface.startSocialLogin()
        loginNewInterface.showFailMessage(throwable.localizedMessage)
    }

    private fun handleSocialJoinValid(result: SocialMediaInfo, response: ResponseLogIn) {
        if (ServerResultCode.JOIN_VALID.code == response.returnCode) {
            // The id token is preferred; the access token is the fallback
            val socialKeyRequest: RequestSocialKeyParameter? = (result.idToken ?: result.token)?.let {
                RequestSocialKeyParameter(it, result.refreshToken, result.provider)
            }

            loginNewInterface.showLoginWarningToast(socialKeyRequest, result.provider != "kakao")
        }
    }

    fun logLoginEvent(loginType : String) {
        // The login type label is stored under the key "method" for the tracked login event.
        val params = Bundle().apply {
            putString("method", loginType)
        }
        trackCode(8201, GaLogEventModel("login", params))
    }

    fun handleFacebookResult(requestCode: Int, resultCode: Int, data: Intent?) =
        snsHelper.handleActivityResult("TYPE_FACEBOOK", requestCode, resultCode, data)

    fun loginFacebook() {
        logLoginEvent("페이스북")
        loginNewInterface.refreshAccount()
        // The helper takes the disposables container so that the provider login subscription is
        // cleared together with this view model's other subscriptions.
        snsHelper.login("TYPE_FACEBOOK",
            null,
            disposable = disposables,
            onSuccess = { requestProtocolLogin(it) },
            onError = { onFacebookError(it) })
    }

    fun loginNaver() {
        logLoginEvent("네이버")
        loginNewInterface.refreshAccount()
        snsHelper.login("TYPE_NAVER",
            null,
            disposable = disposables,
            onSuccess = { requestProtocolLogin(it) },
            onError = { handleException(it) })
    }

    fun loginGoogle() {
        logLoginEvent("구글")
        // Google sign-in starts with a logout, and the completion then refreshes and disconnects.
        // The actual sign-in result comes back later through handleGoogleResult.
        snsHelper.logout("TYPE_GOOGLE") { onGoogleCancel() }
    }

    fun loginKakao() {
        logLoginEvent("카카오")
        loginNewInterface.refreshAccount()
        // Terms are fetched off the main thread; the SDK login itself runs on the main thread
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The term tags are passed to the Kakao login in the intent, converted to an
                // ArrayList because putStringArrayListExtra requires one.
                val termsList = wadizAppAPIInterface.getSocialTerms(socialTermsCode).datas.termsTags
                withContext(Dispatchers.Main) {
                    val data = Intent().apply { putStringArrayListExtra("EXTRA_KAKAO_SERVICE_TERMS", termsList.toArrayList())}
                    snsHelper.login("TYPE_KAKAO",
                        data,
                        disposables,
                        onSuccess = { requestProtocolLogin(it) },
                        onError = { handleException(it)})
                }
            } catch (e: Exception) {
                Timber.e(e)
                withContext(Dispatchers.Main) {
                    handleException(e)
                }
            }
        }
    }

    fun loginApple(socialMediaInfo : SocialMediaInfo) {
        logLoginEvent("애플")
        // Only exceptions thrown while building and subscribing the request are caught here.
        // Errors from the network call arrive later through handleSocialLoginError.
        try {
            requestProtocolLogin(socialMediaInfo)
        } catch (e : Exception) {
            Timber.e(e)
        }

    }

    fun submitEmailLogin(id: String, pw: String) {
        // When the address fails the check, no request is made and only the invalid-email event is
        // posted.
        if (InputFormatter.isValidEmail(id)) {
            postEmptyStringEvent("EVT_SHOW_VALIDE_MAIL_LOGIN")
            requestEmailLogin(id, pw)
        } else {
            postEmptyStringEvent("EVT_SHOW_INVALID_EMAIL")
        }
    }
}
