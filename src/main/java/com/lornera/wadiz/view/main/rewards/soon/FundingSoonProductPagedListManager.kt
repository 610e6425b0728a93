/*
 * Supplies the paging setup for the coming-soon funding list: dataSourceProvider hands the paging
 * base class a data source from the injected Provider, and pagedListConfig returns the injected
 * config unchanged.
 */
package com.lornera.wadiz.view.main.rewards.soon

import androidx.paging.PagedList
import javax.inject.Provider
import com.lornera.wadiz.data.datasource.base.paging2.PagedListDataSource
import com.lornera.wadiz.data.datasource.base.paging2.PagedListManager
import com.lornera.wadiz.model.rewards.FundingSoonProductModel
import com.lornera.wadiz.network.dto.fundingSoon.RequestFundingSoonDto

class FundingSoonProductPagedListManager(
    private val dataSourceProvider: Provider<FundingSoonProductDataSource>,
    private val config: PagedList.Config,
) : PagedListManager<RequestFundingSoonDto, FundingSoonProductModel>() {

    override fun dataSourceProvider(): PagedListDataSource<RequestFundingSoonDto, FundingSoonProductModel> {
        // Each call asks the Provider again rather than reusing a held instance.
        return dataSourceProvider.get()
    }

    override fun pagedListConfig(): PagedList.Config {
        return config
    }
}
