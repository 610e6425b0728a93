package app.di;

import dagger.internal.Preconditions;

public final class TransformedStringFactory {
    public static String provideTransformedString(String appVersionName) {
        // The returned string is AppVersionHelper.buildUserAgent applied to appVersionName.
        return Preconditions.checkNotNullFromProvides(AppVersionHelper.INSTANCE.buildUserAgent(appVersionName));
    }
}
