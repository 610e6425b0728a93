/*
 * Routes social login, logout and share calls by a type string to one of four injected providers.
 * Login results are wrapped in a Single that runs upstream on the io scheduler and delivers on the
 * main thread. When a CompositeDisposable is passed, login subscribes at once and hands the result
 * to the optional callbacks; otherwise the caller must subscribe to the returned Single. Logout
 * with no matching type reads link flags from the preference store to choose which accounts to log
 * out.
 */
package social.login

import android.content.Context
import android.content.Intent
import app.login2.SocialLogin as GoogleSignIn
import app.naver.login.LoginProvider
import app.sns.facebook.SnsLoginProvider
import com.kakao.sdk.template.model.DefaultTemplate
import com.lornera.wadiz.data.local.WadizPreference
import com.lornera.wadiz.network.dto.vo.SocialMediaInfo
import com.lornera.wadiz.sns.kakao.KakaoInterface
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The context is used only to read link flags in logoutLinkedAccounts.
 */
class SocialLoginManager constructor(
    private val context: Context,
    private val google: GoogleSignIn,
    private val facebook: SnsLoginProvider,
    private val kakao: KakaoInterface,
    private val naver: LoginProvider,
) : SocialLogin {
    companion object {}

    /**
     * Only the Facebook type forwards the result; every other type returns false without reading
     * the codes.
     */
    override fun handleActivityResult(
        type: String,
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) = when (type) {
        "TYPE_FACEBOOK" -> facebook.onActivityResult(requestCode, resultCode, data)
        else -> false
    }

    /**
     * Type strings must match exactly. Kakao receives null service terms when no Intent is given.
     * Google with a null Intent succeeds with a directly constructed SocialMediaInfo instead of
     * failing. Any unrecognised type yields an error Single.
     */
    override fun login(
        type: String,
        data: Intent?,
        disposable: CompositeDisposable?,
        onSuccess: ((SocialMediaInfo) -> Unit)?,
        onError: ((Throwable) -> Unit)?
    ): Single<SocialMediaInfo> = when (type) {
        "TYPE_FACEBOOK" -> facebook.getSocialMediaInfo()
        "TYPE_KAKAO" -> kakao.login(data?.getStringArrayListExtra("EXTRA_KAKAO_SERVICE_TERMS"))
        "TYPE_NAVER" -> naver.login()
        "TYPE_GOOGLE" -> (data?.let { google.parseSignInResult(it) } ?: Single.just(SocialMediaInfo("")))
        else -> Single.error<SocialMediaInfo> { createError() }
    }.subscribeWithCallbacks(disposable, onSuccess, onError)

    // Subscribes on the io scheduler, observes on the main thread, and only subscribes here when a disposable container is given.
    private fun Single<SocialMediaInfo>.subscribeWithCallbacks(
        disposable: CompositeDisposable?,
        onSuccess: ((SocialMediaInfo) -> Unit)?,
        onError: ((Throwable) -> Unit)?
    ): Single<SocialMediaInfo> = subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).also { single ->
        if (disposable != null) {
            // A null onSuccess becomes a no-op consumer, so successes are dropped. Errors always
            // have a consumer, so a missing onError still keeps them away from RxJava's global
            // error handler.
            disposable += single.subscribe(onSuccess?.let { value -> Consumer<SocialMediaInfo> { deliverSuccess(value, it) } } ?: Consumer { }, Consumer<Throwable> { deliverValue({ error -> deliverError(onError, error) }, it) })
        }
    }


    private fun deliverError(onError: ((Throwable) -> Unit)?, e: Throwable) {
        onError?.invoke(e)
    }

    private fun deliverSuccess(onSuccess: ((SocialMediaInfo) -> Unit), socialMediaInfo: SocialMediaInfo) {
        onSuccess.invoke(socialMediaInfo)
    }

    private fun deliverValue(deliver: (Throwable) -> Unit, error: Throwable) {
        deliver.invoke(error)
    }

    override fun sendMessage(templateParams: DefaultTemplate): Single<String> = kakao.sendMessageDefault(templateParams, null)

    override fun logout(type: String?, onComplete: (() -> Unit)?) {
        // A missing or unknown type, or a null result from the Google sign-out, logs out every linked account.
        when (type) {
            "TYPE_FACEBOOK" -> facebook.logout()
            "TYPE_KAKAO" -> kakao.logout()
            "TYPE_NAVER" -> naver.logout()
            "TYPE_GOOGLE" -> google.signOutGoogle(onComplete)
            else -> null
        } ?: logoutLinkedAccounts()
    }

    override fun disconnect() {
        google.launchSignIn()
    }

    /**
     * Each linked provider is checked in turn. Every linked provider is logged out, checked in the
     * order Facebook, Google, Kakao, Naver.
     */
    private fun logoutLinkedAccounts() {
        // Google sign-out on this path gets no callback, so the onComplete passed to logout is not
        // invoked here.
        with(WadizPreference.getInstance()) {
            if (loadIsLinkedFacebook(context)) facebook.logout()
            if (loadIsLinkedGoogle(context)) google.signOutGoogle()
            if (loadIsLinkedKakao(context)) kakao.logout()
            if (loadIsLinkedNaver(context)) naver.logout()
        }
    }



    /**
     * The Throwable has no message or cause, so it does not say which type was rejected.
     */
    private fun createError() = Throwable()

}
