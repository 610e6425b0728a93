/*
 * Assembles a social.login.SocialLogin through SnsModule.createSnsAuth from the activity and four
 * already-built login helpers, in parameter order; a null result throws NullPointerException.
 */
package app.di;

import dagger.internal.Preconditions;

import android.app.Activity;

import com.lornera.wadiz.sns.kakao.KakaoInterface;

import app.login2.SocialLogin;

import app.naver.login.LoginProvider;

import app.sns.facebook.SnsLoginProvider;


public final class SnsSessionFactory {
    /**
     * The return type is the fully qualified social.login.SocialLogin, a different type from the
     * imported app.login2.SocialLogin taken as authHelper.
     */
    public static social.login.SocialLogin provideSnsSession(SnsModule snsModule, Activity activity, SocialLogin authHelper, KakaoInterface shareHelper, SnsLoginProvider loginHelper, LoginProvider authSession) {
        return Preconditions.checkNotNullFromProvides(snsModule.createSnsAuth(activity, authHelper, shareHelper, loginHelper, authSession));
    }
}
