/*
 * Builds StudioRepository objects for Dagger, each given the ServerEnvironment.ServerMode resolved
 * from the injected provider.
 */
package com.lornera.wadiz.data.datasource.studio;

import javax.inject.Provider;

import app.deeplink.ServerEnvironment;

import dagger.internal.Factory;

public final class StudioRepository_Factory implements Factory<StudioRepository> {
  private final Provider<ServerEnvironment.ServerMode> serverModeProvider;

  public StudioRepository_Factory(Provider<ServerEnvironment.ServerMode> serverModeProvider) {
    this.serverModeProvider = serverModeProvider;
  }

  @Override
  public StudioRepository get() {
    // The mode is fetched at every call rather than cached in the factory, so a changed provider
    // result reaches later instances; each call yields a new StudioRepository.
    return newInstance(serverModeProvider.get());
  }

  public static StudioRepository_Factory create(
      Provider<ServerEnvironment.ServerMode> serverModeProvider) {
    return new StudioRepository_Factory(serverModeProvider);
  }

  public static StudioRepository newInstance(ServerEnvironment.ServerMode serverMode) {
    return new StudioRepository(serverMode);
  }
}
