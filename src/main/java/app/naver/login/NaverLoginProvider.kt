/*
 * Signs in with Naver through the OAuth login client and yields the access token as social media
 * info. The client is configured from string resources when the provider is built. Login starts
 * the OAuth activity on the main thread, and a callback reports whether it succeeded. That result
 * then becomes the info on the io scheduler, or an error carrying the client's last error code.
 */
package app.naver.login

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import android.annotation.SuppressLint
import android.app.Activity
import com.lornera.wadiz.R
import com.lornera.wadiz.network.dto.vo.SocialMediaInfo
import com.lornera.wadiz.sns.naver.WadizNaverException
import com.nhn.android.naverlogin.OAuthLogin
import com.nhn.android.naverlogin.OAuthLoginHandler

class NaverLoginProvider(private val activity: Activity) : LoginProvider {
    private val loginClient by lazy { createLoginClient() }

    /**
     * Touching loginClient here forces the lazy singleton to be created and set up before login or
     * logout can run.
     */
    init {
        loginClient.init(
            activity,
            activity.getString(R.string.naver_oauth_Id),
            activity.getString(R.string.naver_oauth_cli),
            activity.getString(R.string.naver_app_name)
        )
    }

    private fun createLoginClient(): OAuthLogin = OAuthLogin.getInstance()

    override fun login(): Single<SocialMediaInfo> =
        requestLogin(activity)
            .observeOn(Schedulers.io())
            .flatMap {
                buildSocialInfo(it)
            }


    override fun logout() {
        loginClient.logout(activity)
    }

    private fun requestLogin(activity: Activity): Single<Boolean> {

        // Subscribing on the main thread makes startLogin launch the login activity from there.
        // The Single completes only when the callback fires.
        return Single.create<Boolean> { startLogin(activity, it) }
            .subscribeOn(AndroidSchedulers.mainThread())
    }

    private fun startLogin(activity: Activity, emitter: SingleEmitter<Boolean>) {
        val callback = NaverLoginCallback(emitter)
        loginClient.startOauthLoginActivity(activity, callback)
    }

    private fun buildSocialInfo(success: Boolean): Single<SocialMediaInfo> {
        // Throwing inside flatMap turns the failure into an onError for the subscriber of login.
        if (!success) {
            val errorCode = loginClient.getLastErrorCode(activity).code
            throw WadizNaverException(errorCode)
        }
        return Single.just(
            SocialMediaInfo(
                "naver",
                token = loginClient.getAccessToken(activity)
            )
        )
    }

    @SuppressLint("HandlerLeak")
    class NaverLoginCallback(private val emitter: SingleEmitter<Boolean>) : OAuthLoginHandler() {
        override fun run(success: Boolean) {
            emitter.onSuccess(success)
        }
    }
}
