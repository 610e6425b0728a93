/*
 * Builds PlatformNotiChannelProvider objects for Dagger. get() resolves the
 * ServerEnvironment.ServerMode and passes it to newInstance, which constructs a new
 * PlatformNotiChannelProvider each time.
 */
package com.lornera.wadiz.data.datasource.platform;

import javax.inject.Provider;

import app.deeplink.ServerEnvironment;

import dagger.internal.Factory;

public final class PlatformNotiChannelProvider_Factory implements Factory<PlatformNotiChannelProvider> {
  private final Provider<ServerEnvironment.ServerMode> serverModeProvider;

  public PlatformNotiChannelProvider_Factory(
      Provider<ServerEnvironment.ServerMode> serverModeProvider) {
    this.serverModeProvider = serverModeProvider;
  }

  @Override
  public PlatformNotiChannelProvider get() {
    return newInstance(serverModeProvider.get());
  }

  public static PlatformNotiChannelProvider_Factory create(
      Provider<ServerEnvironment.ServerMode> serverModeProvider) {
    return new PlatformNotiChannelProvider_Factory(serverModeProvider);
  }

  /**
   * Static entry that skips the Provider: it takes an already resolved mode and only forwards it
   * to the constructor, adding no checks of its own.
   */
  public static PlatformNotiChannelProvider newInstance(ServerEnvironment.ServerMode serverMode) {
    return new PlatformNotiChannelProvider(serverMode);
  }
}
