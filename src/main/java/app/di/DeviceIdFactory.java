/*
 * Provides a String holding the app version name that AppVersionHelper reads from the context;
 * null throws NullPointerException.
 */
package app.di;

import dagger.internal.Preconditions;

import android.content.Context;

public final class DeviceIdFactory {
    public static String provideDeviceId(Context context) {
        return Preconditions.checkNotNullFromProvides(AppVersionHelper.INSTANCE.getAppVersionName(context));
    }
}
