package app.di;

import app.adid.AdidProvider;

import ed.c_2;

public final class LocalCacheFactory implements c_2<AdidProvider> {
    public static AdidProvider provideLocalCache() {
        // The value comes from AppModule.provideAppSettings with no arguments.
        return ed.g_2.d(AppModule.INSTANCE.provideAppSettings());
    }
}
