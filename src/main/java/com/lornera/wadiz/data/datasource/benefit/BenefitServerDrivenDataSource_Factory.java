/*
 * Supplies BenefitServerDrivenDataSource objects to Dagger. create() wraps a provider of
 * BenefitServerDrivenProvider, and each get() resolves that provider and passes the result through
 * newInstance to the constructor, giving a new data source per call.
 */
package com.lornera.wadiz.data.datasource.benefit;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BenefitServerDrivenDataSource_Factory implements Factory<BenefitServerDrivenDataSource> {
  private final Provider<BenefitServerDrivenProvider> providerWrapperProvider;

  public BenefitServerDrivenDataSource_Factory(
      Provider<BenefitServerDrivenProvider> providerWrapperProvider) {
    this.providerWrapperProvider = providerWrapperProvider;
  }

  @Override
  public BenefitServerDrivenDataSource get() {
    return newInstance(providerWrapperProvider.get());
  }

  public static BenefitServerDrivenDataSource_Factory create(
      Provider<BenefitServerDrivenProvider> providerWrapperProvider) {
    return new BenefitServerDrivenDataSource_Factory(providerWrapperProvider);
  }

  /**
   * Usable without a factory instance when a wrapper is already at hand. It adds no checks, so the
   * argument goes to the constructor unchanged.
   */
  public static BenefitServerDrivenDataSource newInstance(
      BenefitServerDrivenProvider providerWrapper) {
    return new BenefitServerDrivenDataSource(providerWrapper);
  }
}
