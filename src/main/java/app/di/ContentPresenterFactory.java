/*
 * Derives a ServerEnvironment.ServerMode from the given EnvironmentProvider via
 * AppModule.provideServerMode; a null mode throws NullPointerException instead of being handed
 * out.
 */
package app.di;

import dagger.internal.Preconditions;

import app.config.server.EnvironmentProvider;

import app.deeplink.ServerEnvironment;

public final class ContentPresenterFactory {
    public static ServerEnvironment.ServerMode provideContentPresenter(EnvironmentProvider environmentProvider) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideServerMode(environmentProvider));
    }
}
