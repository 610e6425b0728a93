package app.di;

import app.config.server.EnvironmentProvider;

import app.deeplink.ServerEnvironment;

import ed.c_2;

public final class ContentPresenterFactory implements c_2<ServerEnvironment.ServerMode> {
    /**
     * The server mode is read from the given environment provider through provideServerMode.
     */
    public static ServerEnvironment.ServerMode provideContentPresenter(EnvironmentProvider environmentProvider) {
        return ed.g_2.d(AppModule.INSTANCE.provideServerMode(environmentProvider));
    }
}
