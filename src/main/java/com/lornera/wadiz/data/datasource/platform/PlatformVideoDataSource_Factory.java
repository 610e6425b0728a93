/*
 * Supplies PlatformVideoDataSource objects to Dagger from a PlatformVideoProvider wrapper and the
 * ServerEnvironment.ServerMode. Unlike the inbox and notification-channel factories, it takes no
 * DataManager. get() resolves both providers at call time and forwards them via newInstance to the
 * constructor, yielding a new data source per call.
 */
package com.lornera.wadiz.data.datasource.platform;

import javax.inject.Provider;

import app.deeplink.ServerEnvironment;

import dagger.internal.Factory;

public final class PlatformVideoDataSource_Factory implements Factory<PlatformVideoDataSource> {
  private final Provider<PlatformVideoProvider> providerWrapperProvider;
  private final Provider<ServerEnvironment.ServerMode> serverModeProvider;

  public PlatformVideoDataSource_Factory(
      Provider<PlatformVideoProvider> providerWrapperProvider,
      Provider<ServerEnvironment.ServerMode> serverModeProvider) {
    this.providerWrapperProvider = providerWrapperProvider;
    this.serverModeProvider = serverModeProvider;
  }

  @Override
  public PlatformVideoDataSource get() {
    // The wrapper is resolved before the mode, matching the constructor's parameter order.
    return newInstance(providerWrapperProvider.get(), serverModeProvider.get());
  }

  public static PlatformVideoDataSource_Factory create(
      Provider<PlatformVideoProvider> providerWrapperProvider,
      Provider<ServerEnvironment.ServerMode> serverModeProvider) {
    return new PlatformVideoDataSource_Factory(providerWrapperProvider, serverModeProvider);
  }

  public static PlatformVideoDataSource newInstance(PlatformVideoProvider providerWrapper,
      ServerEnvironment.ServerMode serverMode) {
    return new PlatformVideoDataSource(providerWrapper, serverMode);
  }
}
