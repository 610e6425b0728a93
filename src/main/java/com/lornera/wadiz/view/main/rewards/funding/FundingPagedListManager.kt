/*
 * Supplies the generic paged list manager with the funding data source and paging configuration,
 * both from dependency injection. Paging requests therefore use RequestFundingDto parameters and
 * FundingProductModel results.
 */
package com.lornera.wadiz.view.main.rewards.funding

import androidx.paging.PagedList
import com.lornera.wadiz.data.datasource.base.paging2.PagedListDataSource
import com.lornera.wadiz.data.datasource.base.paging2.PagedListManager
import com.lornera.wadiz.model.rewards.FundingProductModel
import com.lornera.wadiz.network.dto.funding.RequestFundingDto
import javax.inject.Inject
import javax.inject.Provider

/**
 * 펀딩 PagedListManager 구현체
 */
class FundingPagedListManager @Inject constructor(
    private val dataSourceProvider: Provider<FundingProductDataSource>,
    private val config: PagedList.Config,
) : PagedListManager<RequestFundingDto, FundingProductModel>() {

    override fun dataSourceProvider(): PagedListDataSource<RequestFundingDto, FundingProductModel> {
        // Asks the Provider on every call instead of holding one data source instance.
        return dataSourceProvider.get()
    }

    override fun pagedListConfig(): PagedList.Config {
        return config
    }
}
