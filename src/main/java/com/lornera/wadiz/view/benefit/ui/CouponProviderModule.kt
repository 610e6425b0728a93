/*
 * Exposes lazily built coupon use cases. Each provide function wraps a private factory in Kotlin
 * lazy, so the use case is built from the given DataManager and repository only when its value is
 * first read.
 */
package com.lornera.wadiz.view.benefit.ui

import app.benefit.BenefitStoreRandomCouponUseCase
import app.benefit.BenefitWelcomeCouponUseCase
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.data.repository.BenefitCouponRepository

object CouponProviderModule {
    private fun createCouponDataSource(
        dataManager: DataManager,
        benefitCouponRepository: BenefitCouponRepository
    ) = BenefitStoreRandomCouponUseCase(dataManager = dataManager, benefitCouponRepository = benefitCouponRepository)

    private fun createCouponDetailDataSource(
        dataManager: DataManager,
        benefitCouponRepository: BenefitCouponRepository
    ) = BenefitWelcomeCouponUseCase(dataManager, benefitCouponRepository)

    /**
     * Each call returns a new Lazy; default lazy is synchronized, so the first read builds the use
     * case once per instance.
     */
    fun provideCouponDataSource(
        dataManager: DataManager,
        benefitCouponRepository: BenefitCouponRepository
    ) = lazy { createCouponDataSource(dataManager, benefitCouponRepository) }

    fun provideCouponDetailDataSource(
        dataManager: DataManager,
        benefitCouponRepository: BenefitCouponRepository
    ) = lazy { createCouponDetailDataSource(dataManager, benefitCouponRepository) }
}
