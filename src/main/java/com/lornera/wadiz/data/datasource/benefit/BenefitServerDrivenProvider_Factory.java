/*
 * Builds BenefitServerDrivenProvider objects for Dagger. get() takes the
 * ServerEnvironment.ServerMode from the stored provider and gives it to newInstance, which
 * constructs a new BenefitServerDrivenProvider.
 */
package com.lornera.wadiz.data.datasource.benefit;

import javax.inject.Provider;

import app.deeplink.ServerEnvironment;

import dagger.internal.Factory;

public final class BenefitServerDrivenProvider_Factory implements Factory<BenefitServerDrivenProvider> {
  /**
   * Resolved lazily: nothing is read from it until get() runs, so building the factory does not
   * need the mode to be available yet.
   */
  private final Provider<ServerEnvironment.ServerMode> serverModeProvider;

  public BenefitServerDrivenProvider_Factory(
      Provider<ServerEnvironment.ServerMode> serverModeProvider) {
    this.serverModeProvider = serverModeProvider;
  }

  @Override
  public BenefitServerDrivenProvider get() {
    return newInstance(serverModeProvider.get());
  }

  public static BenefitServerDrivenProvider_Factory create(
      Provider<ServerEnvironment.ServerMode> serverModeProvider) {
    return new BenefitServerDrivenProvider_Factory(serverModeProvider);
  }

  public static BenefitServerDrivenProvider newInstance(ServerEnvironment.ServerMode serverMode) {
    return new BenefitServerDrivenProvider(serverMode);
  }
}
