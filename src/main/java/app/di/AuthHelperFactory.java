/*
 * Builds the LoginProvider through the given SnsModule's createNaver for the activity; a null
 * result throws NullPointerException.
 */
package app.di;

import dagger.internal.Preconditions;

import android.app.Activity;

import app.naver.login.LoginProvider;

public final class AuthHelperFactory {
    public static LoginProvider provideAuthHelper(SnsModule snsModule, Activity activity) {
        return Preconditions.checkNotNullFromProvides(snsModule.createNaver(activity));
    }
}
