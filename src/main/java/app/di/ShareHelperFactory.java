package app.di;

import android.app.Activity;

import app.sns.facebook.SnsLoginProvider;

import ed.c_2;

public final class ShareHelperFactory implements c_2<SnsLoginProvider> {
    public static SnsLoginProvider provideShareHelper(SnsModule snsModule, Activity activity) {
        // Calls createFacebook on the given module with the activity.
        return ed.g_2.d(snsModule.createFacebook(activity));
    }
}
