/*
 * Forwards search, category, funding-soon, pre-order, popular keyword and hashtag, and personal
 * data requests to the service taken from WadizServiceAPIProvider. Most methods are plain
 * pass-throughs. getFriendActivities is the only one that reads state: at call time it gets the
 * user id from DataManager's loadEncUserId and unwraps the data field of the response. Suspend
 * methods and RxJava Single methods are mixed, and searchFunding and searchFundingRx reach the
 * same search in the two styles.
 */
package com.lornera.wadiz.data.datasource.wadizDataSource

import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.data.remote.WadizServiceAPIProvider
import com.lornera.wadiz.model.search.RequestSearchFundingBody
import com.lornera.wadiz.model.search.RequestSearchPreOrderBody
import com.lornera.wadiz.network.dto.ResponsePopularHashTag
import com.lornera.wadiz.network.dto.ResponsePopularKeyword
import com.lornera.wadiz.network.dto.friends.FriendActivityInfo
import com.lornera.wadiz.network.dto.funding.ResponseCategoryDto
import com.lornera.wadiz.network.dto.funding.ResponseSearchFundingDto
import com.lornera.wadiz.network.dto.fundingSoon.RequestFundingSoonDto
import com.lornera.wadiz.network.dto.fundingSoon.ResponseFundingSoonDto
import com.lornera.wadiz.network.dto.personal.GetPersonalDataListBody
import com.lornera.wadiz.network.dto.personal.PersonalDataList
import com.lornera.wadiz.network.dto.personal.WishEndingSoonData
import com.lornera.wadiz.network.dto.preorder.ResponsePreOrderDto
import io.reactivex.rxjava3.core.Single
import retrofit2.Response

class WadizServiceDataSource(
    provider: WadizServiceAPIProvider,
    private val dataManager: DataManager
) {

    private val service = provider.wadizAPIProvider
    /**
     * The id is loaded on every call rather than cached, so a new value stored in DataManager is
     * used on the next call. The result is null whenever the response's data field is null.
     */
    suspend fun getFriendActivities(): FriendActivityInfo? {
        val encId = dataManager.loadEncUserId()
        return service.getFriendActivities(encId).data
    }

    suspend fun getFundingSoonCategoryList(): ResponseCategoryDto = service.getFundingSoonCategoryList()
    suspend fun getPreOrderCategoryList(): ResponseCategoryDto = service.getPreOrderCategoryList()
    suspend fun getPreOrderSearchList(body: RequestSearchPreOrderBody?): ResponsePreOrderDto =
        service.getPreOrderSearchList(body)

    suspend fun requestGetCategoryFundingSoonList(body: RequestFundingSoonDto?): ResponseFundingSoonDto =
        service.requestGetCategoryFundingSoonList(body)

    fun getPopularHashTag(hashTagCollectType: String): Single<ResponsePopularHashTag> =
        service.getPopularHashTag(hashTagCollectType)

    /**
     * searchFunding accepts a null body while searchFundingRx requires one, so moving a caller
     * from this method to the Rx one can need a null check.
     */
    suspend fun searchFunding(body: RequestSearchFundingBody?): ResponseSearchFundingDto =
        service.searchFunding(body)
    fun searchFundingRx(body: RequestSearchFundingBody): Single<ResponseSearchFundingDto> =
        service.searchFundingRx(body)
    suspend fun getFundingCategoryList(): ResponseCategoryDto = service.getFundingCategoryList()
    /**
     * Returns the Response as the service gives it, not an unwrapped body like the other methods.
     */
    suspend fun getPopularKeywords(): Response<ResponsePopularKeyword> = service.getPopularKeywords()
    suspend fun getWishEndingSoonFunding(encUserId: Long): WishEndingSoonData = service.getWishEndingSoonFunding(encUserId)
    /**
     * endUserId and body are forwarded as separate arguments, and a null body is passed through
     * unchanged.
     */
    suspend fun getPersonalDataList(endUserId: Long, body: GetPersonalDataListBody?): PersonalDataList =
        service.getPersonalDataList(endUserId, body)

}
