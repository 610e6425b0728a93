/*
 * Supplies BenefitHomeDataSource objects to Dagger through the Factory interface. get() pulls a
 * BenefitHomeProvider from the stored provider and hands it to newInstance, which runs the
 * constructor.
 */
package com.lornera.wadiz.data.datasource.benefit;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BenefitHomeDataSource_Factory implements Factory<BenefitHomeDataSource> {
  private final Provider<BenefitHomeProvider> providerWrapperProvider;

  public BenefitHomeDataSource_Factory(Provider<BenefitHomeProvider> providerWrapperProvider) {
    this.providerWrapperProvider = providerWrapperProvider;
  }

  @Override
  public BenefitHomeDataSource get() {
    // The wrapper is fetched on each call, not when the factory is built, and a new data source is
    // constructed every time.
    return newInstance(providerWrapperProvider.get());
  }

  public static BenefitHomeDataSource_Factory create(
      Provider<BenefitHomeProvider> providerWrapperProvider) {
    return new BenefitHomeDataSource_Factory(providerWrapperProvider);
  }

  public static BenefitHomeDataSource newInstance(BenefitHomeProvider providerWrapper) {
    return new BenefitHomeDataSource(providerWrapper);
  }
}
