/*
 * Delegates type-list fetches for a URL the caller supplies to the Retrofit service that
 * BenefitTypeListProvider builds, and returns the decoded response unchanged.
 */
package com.lornera.wadiz.data.datasource.benefit

import com.lornera.wadiz.network.dto.benefit.ResponseListTypeBenefit

class BenefitTypeListDataSource(providerWrapper: BenefitTypeListProvider) {
    private val provider: BenefitTypeListInterface = providerWrapper.instance
    suspend fun getTypeListUiJson(url:String): ResponseListTypeBenefit {
        return provider.getTypeListUiJson(url)
    }
}
