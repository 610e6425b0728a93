/*
 * Builds the three benefit-event use cases on demand. Each public provider returns a Kotlin `Lazy`
 * that wraps one private builder, so the use case is constructed only when `value` is first read.
 * Every later read of that same `Lazy` returns the same instance. Each provider call makes a new
 * `Lazy`, so two calls give two separate instances.
 */
package com.lornera.wadiz.view.benefit.event

import app.benefit.promotion.BenefitPromotionEventUseCase
import app.benefit.promotion.BenefitTypeListUseCase
import com.lornera.wadiz.view.benefit.event.usecase.BenefitLimitedCouponUseCase as LimitedCouponUseCase
import app.deeplink.ServerEnvironment
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.data.datasource.benefit.BenefitTypeListDataSource
import com.lornera.wadiz.data.repository.BenefitCouponRepository
import com.lornera.wadiz.data.repository.RemoteConfigRepository

object BenefitEventFactory {

    /**
     * Passes both dependencies straight to the limited-coupon use case's constructor, with no
     * other setup.
     */
    private fun createCouponViewModel(dataManager: DataManager, benefitCouponRepository: BenefitCouponRepository): LimitedCouponUseCase {
        return LimitedCouponUseCase(dataManager, benefitCouponRepository)
    }

    private fun createCategoryViewModel(dataManager: DataManager): BenefitPromotionEventUseCase {
        return BenefitPromotionEventUseCase(dataManager)
    }

    private fun createFundingViewModel(
        serverMode: ServerEnvironment.ServerMode,
        remoteConfigRepository: RemoteConfigRepository,
        benefitTypeListDataSource: BenefitTypeListDataSource,
    ): BenefitTypeListUseCase {
        // Named arguments keep the three dependencies mapped by name, so reordering the
        // constructor's parameters cannot silently swap them.
        return BenefitTypeListUseCase(
            serverMode = serverMode,
            remoteConfigRepository = remoteConfigRepository,
            benefitTypeListDataSource = benefitTypeListDataSource
        )
    }

    /**
     * The arguments are captured now but used only on first access, so they must still be valid at
     * that point.
     */
    fun couponProvider(
        dataManager: DataManager,
        benefitCouponRepository: BenefitCouponRepository,
    ) = lazy { createCouponViewModel(dataManager, benefitCouponRepository) }

    fun categoryProvider(dataManager: DataManager) = lazy { createCategoryViewModel(dataManager) }

    fun fundingProvider(
        serverMode: ServerEnvironment.ServerMode,
        remoteConfigRepository: RemoteConfigRepository,
        benefitTypeListDataSource: BenefitTypeListDataSource,
    ) = lazy { createFundingViewModel(serverMode, remoteConfigRepository, benefitTypeListDataSource) }
}
