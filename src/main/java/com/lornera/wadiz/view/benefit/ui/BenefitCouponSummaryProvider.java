/*
 * Supplies a kotlin Lazy of BenefitWelcomeCouponUseCase, built by
 * CouponProviderModule.provideCouponDetailDataSource from a DataManager and a
 * BenefitCouponRepository. get resolves both through the stored providers, and the static method
 * accepts them already resolved.
 */
package com.lornera.wadiz.view.benefit.ui;

import app.benefit.BenefitWelcomeCouponUseCase;

import com.lornera.wadiz.data.DataManager;
import com.lornera.wadiz.data.repository.BenefitCouponRepository;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.Lazy;

public final class BenefitCouponSummaryProvider implements Factory<Lazy<BenefitWelcomeCouponUseCase>> {

    private final Provider<DataManager> dataManagerProvider;

    private final Provider<BenefitCouponRepository> repositoryProvider;

    public BenefitCouponSummaryProvider(Provider<DataManager> dataManagerProvider,
                                        Provider<BenefitCouponRepository> repositoryProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Both providers are queried on every call, so each result is built from whatever instances
     * those providers return at that moment.
     */
    @Override
    public Lazy<BenefitWelcomeCouponUseCase> get() {
        return provideBenefitCouponSummary(dataManagerProvider.get(),
                repositoryProvider.get());
    }

    public static Lazy<BenefitWelcomeCouponUseCase> provideBenefitCouponSummary(DataManager dataManager,
                                                                                BenefitCouponRepository repository) {
        // A null from the module makes checkNotNullFromProvides throw, so no null use case is
        // injected.
        return Preconditions.checkNotNullFromProvides(CouponProviderModule.INSTANCE.provideCouponDetailDataSource(dataManager, repository));
    }
}
