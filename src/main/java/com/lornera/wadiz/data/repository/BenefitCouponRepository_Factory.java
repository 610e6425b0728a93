package com.lornera.wadiz.data.repository;

import Jd.a_2;

import com.lornera.wadiz.data.DataManager;

import dagger.internal.Factory;

/**
 * Builds BenefitCouponRepository from a DataManager obtained through the injected a_2.
 */
public final class BenefitCouponRepository_Factory implements Factory<BenefitCouponRepository> {
  private final a_2<DataManager> dataManagerProvider;

  public BenefitCouponRepository_Factory(a_2<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public BenefitCouponRepository get() {
    // The DataManager is requested from the a_2 on every call, and a new repository is built each
    // time.
    return newInstance(dataManagerProvider.get());
  }

  public static BenefitCouponRepository_Factory create(
      a_2<DataManager> dataManagerProvider) {
    return new BenefitCouponRepository_Factory(dataManagerProvider);
  }

  public static BenefitCouponRepository newInstance(DataManager dataManager) {
    return new BenefitCouponRepository(dataManager);
  }
}
