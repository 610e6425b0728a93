/*
 * Loads pages of an equity collection from DataManager, passing paging offsets as string arguments
 * and unwrapping each response to its data list. The filters are read from the mutable param on
 * every call, so reassigning it changes all later requests.
 */
package com.lornera.wadiz.data.datasource.equity.card

import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.data.datasource.base.BaseProjectCardRepositoryInterface
import com.lornera.wadiz.network.dto.vo.invest.EquityProjectCardInfo
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.CoroutineScope

class EquityCollectionRepository(
    private val dataManager: DataManager,
    private val initParam: RequestParam
) : BaseProjectCardRepositoryInterface<EquityProjectCardInfo> {

    override var loginScope: CoroutineScope? = null

    /**
     * Starts as initParam; reassigning it changes the filters for the next page loads without
     * building a new repository.
     */
    var param = initParam

    /**
     * Example: startIndex 18 and size 10 send "18" and "10" along with the current filters.
     */
    override fun getAfterCardList(startIndex: Int, requestedLoadSize: Int): Single<List<EquityProjectCardInfo>> =
        dataManager.getInvestCollection(
            param.collection,
            param.order,
            param.viewType,
            param.keyword,
            startIndex.toString(),
            requestedLoadSize.toString()
        ).map { t -> t.data }

    /**
     * Always asks for offset "0"; otherwise it matches getAfterCardList.
     */
    override fun getInitialCardList(requestedLoadSize: Int): Single<List<EquityProjectCardInfo>> =
        dataManager.getInvestCollection(
            param.collection,
            param.order,
            param.viewType,
            param.keyword,
            "0",
            requestedLoadSize.toString()
        ).map { t -> t.data }


    /**
     * Only collection is required; the other filters default to empty strings.
     */
    data class RequestParam(
        val collection: String,
        val order: String = "",
        val viewType: String = "",
        val keyword: String = ""
    )
}
