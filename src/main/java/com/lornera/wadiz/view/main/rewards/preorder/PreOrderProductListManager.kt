/*
 * Supplies the pre-order paged list setup to the PagedListManager base, taking the data source
 * from the injected provider and returning the paging configuration as given.
 */
package com.lornera.wadiz.view.main.rewards.preorder

import androidx.paging.PagedList
import javax.inject.Provider
import com.lornera.wadiz.data.datasource.base.paging2.PagedListDataSource
import com.lornera.wadiz.data.datasource.base.paging2.PagedListManager
import com.lornera.wadiz.model.rewards.PreOrderProductModel
import com.lornera.wadiz.network.dto.funding.RequestFundingDto

class PreOrderProductListManager(
        private val dataSourceProvider: Provider<PreOrderProductDataSource>,
        private val config: PagedList.Config
) : PagedListManager<RequestFundingDto, PreOrderProductModel>() {
    override fun dataSourceProvider(): PagedListDataSource<RequestFundingDto, PreOrderProductModel> {
        // Asks the provider on each call, so the instance returned depends on its binding.
        return dataSourceProvider.get()
    }

    override fun pagedListConfig(): PagedList.Config {
        return config
    }
}
