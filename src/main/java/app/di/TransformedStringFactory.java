package app.di;

import ed.c_2;

public final class TransformedStringFactory implements c_2<String> {
    public static String provideTransformedString(String str) {
        // The returned string is AppVersionHelper.buildUserAgent applied to str.
        return ed.g_2.d(AppVersionHelper.INSTANCE.buildUserAgent(str));
    }
}
