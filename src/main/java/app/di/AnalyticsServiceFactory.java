package app.di;

import ed.c_2;

import app.web2.CookieStore2;

public final class AnalyticsServiceFactory implements c_2<CookieStore2> {
    public static CookieStore2 provideAnalyticsService() {
        // The value comes from ApiModule.provideApiService with no arguments.
        return ed.g_2.d(ApiModule.INSTANCE.provideApiService());
    }
}
