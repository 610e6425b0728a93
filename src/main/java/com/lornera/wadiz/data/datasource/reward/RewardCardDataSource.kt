/*
 * Adapts a card repository to the shared paging base class. Initial and later page requests go
 * straight to the repository. The base class receives the disposable, the noResult flag and a
 * marker card to use for empty results.
 */
package com.lornera.wadiz.data.datasource.reward

import androidx.lifecycle.MutableLiveData
import com.lornera.wadiz.data.datasource.base.BaseProjectCardDataSource
import com.lornera.wadiz.data.datasource.base.BaseProjectCardRepositoryInterface
import com.lornera.wadiz.network.dto.vo.RewardCardInfo
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable

class RewardCardDataSource(
    private val rewardProjectCardRepositoryInterface: BaseProjectCardRepositoryInterface<RewardCardInfo>,
    disposable: CompositeDisposable,
    noResult: MutableLiveData<Boolean>)
    : BaseProjectCardDataSource<RewardCardInfo>(disposable, noResult){

    override fun getInitialCardList(requestedLoadSize: Int): Single<List<RewardCardInfo>> = rewardProjectCardRepositoryInterface.getInitialCardList(requestedLoadSize)

    override fun getAfterCardList(startIndex: Int, requestedLoadSize: Int): Single<List<RewardCardInfo>> = rewardProjectCardRepositoryInterface.getAfterCardList(startIndex, requestedLoadSize)

    /**
     * A new marker card is built on every call. Only campaignId is set, so every other field takes
     * its RewardCardInfo default.
     */
    override fun getNoResultElement(): RewardCardInfo = RewardCardInfo(campaignId = -2)

    /**
     * Query values for reward lists. Unless a caller overrides them, order is "recommend" and
     * endYn is "ALL".
     */
    data class RequestParams(
        val order: String = "recommend",
        val category: String = "",
        val keyword: String = "",
        val endYn: String = "ALL",
        val collection: String = ""
    )
}
