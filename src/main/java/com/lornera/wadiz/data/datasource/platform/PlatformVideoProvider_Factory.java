/*
 * Builds PlatformVideoProvider objects for Dagger. Each get() reads the
 * ServerEnvironment.ServerMode from its provider and constructs a new PlatformVideoProvider with
 * it via newInstance.
 */
package com.lornera.wadiz.data.datasource.platform;

import javax.inject.Provider;

import app.deeplink.ServerEnvironment;

import dagger.internal.Factory;

public final class PlatformVideoProvider_Factory implements Factory<PlatformVideoProvider> {
  private final Provider<ServerEnvironment.ServerMode> serverModeProvider;

  /**
   * Stores the provider as given without resolving it. The mode is first read when get() is
   * called.
   */
  public PlatformVideoProvider_Factory(
      Provider<ServerEnvironment.ServerMode> serverModeProvider) {
    this.serverModeProvider = serverModeProvider;
  }

  @Override
  public PlatformVideoProvider get() {
    return newInstance(serverModeProvider.get());
  }

  public static PlatformVideoProvider_Factory create(
      Provider<ServerEnvironment.ServerMode> serverModeProvider) {
    return new PlatformVideoProvider_Factory(serverModeProvider);
  }

  public static PlatformVideoProvider newInstance(ServerEnvironment.ServerMode serverMode) {
    return new PlatformVideoProvider(serverMode);
  }
}
