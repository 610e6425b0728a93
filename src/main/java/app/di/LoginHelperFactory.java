package app.di;

import android.app.Activity;

import app.login2.SocialLogin;

import ed.c_2;

public final class LoginHelperFactory implements c_2<SocialLogin> {
    public static SocialLogin provideLoginHelper(SnsModule snsModule, Activity activity) {
        // Calls createGoogle on the given module with the activity.
        return ed.g_2.d(snsModule.createGoogle(activity));
    }
}
