/*
 * Creates the KakaoInterface through the given SnsModule's createKakao, passing context, activity
 * and server mode in that order; a null result throws NullPointerException from
 * checkNotNullFromProvides.
 */
package app.di;

import dagger.internal.Preconditions;

import android.app.Activity;
import android.content.Context;

import com.lornera.wadiz.sns.kakao.KakaoInterface;

import app.deeplink.ServerEnvironment;

public final class KakaoInterfaceFactory {
    public static KakaoInterface provideKakaoInterface(SnsModule snsModule, Context context, Activity activity, ServerEnvironment.ServerMode serverMode) {
        return Preconditions.checkNotNullFromProvides(snsModule.createKakao(context, activity, serverMode));
    }
}
