/*
 * Builds BenefitTypeListProvider objects for Dagger. get() reads the ServerEnvironment.ServerMode
 * from its provider and constructs a new BenefitTypeListProvider with it via newInstance.
 */
package com.lornera.wadiz.data.datasource.benefit;

import javax.inject.Provider;

import app.deeplink.ServerEnvironment;

import dagger.internal.Factory;

public final class BenefitTypeListProvider_Factory implements Factory<BenefitTypeListProvider> {
  private final Provider<ServerEnvironment.ServerMode> serverModeProvider;

  public BenefitTypeListProvider_Factory(
      Provider<ServerEnvironment.ServerMode> serverModeProvider) {
    this.serverModeProvider = serverModeProvider;
  }

  @Override
  public BenefitTypeListProvider get() {
    return newInstance(serverModeProvider.get());
  }

  /**
   * Only stores the given provider. The mode is not read until get(), so a null provider fails
   * there, not here.
   */
  public static BenefitTypeListProvider_Factory create(
      Provider<ServerEnvironment.ServerMode> serverModeProvider) {
    return new BenefitTypeListProvider_Factory(serverModeProvider);
  }

  public static BenefitTypeListProvider newInstance(ServerEnvironment.ServerMode serverMode) {
    return new BenefitTypeListProvider(serverMode);
  }
}
