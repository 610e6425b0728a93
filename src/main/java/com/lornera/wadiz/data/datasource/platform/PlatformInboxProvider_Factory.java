/*
 * Builds PlatformInboxProvider objects for Dagger. Each get() reads the
 * ServerEnvironment.ServerMode from its provider and builds a new PlatformInboxProvider with it
 * through newInstance.
 */
package com.lornera.wadiz.data.datasource.platform;

import javax.inject.Provider;

import app.deeplink.ServerEnvironment;

import dagger.internal.Factory;

public final class PlatformInboxProvider_Factory implements Factory<PlatformInboxProvider> {
  private final Provider<ServerEnvironment.ServerMode> serverModeProvider;

  /**
   * Keeps the provider unresolved, so the mode is looked up on each get() rather than fixed when
   * the factory is created.
   */
  public PlatformInboxProvider_Factory(Provider<ServerEnvironment.ServerMode> serverModeProvider) {
    this.serverModeProvider = serverModeProvider;
  }

  @Override
  public PlatformInboxProvider get() {
    return newInstance(serverModeProvider.get());
  }

  public static PlatformInboxProvider_Factory create(
      Provider<ServerEnvironment.ServerMode> serverModeProvider) {
    return new PlatformInboxProvider_Factory(serverModeProvider);
  }

  public static PlatformInboxProvider newInstance(ServerEnvironment.ServerMode serverMode) {
    return new PlatformInboxProvider(serverMode);
  }
}
