/*
 * Loads equity investment project cards page by page through DataManager.getInvestCardList and
 * keeps only each response's investCardList. Both loaders send the same category, keyword, filter,
 * view and order fields from param and differ only in the start offset they pass. Because param is
 * mutable and read at call time, assigning a new RequestParam changes what the next load requests.
 */
package com.lornera.wadiz.data.datasource.equity.card

import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.data.datasource.base.BaseProjectCardRepositoryInterface
import com.lornera.wadiz.network.dto.vo.invest.EquityProjectCardInfo
import kotlinx.coroutines.CoroutineScope

class EquityProjectCardRepository(
        private val dataManager: DataManager,
        private val initParam: RequestParam
) : BaseProjectCardRepositoryInterface<EquityProjectCardInfo> {

    /**
     * Starts as initParam; replacing it affects only later loads.
     */
    var param: RequestParam = initParam

    /**
     * Starts null and is not read by this class.
     */
    override var loginScope: CoroutineScope? = null

    /**
     * Always requests from offset "0", so a size of 20 sends "0" and "20".
     */
    override fun getInitialCardList(requestedLoadSize: Int) =
            dataManager.getInvestCardList(
                    param.mainCategory,
                    param.cateofBsns,
                    param.keyword,
                    param.equityFilterParam.securtDetailType,
                    param.equityFilterParam.enterpriseValue,
                    param.equityFilterParam.incomeDeductYn,
                    param.equityFilterParam.intrstRate,
                    param.equityFilterParam.equityPeriod,
                    param.equityFilterParam.minEquityAmount,
                    param.viewType,
                    param.order,
                    "0",
                    requestedLoadSize.toString()
            ).map {
                it.investCardList
            }

    /**
     * The offset and size go as strings, so startIndex 20 with size 20 sends "20" and "20".
     */
    override fun getAfterCardList(startIndex: Int, requestedLoadSize: Int) =
            dataManager.getInvestCardList(
                    param.mainCategory,
                    param.cateofBsns,
                    param.keyword,
                    param.equityFilterParam.securtDetailType,
                    param.equityFilterParam.enterpriseValue,
                    param.equityFilterParam.incomeDeductYn,
                    param.equityFilterParam.intrstRate,
                    param.equityFilterParam.equityPeriod,
                    param.equityFilterParam.minEquityAmount,
                    param.viewType,
                    param.order,
                    startIndex.toString(),
                    requestedLoadSize.toString()
            ).map {
                it.investCardList
            }

    /**
     * Each filter field defaults to an empty string, which is passed to getInvestCardList
     * unchanged.
     */
    data class EquityFilterParam(
            val securtDetailType: String = "",
            val enterpriseValue: String = "",
            val incomeDeductYn: String = "",
            val intrstRate: String = "",
            val equityPeriod: String = "",
            val minEquityAmount: String = ""
    )

    /**
     * Only mainCategory and cateofBsns must be given, and order defaults to "recommend".
     */
    data class RequestParam(
            val mainCategory: String,
            val cateofBsns: String,
            val keyword: String = "",
            val equityFilterParam: EquityFilterParam = EquityFilterParam(),
            val viewType: String = "",
            val order: String = "recommend",
    )
}
