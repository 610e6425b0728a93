/*
 * Provides the OkHttpClient from OkHttpClientFactory.createLoggingClient; null throws
 * NullPointerException.
 */
package app.di;

import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class IoSchedulerFactory {
    public static OkHttpClient provideIoScheduler() {
        return Preconditions.checkNotNullFromProvides(OkHttpClientFactory.INSTANCE.createLoggingClient());
    }
}
