/*
 * Supplies PlatformNotiChannelDataSource objects to Dagger from a PlatformNotiChannelProvider
 * wrapper, the ServerEnvironment.ServerMode and the DataManager. The three Provider fields are
 * resolved only inside get(). get() forwards the results through newInstance to the constructor in
 * the order wrapper, mode, manager. Nothing is cached, so every call makes a new data source.
 */
package com.lornera.wadiz.data.datasource.platform;

import javax.inject.Provider;

import app.deeplink.ServerEnvironment;

import com.lornera.wadiz.data.DataManager;

import dagger.internal.Factory;

public final class PlatformNotiChannelDataSource_Factory implements Factory<PlatformNotiChannelDataSource> {
  private final Provider<PlatformNotiChannelProvider> providerWrapperProvider;
  private final Provider<ServerEnvironment.ServerMode> serverModeProvider;
  private final Provider<DataManager> dataManagerProvider;

  public PlatformNotiChannelDataSource_Factory(
      Provider<PlatformNotiChannelProvider> providerWrapperProvider,
      Provider<ServerEnvironment.ServerMode> serverModeProvider,
      Provider<DataManager> dataManagerProvider) {
    this.providerWrapperProvider = providerWrapperProvider;
    this.serverModeProvider = serverModeProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public PlatformNotiChannelDataSource get() {
    return newInstance(providerWrapperProvider.get(), serverModeProvider.get(), dataManagerProvider.get());
  }

  public static PlatformNotiChannelDataSource_Factory create(
      Provider<PlatformNotiChannelProvider> providerWrapperProvider,
      Provider<ServerEnvironment.ServerMode> serverModeProvider,
      Provider<DataManager> dataManagerProvider) {
    return new PlatformNotiChannelDataSource_Factory(providerWrapperProvider, serverModeProvider, dataManagerProvider);
  }

  /**
   * Takes the mode before the DataManager, the same order as the inbox factory. The two types
   * differ, so swapping them fails to compile.
   */
  public static PlatformNotiChannelDataSource newInstance(PlatformNotiChannelProvider providerWrapper,
      ServerEnvironment.ServerMode serverMode, DataManager dataManager) {
    return new PlatformNotiChannelDataSource(providerWrapper, serverMode, dataManager);
  }
}
