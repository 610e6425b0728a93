/*
 * Manages the home feed's paged list by giving its base manager a data source and a page
 * configuration, both taken from the constructor. The base class decides when these are requested.
 */
package com.lornera.wadiz.view.main.home

import androidx.paging.PagedList
import com.lornera.wadiz.data.datasource.base.paging2.PagedListDataSource
import com.lornera.wadiz.data.datasource.base.paging2.PagedListManager
import com.lornera.wadiz.network.dto.home.BaseCardType
import javax.inject.Provider

public class HomePagedListManager(
    private val dataSourceProvider: Provider<HomeDataSource>,
    private val config: PagedList.Config
) : PagedListManager<HomePageKey, BaseCardType>() {

    /**
     * Calls the provider on every request, so whether each call gives a fresh source depends on
     * how the provider is bound.
     */
    override fun dataSourceProvider(): PagedListDataSource<HomePageKey, BaseCardType> {
        return dataSourceProvider.get() as PagedListDataSource<HomePageKey, BaseCardType>
    }

    /**
     * Every list built gets the same config that was passed in at construction.
     */
    override fun pagedListConfig(): PagedList.Config {
        return config
    }
}
