/*
 * Dagger factory that supplies a Kotlin Lazy of the promotion event use case. Each get() reads the
 * data manager and passes it to BenefitEventFactory.categoryProvider, and provideBenefitData does
 * the same for a data manager already in hand. A null result throws instead of being injected.
 */
package com.lornera.wadiz.view.benefit.event;

import app.benefit.promotion.BenefitPromotionEventUseCase;

import com.lornera.wadiz.data.DataManager;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Lazy;

public final class BenefitDataProviderFactory implements Factory<Lazy<BenefitPromotionEventUseCase>> {
	private final Provider<DataManager> dataManagerProvider;

	public BenefitDataProviderFactory(Provider<DataManager> dataManagerProvider) {
		this.dataManagerProvider = dataManagerProvider;
	}

	@Override
	public Lazy<BenefitPromotionEventUseCase> get() {
		return provideBenefitData(dataManagerProvider.get());
	}

	public static Lazy<BenefitPromotionEventUseCase> provideBenefitData(DataManager dataManager) {
		return Preconditions.checkNotNullFromProvides(BenefitEventFactory.INSTANCE.categoryProvider(dataManager));
	}
}
