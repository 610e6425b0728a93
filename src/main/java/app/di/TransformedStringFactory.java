package app.di;

import dagger.internal.Preconditions;

public final class TransformedStringFactory {
    public static String provideTransformedString(String str) {
        // The returned string is AppVersionHelper.buildUserAgent applied to str.
        return Preconditions.checkNotNullFromProvides(AppVersionHelper.INSTANCE.buildUserAgent(str));
    }
}
