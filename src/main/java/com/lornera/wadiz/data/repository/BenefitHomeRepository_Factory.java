package com.lornera.wadiz.data.repository;

import javax.inject.Provider;

import app.deeplink.ServerEnvironment;

import com.lornera.wadiz.data.DataManager;
import com.lornera.wadiz.data.datasource.benefit.BenefitHomeDataSource;

import dagger.internal.Factory;

/**
 * Builds BenefitHomeRepository from five dependencies, each obtained through its own Provider at get()
 * time.
 */
public final class BenefitHomeRepository_Factory implements Factory<BenefitHomeRepository> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<ServerEnvironment.ServerMode> serverModeProvider;

  private final Provider<BenefitCouponRepository> benefitCouponRepositoryProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  private final Provider<BenefitHomeDataSource> benefitHomeDataSourceProvider;

  /**
   * Only stores the five Provider references; nothing is fetched until get() runs, so construction has
   * no side effects on the dependencies.
   */
  public BenefitHomeRepository_Factory(Provider<DataManager> dataManagerProvider,
      Provider<ServerEnvironment.ServerMode> serverModeProvider,
      Provider<BenefitCouponRepository> benefitCouponRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<BenefitHomeDataSource> benefitHomeDataSourceProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.serverModeProvider = serverModeProvider;
    this.benefitCouponRepositoryProvider = benefitCouponRepositoryProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.benefitHomeDataSourceProvider = benefitHomeDataSourceProvider;
  }

  @Override
  public BenefitHomeRepository get() {
    // All five dependencies are fetched on each call, in constructor order.
    // BenefitCouponRepository and RemoteConfigRepository come from their own Provider, so they need not
    // be the instances other callers hold.
    return newInstance(dataManagerProvider.get(), serverModeProvider.get(), benefitCouponRepositoryProvider.get(), remoteConfigRepositoryProvider.get(), benefitHomeDataSourceProvider.get());
  }

  public static BenefitHomeRepository_Factory create(Provider<DataManager> dataManagerProvider,
      Provider<ServerEnvironment.ServerMode> serverModeProvider,
      Provider<BenefitCouponRepository> benefitCouponRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<BenefitHomeDataSource> benefitHomeDataSourceProvider) {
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
