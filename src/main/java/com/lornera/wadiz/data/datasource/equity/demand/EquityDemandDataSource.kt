/*
 * Loads equity demand cards page by page for the paging base class. Both loaders ask DataManager
 * for a start index, a page size and the order fixed at construction, then unwrap the card list
 * from the response. getNoResultElement builds the card the base class receives as its no-result
 * element.
 */
package com.lornera.wadiz.data.datasource.equity.demand

import androidx.lifecycle.MutableLiveData

import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.data.datasource.base.BaseProjectCardDataSource
import com.lornera.wadiz.network.dto.EquityDemandCard

import eo.Single

import io.Disposable

class EquityDemandDataSource(
    private val dataManager: DataManager,
    private val order: String,
    disposable: Disposable,
    private val noResult: MutableLiveData<Boolean>
) : BaseProjectCardDataSource<EquityDemandCard>(disposable, noResult){

    /**
     * The first page always starts at index "0". For example, a load size of 20 requests items 0
     * to 19.
     */
    override fun getInitialCardList(requestedLoadSize: Int): Single<List<EquityDemandCard>> {
        return dataManager.getEquityDemandProjectCardList(
            itemIndex = "0",
            take = requestedLoadSize.toString(),
            order = order
        ).map {
            it.demandCardListCardList
        }
    }

    /**
     * The start index is passed on as a string. For example, startIndex 20 with size 20 requests
     * items from 20 onward.
     */
    override fun getAfterCardList(startIndex: Int, requestedLoadSize: Int): Single<List<EquityDemandCard>> {
        return dataManager.getEquityDemandProjectCardList(
            itemIndex =  startIndex.toString(),
            take = requestedLoadSize.toString(),
            order = order
        ).map {
            it.demandCardListCardList
        }
    }

    override fun getNoResultElement(): EquityDemandCard {
        return EquityDemandCard(-2)
    }

}
