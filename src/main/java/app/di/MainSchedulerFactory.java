/*
 * Provides the OkHttpClient from OkHttpClientFactory.createClient; null throws
 * NullPointerException.
 */
package app.di;

import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class MainSchedulerFactory {
    public static OkHttpClient provideMainScheduler() {
        return Preconditions.checkNotNullFromProvides(OkHttpClientFactory.INSTANCE.createClient());
    }
}
