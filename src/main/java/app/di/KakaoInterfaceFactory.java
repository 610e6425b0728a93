package app.di;

import android.app.Activity;
import android.content.Context;

import com.lornera.wadiz.sns.kakao.KakaoInterface;

import app.deeplink.ServerEnvironment;

import ed.c_2;

public final class KakaoInterfaceFactory implements c_2<KakaoInterface> {
    /**
     * Calls createKakao on the given module instance, forwarding context, activity and server
     * mode.
     */
    public static KakaoInterface provideKakaoInterface(SnsModule snsModule, Context context, Activity activity, ServerEnvironment.ServerMode serverMode) {
        return ed.g_2.d(snsModule.createKakao(context, activity, serverMode));
    }
}
