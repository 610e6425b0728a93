/*
 * Loads reward collection pages from DataManager for paging. It reads query values from
 * paramInterface on every request, so changed parameters take effect on the next page. After a
 * successful response, if loginScope has been set, it launches an IO coroutine that builds a body
 * from the received collection list and runs requestPersonalDataListUseCase. The result it emits
 * is the collection list, with null turned into an empty list.
 */
package com.lornera.wadiz.data.datasource.reward

import app.personal.RequestPersonalDataListUseCase
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.data.datasource.base.BaseProjectCardRepositoryInterface
import com.lornera.wadiz.network.dto.vo.RewardCardInfo
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RewardCollectionListRepository(
    private val paramInterface: RewardCardDataSourceRequestParamsInterface,
    private val dataManager: DataManager,
    val requestPersonalDataListUseCase: RequestPersonalDataListUseCase
) : BaseProjectCardRepositoryInterface<RewardCardInfo>  {


    /**
     * desc. requestPersonalDataListUseCase 에서 사용할 coroutine scope
     */
    override var loginScope: CoroutineScope? = null

    /**
     * Called once per argument, so each request reads the params afresh instead of caching them.
     */
    private fun getParam() = paramInterface.rewardCardDataSourceRequestParams

    override fun getInitialCardList(requestedLoadSize: Int): Single<List<RewardCardInfo>> {
        return dataManager.requestGetRewardCollectionList(
            startNum = "0",
            limit = requestedLoadSize.toString(),
            order = getParam().order,
            custValueCode = getParam().category,
            keyword = getParam().keyword,
            endYn = getParam().endYn,
            collection = getParam().collection
        )
            .doOnSuccess {
                // The Single emits without waiting for this coroutine, and a null loginScope skips
                // the call entirely. createBody gets the list before orEmpty is applied, so it may
                // receive null.
                loginScope?.launch(Dispatchers.IO){
                    val rewardBodyJson = requestPersonalDataListUseCase.createBody(it.collectionList)
                    requestPersonalDataListUseCase.execute(rewardBodyJson)
                }
            }
            .map {
                // A missing collection list becomes an empty page rather than an error.
                it.collectionList.orEmpty()
            }
    }

    /**
     * Same request as the initial load except for the offset. For example, startIndex 48 with
     * requestedLoadSize 24 sends startNum "48" and limit "24".
     */
    override fun getAfterCardList(startIndex: Int, requestedLoadSize: Int): Single<List<RewardCardInfo>> {
        return dataManager.requestGetRewardCollectionList(
            startNum = startIndex.toString(),
            limit = requestedLoadSize.toString(),
            order = getParam().order,
            custValueCode = getParam().category,
            keyword = getParam().keyword,
            endYn = getParam().endYn,
            collection = getParam().collection
        )
            .doOnSuccess {
                loginScope?.launch(Dispatchers.IO){
                    val rewardBodyJson = requestPersonalDataListUseCase.createBody(it.collectionList)
                    requestPersonalDataListUseCase.execute(rewardBodyJson)
                }
            }
            .map {
                it.collectionList.orEmpty()
            }
    }
}
