/*
 * Supplies PlatformInboxDataSource objects to Dagger from three dependencies: a
 * PlatformInboxProvider wrapper, the ServerEnvironment.ServerMode and the DataManager. The factory
 * holds only Provider references. get() resolves all three at call time and forwards them through
 * newInstance to the constructor, so each call builds a new data source.
 */
package com.lornera.wadiz.data.datasource.platform;

import javax.inject.Provider;

import app.deeplink.ServerEnvironment;

import com.lornera.wadiz.data.DataManager;

import dagger.internal.Factory;

public final class PlatformInboxDataSource_Factory implements Factory<PlatformInboxDataSource> {
  private final Provider<PlatformInboxProvider> providerWrapperProvider;
  /**
   * The mode is injected here directly, even though PlatformInboxProvider is itself built from a
   * ServerMode by its own factory.
   */
  private final Provider<ServerEnvironment.ServerMode> serverModeProvider;
  private final Provider<DataManager> dataManagerProvider;

  public PlatformInboxDataSource_Factory(
      Provider<PlatformInboxProvider> providerWrapperProvider,
      Provider<ServerEnvironment.ServerMode> serverModeProvider,
      Provider<DataManager> dataManagerProvider) {
    this.providerWrapperProvider = providerWrapperProvider;
    this.serverModeProvider = serverModeProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public PlatformInboxDataSource get() {
    // Resolution follows argument order. A throw from any provider stops the call before the
    // constructor runs.
    return newInstance(providerWrapperProvider.get(), serverModeProvider.get(), dataManagerProvider.get());
  }

  public static PlatformInboxDataSource_Factory create(
      Provider<PlatformInboxProvider> providerWrapperProvider,
      Provider<ServerEnvironment.ServerMode> serverModeProvider,
      Provider<DataManager> dataManagerProvider) {
    return new PlatformInboxDataSource_Factory(providerWrapperProvider, serverModeProvider, dataManagerProvider);
  }

  /**
   * ServerMode comes before DataManager here, the reverse of ZenroTiaDatasource. Because the
   * types differ, a mix-up will not compile.
   */
  public static PlatformInboxDataSource newInstance(PlatformInboxProvider providerWrapper,
      ServerEnvironment.ServerMode serverMode, DataManager dataManager) {
    return new PlatformInboxDataSource(providerWrapper, serverMode, dataManager);
  }
}
