/*
 * Supplies ZenroTiaDatasource objects to Dagger from three inputs: a PlatformZenroTiaProvider, the
 * DataManager and the ServerEnvironment.ServerMode. The fields, get(), create() and newInstance
 * all keep the order wrapper, manager, mode. That differs from the inbox and notification-channel
 * factories, where the mode comes second.
 */
package com.lornera.wadiz.data.datasource.platform;

import javax.inject.Provider;

import app.deeplink.ServerEnvironment;

import com.lornera.wadiz.data.DataManager;

import dagger.internal.Factory;

/**
 * Each get() resolves the keyword-alarm provider wrapper, the DataManager and the ServerMode, then
 * builds a new ZenroTiaDatasource. No instance is kept.
 */
public final class ZenroTiaDatasource_Factory implements Factory<ZenroTiaDatasource> {
  private final Provider<PlatformZenroTiaProvider> providerWrapperProvider;
  private final Provider<DataManager> dataManagerProvider;
  private final Provider<ServerEnvironment.ServerMode> serverModeProvider;

  public ZenroTiaDatasource_Factory(
      Provider<PlatformZenroTiaProvider> providerWrapperProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<ServerEnvironment.ServerMode> serverModeProvider) {
    this.providerWrapperProvider = providerWrapperProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.serverModeProvider = serverModeProvider;
  }

  @Override
  public ZenroTiaDatasource get() {
    // Providers are resolved left to right, so the wrapper is obtained before the DataManager and
    // the mode. An exception from any of them aborts the call with nothing built.
    return newInstance(providerWrapperProvider.get(), dataManagerProvider.get(), serverModeProvider.get());
  }

  public static ZenroTiaDatasource_Factory create(
      Provider<PlatformZenroTiaProvider> providerWrapperProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<ServerEnvironment.ServerMode> serverModeProvider) {
    return new ZenroTiaDatasource_Factory(providerWrapperProvider, dataManagerProvider, serverModeProvider);
  }

  /**
   * No validation happens here: each argument goes to the ZenroTiaDatasource constructor unchanged
   * and in the same order.
   */
  public static ZenroTiaDatasource newInstance(PlatformZenroTiaProvider providerWrapper,
      DataManager manager, ServerEnvironment.ServerMode serverMode) {
    return new ZenroTiaDatasource(providerWrapper, manager, serverMode);
  }
}
