/*
 * Supplies BenefitHomeProvider objects to Dagger. get() reads the ServerEnvironment.ServerMode
 * from its provider and passes it to newInstance, which builds a new BenefitHomeProvider with it.
 */
package com.lornera.wadiz.data.datasource.benefit;

import javax.inject.Provider;

import app.deeplink.ServerEnvironment;

import dagger.internal.Factory;

public final class BenefitHomeProvider_Factory implements Factory<BenefitHomeProvider> {
  private final Provider<ServerEnvironment.ServerMode> serverModeProvider;

  public BenefitHomeProvider_Factory(
      Provider<ServerEnvironment.ServerMode> serverModeProvider) {
    this.serverModeProvider = serverModeProvider;
  }

  @Override
  public BenefitHomeProvider get() {
    // The mode is read on every get(), so each provider built takes whatever mode the binding
    // hands out at that moment.
    return newInstance(serverModeProvider.get());
  }

  public static BenefitHomeProvider_Factory create(
      Provider<ServerEnvironment.ServerMode> serverModeProvider) {
    return new BenefitHomeProvider_Factory(serverModeProvider);
  }

  public static BenefitHomeProvider newInstance(ServerEnvironment.ServerMode serverMode) {
    return new BenefitHomeProvider(serverMode);
  }
}
