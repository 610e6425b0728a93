package app.di;

import android.app.Activity;

import app.naver.login.LoginProvider;

import ed.c_2;

public final class AuthHelperFactory implements c_2<LoginProvider> {
    public static LoginProvider provideAuthHelper(SnsModule snsModule, Activity activity) {
        // Calls createNaver on the given module with the activity.
        return ed.g_2.d(snsModule.createNaver(activity));
    }
}
