/*
 * Static provider returning ApiModule.provideApiService as a CookieStore2; a null result throws
 * NullPointerException.
 */
package app.di;

import dagger.internal.Preconditions;

import app.web2.CookieStore2;

public final class AnalyticsServiceFactory {
    public static CookieStore2 provideAnalyticsService() {
        return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideApiService());
    }
}
