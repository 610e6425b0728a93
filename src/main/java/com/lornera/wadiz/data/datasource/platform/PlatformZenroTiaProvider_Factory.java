/*
 * Supplies PlatformZenroTiaProvider, the type ZenroTiaDatasource_Factory needs as its wrapper,
 * built from a single ServerEnvironment.ServerMode.
 */
package com.lornera.wadiz.data.datasource.platform;

import javax.inject.Provider;

import app.deeplink.ServerEnvironment;

import dagger.internal.Factory;

/**
 * Each get() reads the ServerMode when it is called and builds a new PlatformZenroTiaProvider.
 * Repeated calls give distinct objects.
 */
public final class PlatformZenroTiaProvider_Factory implements Factory<PlatformZenroTiaProvider> {
  private final Provider<ServerEnvironment.ServerMode> serverModeProvider;

  public PlatformZenroTiaProvider_Factory(
      Provider<ServerEnvironment.ServerMode> serverModeProvider) {
    this.serverModeProvider = serverModeProvider;
  }

  @Override
  public PlatformZenroTiaProvider get() {
    return newInstance(serverModeProvider.get());
  }

  /**
   * Only captures the provider. A null argument is stored here and fails at the first get(), when
   * get() is called on it.
   */
  public static PlatformZenroTiaProvider_Factory create(
      Provider<ServerEnvironment.ServerMode> serverModeProvider) {
    return new PlatformZenroTiaProvider_Factory(serverModeProvider);
  }

  /**
   * Can be called directly with a mode already in hand, bypassing the Provider.
   */
  public static PlatformZenroTiaProvider newInstance(ServerEnvironment.ServerMode serverMode) {
    return new PlatformZenroTiaProvider(serverMode);
  }
}
