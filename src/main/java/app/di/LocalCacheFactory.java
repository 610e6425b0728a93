/*
 * Provides the AdidProvider from AppModule.provideAppSettings, throwing NullPointerException if
 * that returns null.
 */
package app.di;

import dagger.internal.Preconditions;

import app.adid.AdidProvider;

public final class LocalCacheFactory {
    public static AdidProvider provideLocalCache() {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAppSettings());
    }
}
