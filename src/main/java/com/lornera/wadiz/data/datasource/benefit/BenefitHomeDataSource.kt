/*
 * Delegates the benefit home fetch to the Retrofit service that BenefitHomeProvider builds, and
 * returns the list without mapping or error handling.
 */
package com.lornera.wadiz.data.datasource.benefit

import com.lornera.wadiz.network.dto.benefit.BenefitHomeModel

class BenefitHomeDataSource(providerWrapper: BenefitHomeProvider) {
    private val provider: BenefitHomeInterface = providerWrapper.instance
    suspend fun getBenefitHomeJson(): List<BenefitHomeModel> {
        return provider.getBenefitHomeJson()
    }
}
