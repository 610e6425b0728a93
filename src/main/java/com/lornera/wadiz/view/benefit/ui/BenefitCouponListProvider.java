/*
 * Supplies a kotlin Lazy of BenefitStoreRandomCouponUseCase, built by
 * CouponProviderModule.provideCouponDataSource from a DataManager and a BenefitCouponRepository.
 * The instance method get resolves both dependencies through its stored providers, while the
 * static method takes them directly.
 */
package com.lornera.wadiz.view.benefit.ui;

import app.benefit.BenefitStoreRandomCouponUseCase;

import com.lornera.wadiz.data.DataManager;
import com.lornera.wadiz.data.repository.BenefitCouponRepository;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.Lazy;

public final class BenefitCouponListProvider implements Factory<Lazy<BenefitStoreRandomCouponUseCase>> {

    private final Provider<DataManager> dataManagerProvider;

    private final Provider<BenefitCouponRepository> repositoryProvider;

    public BenefitCouponListProvider(Provider<DataManager> dataManagerProvider,
                                     Provider<BenefitCouponRepository> repositoryProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Each call asks both providers again, so whether the same DataManager and repository come
     * back depends on how those bindings are scoped.
     */
    @Override
    public Lazy<BenefitStoreRandomCouponUseCase> get() {
        return provideBenefitCouponList(
                dataManagerProvider.get(),
                repositoryProvider.get());
    }

    /**
     * A null from the module throws through checkNotNullFromProvides rather than reaching the
     * injection site.
     */
    public static Lazy<BenefitStoreRandomCouponUseCase> provideBenefitCouponList(DataManager dataManager,
                                                                                 BenefitCouponRepository repository) {
        return Preconditions.checkNotNullFromProvides(CouponProviderModule.INSTANCE.provideCouponDataSource(dataManager, repository));
    }
}
