/*
 * Dagger factory that supplies a Kotlin Lazy of the limited-coupon use case. Each get() reads the
 * data manager and the coupon repository from their providers and passes both to
 * BenefitEventFactory.couponProvider. A null result raises an exception instead of being injected.
 */
package com.lornera.wadiz.view.benefit.event;

import com.lornera.wadiz.view.benefit.event.usecase.BenefitLimitedCouponUseCase;

import com.lornera.wadiz.data.DataManager;
import com.lornera.wadiz.data.repository.BenefitCouponRepository;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Lazy;

public final class BenefitCouponProviderFactory implements Factory<Lazy<BenefitLimitedCouponUseCase>> {
	private final Provider<DataManager> dataManagerProvider;

	private final Provider<BenefitCouponRepository> couponRepositoryProvider;

	public BenefitCouponProviderFactory(Provider<DataManager> dataManagerProvider,
			Provider<BenefitCouponRepository> couponRepositoryProvider) {
		this.dataManagerProvider = dataManagerProvider;
		this.couponRepositoryProvider = couponRepositoryProvider;
	}

	@Override
	public Lazy<BenefitLimitedCouponUseCase> get() {
		// The data manager is read before the repository, once per get().
		return provideBenefitCoupon(dataManagerProvider.get(), couponRepositoryProvider.get());
	}

	public static Lazy<BenefitLimitedCouponUseCase> provideBenefitCoupon(DataManager dataManager,
			BenefitCouponRepository couponRepository) {
		return Preconditions.checkNotNullFromProvides(BenefitEventFactory.INSTANCE.couponProvider(dataManager, couponRepository));
	}
}
