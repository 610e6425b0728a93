/*
 * Retrofit calls for search: popular hashtags and keywords, category lists and searches for
 * funding, ending-soon funding and pre-orders, plus personal activity, wishes ending soon and
 * friend activity. Each of the three search areas pairs a GET that lists categories with a POST
 * whose JSON body carries the criteria. Errors surface as exceptions on the suspend calls, except
 * getPopularKeywords, which hands back the raw Response.
 */
package com.lornera.wadiz.data.service

import com.lornera.wadiz.model.search.RequestSearchFundingBody
import com.lornera.wadiz.model.search.RequestSearchPreOrderBody
import com.lornera.wadiz.network.dto.ResponsePopularHashTag
import com.lornera.wadiz.network.dto.ResponsePopularKeyword
import com.lornera.wadiz.network.dto.friends.FriendActivitiesDTO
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
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface WadizServiceAPIService {


    /**
     * The collect type becomes a path segment, and Retrofit percent-encodes it.
     */
    @GET("/api/search/popular/hashtag/{hashTagCollectType}")
    fun getPopularHashTag(@Path("hashTagCollectType") hashTagCollectType: String): Single<ResponsePopularHashTag>

    /**
     * The Response wrapper means non-2xx replies come back with a null body instead of throwing,
     * so the caller must check isSuccessful before reading the body.
     */
    @GET("/api/search/popular/keyword")
    suspend fun getPopularKeywords(): Response<ResponsePopularKeyword>

    /**
     * 펀딩 카테고리 리스트 가져오기
     */
    @GET("/api/search/funding/categories")
    suspend fun getFundingCategoryList(): ResponseCategoryDto

    /**
     * 펀딩 리스트 검색
     */
    @Headers("Content-Type: application/json")
    @POST("/api/search/funding")
    suspend fun searchFunding(
        @Body requestSearchFundingBody: RequestSearchFundingBody?
    ): ResponseSearchFundingDto

    /**
     * Rx twin of searchFunding on the same path with a non-null body; passing null to the suspend
     * version fails inside Retrofit before anything is sent.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/search/funding")
    fun searchFundingRx(
        @Body requestSearchFundingBody: RequestSearchFundingBody
    ): Single<ResponseSearchFundingDto>

    /**
     * 펀딩 종료 임박 카테고리 리스트 불러오기
     */
    @GET("/api/search/fundingSoon/categories")
    suspend fun getFundingSoonCategoryList(): ResponseCategoryDto

    /**
     * 펀딩 종료 임박 카테고리 리스트 불러오기
     */
    @Headers("Content-Type: application/json")
    @POST("/api/search/fundingSoon")
    suspend fun requestGetCategoryFundingSoonList(
        @Body requestFundingSoonDto: RequestFundingSoonDto?
    ): ResponseFundingSoonDto

    /**
     * 사전예약 카테고리 리스트 가져오기
     */
    @GET("/api/search/preorder/categories")
    suspend fun getPreOrderCategoryList(): ResponseCategoryDto

    /**
     * 사전예약 카테고리별 리스트 불러오기 및 검색
     */
    @Headers("Content-Type: application/json")
    @POST("/api/search/preorder")
    suspend fun getPreOrderSearchList(
        @Body requestSearchPreOrderBody: RequestSearchPreOrderBody?
    ): ResponsePreOrderDto

    /**
     * The user id goes in the encUserId header and the filter object goes in the body; Retrofit
     * rejects a null body.
     */
    @POST("/api/activities")
    suspend fun getPersonalDataList(
        @Header("encUserId") encUserId: Long,
        @Body requestBody: GetPersonalDataListBody?,
    ): PersonalDataList

    /**
     * Unlike its neighbours, this call sends encUserId as a query parameter, so the id appears in
     * the request URL.
     */
    @GET("/api/v1/searcher/wish/project/endingsoon")
    suspend fun getWishEndingSoonFunding(@Query("encUserId") encUserId: Long): WishEndingSoonData

    @GET("/api/friends/activities")
    suspend fun getFriendActivities(@Header("encUserId") userId: Long): FriendActivitiesDTO
}
