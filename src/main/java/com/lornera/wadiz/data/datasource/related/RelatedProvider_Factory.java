/*
 * Builds RelatedProvider objects for Dagger from the ServerEnvironment.ServerMode that the
 * injected provider yields.
 */
package com.lornera.wadiz.data.datasource.related;

import javax.inject.Provider;

import app.deeplink.ServerEnvironment;

import dagger.internal.Factory;

public final class RelatedProvider_Factory implements Factory<RelatedProvider> {
  private final Provider<ServerEnvironment.ServerMode> serverModeProvider;

  public RelatedProvider_Factory(Provider<ServerEnvironment.ServerMode> serverModeProvider) {
    this.serverModeProvider = serverModeProvider;
  }

  @Override
  public RelatedProvider get() {
    // The server mode is read at each get() call, so every new RelatedProvider takes whatever mode
    // the provider returns at that moment rather than one fixed when the factory was created.
    return newInstance(serverModeProvider.get());
  }

  public static RelatedProvider_Factory create(
      Provider<ServerEnvironment.ServerMode> serverModeProvider) {
    return new RelatedProvider_Factory(serverModeProvider);
  }

  public static RelatedProvider newInstance(ServerEnvironment.ServerMode serverMode) {
    return new RelatedProvider(serverMode);
  }
}
