package com.lornera.wadiz.data.repository;

import Jd.a_2;

import app.deeplink.ServerEnvironment;

import com.lornera.wadiz.data.DataManager;
import com.lornera.wadiz.data.datasource.benefit.BenefitHomeDataSource;

import dagger.internal.Factory;

/**
 * Builds BenefitHomeRepository from five dependencies, each obtained through its own a_2 at get()
 * time.
 */
public final class BenefitHomeRepository_Factory implements Factory<BenefitHomeRepository> {
  private final a_2<DataManager> dataManagerProvider;

  private final a_2<ServerEnvironment.ServerMode> serverModeProvider;

  private final a_2<BenefitCouponRepository> benefitCouponRepositoryProvider;

  private final a_2<RemoteConfigRepository> remoteConfigRepositoryProvider;

  private final a_2<BenefitHomeDataSource> benefitHomeDataSourceProvider;

  /**
   * Only stores the five a_2 references; nothing is fetched until get() runs, so construction has
   * no side effects on the dependencies.
   */
  public BenefitHomeRepository_Factory(a_2<DataManager> dataManagerProvider,
      a_2<ServerEnvironment.ServerMode> serverModeProvider,
      a_2<BenefitCouponRepository> benefitCouponRepositoryProvider,
      a_2<RemoteConfigRepository> remoteConfigRepositoryProvider,
      a_2<BenefitHomeDataSource> benefitHomeDataSourceProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.serverModeProvider = serverModeProvider;
    this.benefitCouponRepositoryProvider = benefitCouponRepositoryProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.benefitHomeDataSourceProvider = benefitHomeDataSourceProvider;
  }

  @Override
  public BenefitHomeRepository get() {
    // All five dependencies are fetched on each call, in constructor order.
    // BenefitCouponRepository and RemoteConfigRepository come from their own a_2, so they need not
    // be the instances other callers hold.
    return newInstance(dataManagerProvider.get(), serverModeProvider.get(), benefitCouponRepositoryProvider.get(), remoteConfigRepositoryProvider.get(), benefitHomeDataSourceProvider.get());
  }

  public static BenefitHomeRepository_Factory create(a_2<DataManager> dataManagerProvider,
      a_2<ServerEnvironment.ServerMode> serverModeProvider,
      a_2<BenefitCouponRepository> benefitCouponRepositoryProvider,
      a_2<RemoteConfigRepository> remoteConfigRepositoryProvider,
      a_2<BenefitHomeDataSource> benefitHomeDataSourceProvider) {
    return new BenefitHomeRepository_Factory(dataManagerProvider, serverModeProvider, benefitCouponRepositoryProvider, remoteConfigRepositoryProvider, benefitHomeDataSourceProvider);
  }

  /**
   * The argument order must match the BenefitHomeRepository constructor exactly; two parameters of
   * the same type swapped would still compile.
   */
  public static BenefitHomeRepository newInstance(DataManager dataManager, ServerEnvironment.ServerMode serverMode,
      BenefitCouponRepository benefitCouponRepository,
      RemoteConfigRepository remoteConfigRepository, BenefitHomeDataSource benefitHomeDataSource) {
    return new BenefitHomeRepository(dataManager, serverMode, benefitCouponRepository, remoteConfigRepository, benefitHomeDataSource);
  }
}
