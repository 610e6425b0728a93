/*
 * Suspend and Rx calls for home curation, quick menus, recent views, the my-page banner, product
 * lists and search keyword submission. Several of them identify the user through an encUserId
 * header carrying a Long instead of a query value.
 */
package com.lornera.wadiz.data.service

import com.lornera.wadiz.model.home.search.QuickMenuDto
import com.lornera.wadiz.network.dto.RecentViewInfo
import com.lornera.wadiz.network.dto.ResponseMyPageAdBanner
import com.lornera.wadiz.network.dto.ResponseRecentView
import com.lornera.wadiz.network.dto.home.BaseCardType
import com.lornera.wadiz.network.dto.home.ResponseCuration
import com.lornera.wadiz.network.dto.mypage.ResponseProductList
import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface WadizPlatformAPIService {

    /**
     * Null arguments are left out of the query, so with the defaults only page, idx and
     * seperateRanking are sent. endUserId has no default and always goes out as the encUserId
     * header.
     */
    @GET("/main2/api/v3/main")
    suspend fun getCurations(
        @Query("page")
        page: Int = 0,
        @Query("idx")
        idx: Int = 0,
        @Query("hashedUserName")
        hashedUserName: String? = null,
        @Query("ai")
        ai: Boolean? = null,
        @Query("seperateRanking")
        seperateRanking: Boolean? = true,
        @Query("waId")
        waId: String? = null,
        @Header("encUserId")
        endUserId: Long,
    ): ResponseCuration

    /**
     * The full URL in the annotation overrides the base URL entirely.
     */
    @GET("https://cdn3.crowdfund.example/main/quickmenu.json")
    suspend fun getDefaultCurationJson(): BaseCardType

    @POST("/main2/api/v1/recentview")
    fun getRecentViewRx(
        @Body recentViewList: List<RecentViewInfo>,
        @Query("size") size: Int
    ): Single<ResponseRecentView>

    @POST("/main2/api/v1/recentview")
    suspend fun getRecentView(
        @Body recentViewList: List<RecentViewInfo>?,
        @Query("size") size: Int
    ): ResponseRecentView

    @GET("/main2/api/v1/quickmenu")
    suspend fun getQuickMenu(@Query("id") menuId: Int = 1): QuickMenuDto

    @GET("/main2/api/v1/banner/mypage")
    suspend fun getMyPageAdBanner(): ResponseMyPageAdBanner

    @GET("/main2/api/v1/maker/follow")
    suspend fun getMakerFollow(@Header("encUserId") userId: Long): ResponseProductList

    @GET("/main2/api/v1/store/repeatedPurchase")
    suspend fun getRepeatedPurchase(@Header("encUserId") userId: Long): ResponseProductList

    /**
     * Returns Response<Unit>, so the caller reads the status code instead of catching an
     * exception. A null token makes Retrofit skip the Authorization header, and a null keyword
     * omits the form field.
     */
    @FormUrlEncoded
    @POST("/keyword/api/v1/keywords")
    suspend fun submitSearchKeyword(
        @Header("Authorization") token: String?,
        @Header("encUserId") userId: Long,
        @Field("keyword") keyword: String?
    ): Response<Unit>
}
