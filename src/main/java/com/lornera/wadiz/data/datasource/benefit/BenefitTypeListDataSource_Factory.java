/*
 * Supplies BenefitTypeListDataSource objects to Dagger. Each get() resolves a
 * BenefitTypeListProvider and passes it through newInstance to the constructor, so every call
 * returns a distinct data source.
 */
package com.lornera.wadiz.data.datasource.benefit;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BenefitTypeListDataSource_Factory implements Factory<BenefitTypeListDataSource> {
  /**
   * Held as a Provider rather than an instance, so the wrapper is obtained at each get(), not once
   * when the factory is made.
   */
  private final Provider<BenefitTypeListProvider> providerWrapperProvider;

  public BenefitTypeListDataSource_Factory(
      Provider<BenefitTypeListProvider> providerWrapperProvider) {
    this.providerWrapperProvider = providerWrapperProvider;
  }

  @Override
  public BenefitTypeListDataSource get() {
    return newInstance(providerWrapperProvider.get());
  }

  public static BenefitTypeListDataSource_Factory create(
      Provider<BenefitTypeListProvider> providerWrapperProvider) {
    return new BenefitTypeListDataSource_Factory(providerWrapperProvider);
  }

  public static BenefitTypeListDataSource newInstance(BenefitTypeListProvider providerWrapper) {
    return new BenefitTypeListDataSource(providerWrapper);
  }
}
