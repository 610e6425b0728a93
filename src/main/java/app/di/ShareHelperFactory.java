/*
 * Builds the SnsLoginProvider through the given SnsModule's createFacebook for the activity; a
 * null result throws NullPointerException.
 */
package app.di;

import dagger.internal.Preconditions;

import android.app.Activity;

import app.sns.facebook.SnsLoginProvider;

public final class ShareHelperFactory {
    public static SnsLoginProvider provideShareHelper(SnsModule snsModule, Activity activity) {
        return Preconditions.checkNotNullFromProvides(snsModule.createFacebook(activity));
    }
}
