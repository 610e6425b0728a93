/*
 * Links and unlinks the user's Facebook, Google, Kakao and Naver accounts from the profile screen,
 * refreshes email and mobile auth status, and mirrors each outcome into stored flags and onto the
 * attached view. Most actions build an Rx chain that runs the login or server call, saves flags in
 * doOnSuccess, then updates the view on the main thread; each subscription goes into disposables.
 * snsHelper and kakaoUseCase are lateinit, so they must be assigned before any link, unlink or
 * activity-result call. isLoading goes up when the user toggles a switch and is cleared by the
 * handlers, mostly 500 ms later through hideLoadingDelayed.
 */
package com.lornera.wadiz.view.common.myprofile

import android.content.Intent
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.viewModelScope
import app.kakao.KakaoUseCase
import app.kakao.MyProfileView
import app.kakao.StringProvider
import app.codes.ServerResultCode
import com.lornera.wadiz.R
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.network.dto.BaseResponse
import com.lornera.wadiz.network.dto.ResponseReturnTitle
import com.lornera.wadiz.network.dto.vo.SocialMediaInfo
import com.lornera.wadiz.view.base.BaseRxViewModel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import social.login.SocialLogin
import timber.log.Timber
import java.util.concurrent.TimeUnit

class MyProfileViewModel(
    private val dataManager: DataManager,
    private val string: StringProvider
) : BaseRxViewModel() {
    /**
     * value is the provider key sent to unlinkSocialMedia; the when blocks below list all four
     * subclasses, so a new subclass needs a branch in each of them.
     */
    sealed class SnsType(val value: String) {
        class FacebookSnsType : SnsType("facebook")
        class GoogleSnsType : SnsType("google")
        class KakaoSnsType : SnsType("kakao")
        class NaverSnsType : SnsType("naver")
    }

    /**
     * Every UI callback goes through view?., so results that arrive while view is null update
     * stored flags but not the screen.
     */
    var view: MyProfileView? = null
    val isLoading = ObservableBoolean(false)
    /**
     * Read from dataManager on every access, so it reflects an address saved by requestAuthInfo
     * without any extra refresh.
     */
    val email: String
        get() = dataManager.loadEmail()
    val realName: String
        get() = dataManager.getRealName()

    lateinit var snsHelper: SocialLogin
    lateinit var kakaoUseCase: KakaoUseCase

    /**
     * Only user-initiated changes raise isLoading and echo the new state to the view; calls with
     * isUserPressed false only log.
     */
    fun onSnsCheckChanged(id: Int, isUserPressed: Boolean, isChecked: Boolean) {
        Timber.i("[onSnsCheckChanged] id : $id, isUserPressed : $isUserPressed, isChecked : $isChecked")
        if (isUserPressed) {
            isLoading.set(true)
            view?.setItemChecked(id, isChecked)
        }
    }

    /**
     * The 500 ms delay keeps the progress indicator visible briefly after a result; the timer is
     * held in disposables, so clearing them cancels it.
     */
    fun hideLoadingDelayed() {
        disposables += Single.timer(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                isLoading.set(false)
            }, {
                Timber.e(it)
            })
    }

    /**
     * Fetches auth status, saves it on the io thread, then updates the view; isLoading is cleared
     * directly here rather than through hideLoadingDelayed.
     */
    fun requestAuthInfo() {
        disposables += dataManager.checkAuthInfo()
            .subscribeOn(Schedulers.io())
            .doOnSuccess {
                val authUserName = it.authUserName
                // Names of length 0 or 1 are neither stored nor shown; with length 2 or more the
                // email auth flag becomes "Y" and the name is saved as the email.
                if (authUserName.length > 1) {
                    storeEmailAuth("Y")
                    storeEmail(authUserName)
                }
                setMobileAuthed(it.isAuthMobile())
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.isSuccess) {
                    val authUserName = it.authUserName
                    if (authUserName.length > 1) {
                        view?.hideKeyboard()
                        view?.showEmail(authUserName)
                    } else {
                        // With no usable name the view only refreshes; the mobile auth branch
                        // below still runs.
                        view?.refresh()
                    }

                    if (it.isAuthMobile()) {
                        view?.setAuthAgreed()
                    } else {
                        view?.setAuthDisagreed()
                    }
                } else {
                    view?.showMessageDialog(it.returnMsg)
                }
                isLoading.set(false)
            }, {
                Timber.e(it)
                // Expired sessions close the screen and other errors show their message; isLoading
                // is reset even when view is null.
                view?.let { view ->
                    handleError(it,
                        onExpired = view::finishSelf,
                        onErrorUnknown = {
                            view.showMessageDialog(it.localizedMessage)
                        })
                }
                isLoading.set(false)
            })
    }

    /**
     * The type key must match the one passed to snsHelper.login, so the pending login can receive
     * this result.
     */
    fun onKakaoActivityResult(requestCode: Int, resultCode: Int, data: Intent?) =
        snsHelper.handleActivityResult("TYPE_KAKAO", requestCode, resultCode, data)

    fun onFacebookActivityResult(requestCode: Int, resultCode: Int, data: Intent?) =
        snsHelper.handleActivityResult("TYPE_FACEBOOK", requestCode, resultCode, data)

    /**
     * login gives provider tokens, requestLinkSocialMedia sends them to the server, the flag is
     * saved, and then the switch is updated on the main thread.
     */
    fun linkFacebook() {
        disposables += snsHelper.login("TYPE_FACEBOOK")
            .subscribeOn(Schedulers.io())
            .flatMap { requestLinkSocialMedia(it) }
            .doOnSuccess { handleFacebookLinkResult(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ handleFacebookLinkUi(it) }, { handleFacebookLinkError(it) })
    }

    private fun handleFacebookLinkResult(it: BaseResponse) {
        // Saves isSuccess directly, so a failed link also stores false.
        setFacebookLinked(it.isSuccess)
    }

    private fun handleFacebookLinkUi(it: BaseResponse) {
        val success = it.isSuccess
        view?.setSwitchChecked(success)
        if (!success) {
            view?.showMessageDialog(it.returnMsg)
        }

        hideLoadingDelayed()
    }

    private fun handleFacebookLinkError(it: Throwable) {
        Timber.e(it)
        view?.let { view ->
            handleError(
                it,
                onExpired = view::finishSelf,
                onErrorUnknown = { showFacebookLinkError(view) })
        }
        hideLoadingDelayed()
    }

    private fun showFacebookLinkError(view: MyProfileView) {
        // Unknown errors show the Facebook message and turn the switch off.
        view.showMessageDialog(context.getString(R.string.error_link_facebook))
        view.setSwitchChecked(false)
    }

    fun linkKakao() {
        // The try only catches exceptions thrown while the chain is built and subscribed; errors
        // emitted by the stream reach the onError lambda instead.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The lambda shows the success toast; when it runs is decided by kakaoUseCase.
                disposables += kakaoUseCase.linkKakao(listOf("SUSBA11")) {
                    view?.showToast(string.linkSuccessMessage())
                }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        val success = it.isSuccess

                        // The push switch follows isSuccess, so a failed link turns it off and
                        // shows returnMsg.
                        view?.setPushChecked(success)
                        if (!success) {
                            view?.showMessageDialog(it.returnMsg)
                        }
                        hideLoadingDelayed()

                    }, {
                        Timber.e(it)
                        view?.let { view ->
                            handleError(
                                it,
                                onExpired = view::finishSelf,
                                onErrorUnknown = { showBaseError(view) })
                        }

                        hideLoadingDelayed()
                    })
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    private fun showBaseError(view: MyProfileView) {
        view.showMessageDialog(context.getString(R.string.error_link_kakao))
        view.setPushChecked(false)
    }

    fun signOutSns() {
        snsHelper.logout()
    }

    fun linkNaver() {
        // No subscribeOn here, so login is subscribed on the caller's thread, unlike the Facebook
        // and Google flows.
        disposables += snsHelper.login("TYPE_NAVER")
            .flatMap { requestLinkSocialMedia(it) }
            .doOnSuccess { setNaverLinked(it.isSuccess) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ handleNaverLinkUi(it) }, { handleNaverLinkError(it) })
    }

    private fun handleNaverLinkUi(it: BaseResponse) {
        val success = it.isSuccess

        view?.setNotificationChecked(success)
        if (!success) {
            view?.showMessageDialog(it.returnMsg)
        }
        hideLoadingDelayed()
    }

    private fun handleNaverLinkError(it: Throwable) {
        Timber.e(it)
        view?.let { view ->
            handleError(
                it,
                onExpired = view::finishSelf,
                onErrorUnknown = { showNaverLinkError(view) })
        }

        hideLoadingDelayed()
    }

    private fun showNaverLinkError(view: MyProfileView) {
        view.showMessageDialog(context.getString(R.string.error_link_naver))
        view.setNotificationChecked(false)
    }

    fun linkGoogle(data: Intent?) {
        // The Google flow takes the sign-in result Intent as input, unlike Facebook and Naver.
        disposables += snsHelper.login("TYPE_GOOGLE", data)
            .subscribeOn(Schedulers.io())
            .flatMap { requestLinkSocialMedia(it) }
            .doOnSuccess { setGoogleLinked(it.isSuccess) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ handleGoogleLinkUi(it) }, { handleGoogleLinkError(it) })
    }

    private fun handleGoogleLinkUi(it: BaseResponse) {
        val success = it.isSuccess
        view?.setCheckedState(success)
        if (!success) {
            view?.showMessageDialog(it.returnMsg)
        }

        hideLoadingDelayed()
    }

    private fun handleGoogleLinkError(it: Throwable) {
        Timber.e(it)
        view?.let { view ->
            handleError(
                it,
                onExpired = view::finishSelf,
                onErrorUnknown = { showGoogleLinkError(view) })
        }
        hideLoadingDelayed()
    }

    private fun showGoogleLinkError(view: MyProfileView) {
        view.showMessageDialog(context.getString(R.string.error_link_google))
        view.setCheckedState(false)
    }

    fun isLoggedIn(): Boolean =
        dataManager.loadIsLogIn()

    /**
     * Matches the "Y" written by storeEmailAuth in requestAuthInfo; any other stored value counts
     * as not authed.
     */
    fun isEmailAuthed(): Boolean =
        dataManager.loadEmailAuth() == "Y"

    fun isFacebookLinked(): Boolean =
        dataManager.loadIsLinkedFacebook()

    fun isGoogleLinked(): Boolean =
        dataManager.loadIsLinkedGoogle()

    fun isKakaoLinked(): Boolean =
        dataManager.loadIsLinkedKakao()

    fun isNaverLinked(): Boolean =
        dataManager.loadIsLinkedNaver()

    private fun storeEmail(email: String) =
        dataManager.saveEmail(email)

    private fun storeEmailAuth(auth: String) =
        dataManager.saveEmailAuth(auth)

    private fun setFacebookLinked(linked: Boolean) =
        dataManager.saveIsLinkedFacebook(linked)

    private fun setGoogleLinked(linked: Boolean) =
        dataManager.saveIsLinkedGoogle(linked)

    private fun setKakaoLinked(linked: Boolean) =
        dataManager.saveIsLinkedKakao(linked)

    private fun setNaverLinked(linked: Boolean) =
        dataManager.saveIsLinkedNaver(linked)

    private fun setMobileAuthed(auth: Boolean) {
        dataManager.saveValidMobile(auth)
    }

    /**
     * Passes the four token fields straight to linkSocial. Because of observeOn, later steps run
     * on the main thread; doAfterSuccess fires only after downstream has taken the value, so the
     * success toast follows the caller's doOnSuccess flag save.
     */
    private fun requestLinkSocialMedia(socialMediaInfo: SocialMediaInfo): Single<BaseResponse> =
        dataManager.linkSocial(
            socialMediaInfo.token,
            socialMediaInfo.idToken,
            socialMediaInfo.refreshToken,
            socialMediaInfo.provider
        )
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterSuccess { handleLinkSocialResult(it) }

    private fun handleLinkSocialResult(it: BaseResponse) {
        if (it.isSuccess) {
            // A failed response shows no toast here; the caller's UI handler shows returnMsg
            // instead.
            view?.showToast(string.linkSuccessMessage())
        }
    }

    fun unlinkSocial(snsType: SnsType) {
        // Uses SnsType.value as providerType; the result is saved per provider on io, then the
        // matching switch is updated on the main thread.
        disposables += dataManager.unlinkSocialMedia(providerType = snsType.value)
            .subscribeOn(Schedulers.io())
            .doOnSuccess { handleUnlinkResult(snsType, it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ handleUnlinkUi(snsType, it) }, { handleUnlinkError(snsType, it) })
    }

    private fun handleUnlinkResult(snsType: SnsType, it: ResponseReturnTitle) {
        // True when the server did not return OK, and it is stored as the link flag. Example: OK
        // gives false, so the flag is saved as not linked; any other code gives true, so the
        // account stays marked linked.
        val unlinked = it.returnCode != ServerResultCode.OK.code

        when (snsType) {
            is SnsType.FacebookSnsType -> setFacebookLinked(unlinked)
            is SnsType.GoogleSnsType -> setGoogleLinked(unlinked)
            is SnsType.KakaoSnsType -> setKakaoLinked(unlinked)
            is SnsType.NaverSnsType -> setNaverLinked(unlinked)
        }
    }

    private fun handleUnlinkUi(snsType: SnsType, it: ResponseReturnTitle) {
        val unlinked = it.returnCode != ServerResultCode.OK.code

        // Each provider has its own switch setter; with OK the switch goes off, otherwise it stays
        // on.
        when (snsType) {
            is SnsType.FacebookSnsType -> {
                view?.setSwitchChecked(unlinked)
            }
            is SnsType.GoogleSnsType -> {
                view?.setCheckedState(unlinked)
            }
            is SnsType.KakaoSnsType -> {
                view?.setPushChecked(unlinked)
            }
            is SnsType.NaverSnsType -> {
                view?.setNotificationChecked(unlinked)
            }
        }

        // A dialog appears only when the server did not return OK, showing its returnMsg.
        if (unlinked) {
            view?.showMessageDialog(it.returnMsg)
        }
        hideLoadingDelayed()
    }

    private fun handleUnlinkError(snsType: SnsType, it: Throwable) {
        Timber.e(it)

        // On a thrown error the provider's switch is set back on, since no unlink is confirmed;
        // the stored flag is not changed.
        view?.let { view ->
            when (snsType) {
                is SnsType.FacebookSnsType -> view.setSwitchChecked(true)
                is SnsType.GoogleSnsType -> view.setCheckedState(true)
                is SnsType.KakaoSnsType -> view.setPushChecked(true)
                is SnsType.NaverSnsType -> view.setNotificationChecked(true)
            }
            // Unknown errors show the matching provider's link error text; expired sessions close
            // the screen.
            handleError(it,
                onExpired = view::finishSelf,
                onErrorUnknown = {
                    val message = when (snsType) {
                        is SnsType.FacebookSnsType -> context.getString(R.string.error_link_facebook)
                        is SnsType.GoogleSnsType -> context.getString(R.string.error_link_google)
                        is SnsType.KakaoSnsType -> context.getString(R.string.error_link_kakao)
                        is SnsType.NaverSnsType -> context.getString(R.string.error_link_naver)
                    }
                    view.showMessageDialog(message)
                })
        }

        // Runs even when view is null, so isLoading is still cleared.
        hideLoadingDelayed()
    }
}
