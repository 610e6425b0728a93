/*
 * Builds the SocialLogin through the given SnsModule's createGoogle for the activity; a null
 * result throws NullPointerException.
 */
package app.di;

import dagger.internal.Preconditions;

import android.app.Activity;

import app.login2.SocialLogin;

public final class LoginHelperFactory {
    public static SocialLogin provideLoginHelper(SnsModule snsModule, Activity activity) {
        return Preconditions.checkNotNullFromProvides(snsModule.createGoogle(activity));
    }
}
