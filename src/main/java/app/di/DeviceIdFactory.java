package app.di;

import android.content.Context;

import ed.c_2;

public final class DeviceIdFactory implements c_2<String> {
    public static String provideDeviceId(Context context) {
        // The returned string is AppVersionHelper.getAppVersionName for the given context.
        return ed.g_2.d(AppVersionHelper.INSTANCE.getAppVersionName(context));
    }
}
