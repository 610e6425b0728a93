/*
 * Builds SearchDataSource objects for Dagger from a ServerEnvironment.ServerMode; the
 * CategoryRepository and SearchWishCardDataSource factories in this package take SearchDataSource
 * as a dependency.
 */
package com.lornera.wadiz.data.datasource.search;

import javax.inject.Provider;

import app.deeplink.ServerEnvironment;

import dagger.internal.Factory;

public final class SearchDataSource_Factory implements Factory<SearchDataSource> {
  private final Provider<ServerEnvironment.ServerMode> serverModeProvider;

  public SearchDataSource_Factory(Provider<ServerEnvironment.ServerMode> serverModeProvider) {
    this.serverModeProvider = serverModeProvider;
  }

  @Override
  public SearchDataSource get() {
    // Every call constructs a new SearchDataSource with the mode that serverModeProvider returns
    // at that moment, so no instance is reused by this factory.
    return newInstance(serverModeProvider.get());
  }

  public static SearchDataSource_Factory create(
      Provider<ServerEnvironment.ServerMode> serverModeProvider) {
    return new SearchDataSource_Factory(serverModeProvider);
  }

  public static SearchDataSource newInstance(ServerEnvironment.ServerMode serverMode) {
    return new SearchDataSource(serverMode);
  }
}
