/*
 * Builds one login provider per social platform from an Activity, then combines them into a
 * SocialLoginManager that callers use as a single social.login.SocialLogin. SnsModule is a class,
 * not an object like the other modules, so it must be instantiated first, and each create call
 * returns a new provider.
 */
package app.di

import android.app.Activity
import android.content.Context
import app.deeplink.ServerEnvironment
import app.login2.GoogleLogin
import app.login2.SocialLogin
import app.naver.login.LoginProvider
import app.naver.login.NaverLoginProvider
import app.sns.facebook.FacebookSnsProvider
import app.sns.facebook.SnsLoginProvider
import com.lornera.wadiz.sns.kakao.KakaoInterface
import com.lornera.wadiz.sns.kakao.WadizKakao
import social.login.SocialLoginManager

class SnsModule {
    fun createNaver(activity: Activity): LoginProvider = NaverLoginProvider(activity)

    fun createKakao(context: Context, activity: Activity, serverMode: ServerEnvironment.ServerMode): KakaoInterface =
        WadizKakao(context, activity, serverMode)

    fun createGoogle(activity: Activity): SocialLogin = GoogleLogin(activity)

    fun createFacebook(activity: Activity): SnsLoginProvider = FacebookSnsProvider(activity)

    fun createSnsAuth(
        activity: Activity,
        google: SocialLogin,
        kakao: KakaoInterface,
        facebook: SnsLoginProvider,
        naver: LoginProvider,
    ): social.login.SocialLogin {
        // The manager takes the providers in google, facebook, kakao, naver order, which differs
        // from this method's parameter order.
        return SocialLoginManager(activity, google, facebook, kakao, naver)
    }
}
