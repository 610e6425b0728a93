/*
 * Builds SearchAiDataSource objects for Dagger, each configured with the
 * ServerEnvironment.ServerMode that the injected provider yields.
 */
package com.lornera.wadiz.data.datasource.search;

import javax.inject.Provider;

import app.deeplink.ServerEnvironment;

import dagger.internal.Factory;

public final class SearchAiDataSource_Factory implements Factory<SearchAiDataSource> {
  private final Provider<ServerEnvironment.ServerMode> serverModeProvider;

  public SearchAiDataSource_Factory(Provider<ServerEnvironment.ServerMode> serverModeProvider) {
    this.serverModeProvider = serverModeProvider;
  }

  @Override
  public SearchAiDataSource get() {
    // The mode is resolved per call rather than stored in the factory, so a later call picks up a
    // different mode if the provider returns one; each call also creates a new SearchAiDataSource.
    return newInstance(serverModeProvider.get());
  }

  public static SearchAiDataSource_Factory create(
      Provider<ServerEnvironment.ServerMode> serverModeProvider) {
    return new SearchAiDataSource_Factory(serverModeProvider);
  }

  public static SearchAiDataSource newInstance(ServerEnvironment.ServerMode serverMode) {
    return new SearchAiDataSource(serverMode);
  }
}
