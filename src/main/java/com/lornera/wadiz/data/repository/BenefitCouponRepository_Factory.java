package com.lornera.wadiz.data.repository;

import javax.inject.Provider;

import com.lornera.wadiz.data.DataManager;

import dagger.internal.Factory;

/**
 * Builds BenefitCouponRepository from a DataManager obtained through the injected Provider.
 */
public final class BenefitCouponRepository_Factory implements Factory<BenefitCouponRepository> {
  private final Provider<DataManager> dataManagerProvider;

  public BenefitCouponRepository_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public BenefitCouponRepository get() {
    // The DataManager is requested from the Provider on every call, and a new repository is built each
    // time.
    return newInstance(dataManagerProvider.get());
  }

  public static BenefitCouponRepository_Factory create(
      Provider<DataManager> dataManagerProvider) {
    return new BenefitCouponRepository_Factory(dataManagerProvider);
  }

  public static BenefitCouponRepository newInstance(DataManager dataManager) {
    return new BenefitCouponRepository(dataManager);
  }
}
