/*
 * Creates paging data sources for equity demand cards. Each create() call builds a fresh source
 * from the current param, sharing one disposable and one noResult LiveData across all sources.
 */
package com.lornera.wadiz.data.datasource.equity.demand

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.network.dto.EquityDemandCard

import io.Disposable

class EquityDemandDataFactory(
    private val dataManager: DataManager,
    private val initParam: String,
    private val disposable: Disposable,
    private val noResult: MutableLiveData<Boolean>
) : DataSource.Factory<Int, EquityDemandCard>() {

    /**
     * Starts as initParam; a change reaches only sources created afterwards, so the current source
     * keeps its order until it is invalidated and recreated.
     */
    var param: String = initParam

    override fun create(): DataSource<Int, EquityDemandCard> {
        return EquityDemandDataSource(dataManager, param, disposable, noResult)
    }
}
