/*
 * Declares endpoints for home curation, search keyword submission, recently viewed items, repeat
 * purchases, followed makers and the default quick menu. Several calls send the user as an
 * encUserId header rather than as a query value. All of them are suspend functions except
 * getRecentViewRx.
 */
package com.lornera.wadiz.data.remote

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import com.lornera.wadiz.network.dto.RecentViewInfo
import com.lornera.wadiz.network.dto.ResponseRecentView
import com.lornera.wadiz.network.dto.home.BaseCardType
import com.lornera.wadiz.network.dto.home.ResponseCuration
import com.lornera.wadiz.network.dto.mypage.ResponseProductList
import io.reactivex.rxjava3.core.Single

interface WadizPlatformAPIInterface {
	@GET("/main2/api/v3/main")
	suspend fun getCurations(
			@Query("page") page: Int = 0,
			@Query("idx") idx: Int = 0,
			@Query("hashedUserName") hashedUserName: String? = null,
			@Query("ai") ai: Boolean? = null,
			@Query("seperateRanking") seperateRanking: Boolean? = true,
			@Query("waId") waId: String? = null,
			@Header("encUserId") endUserId: Long,
	): ResponseCuration

	/**
	 * The request body is form-encoded with keyword as its only field. Response<Unit> exposes the
	 * status code without parsing any body.
	 */
	@FormUrlEncoded
	@POST("/keyword/api/v1/keywords")
	suspend fun submitSearchKeyword(
			@Header("Authorization") token: String,
			@Header("encUserId") encUserId: Long,
			@Field("keyword") keyword: String,
	): Response<Unit>

	/**
	 * The list is sent as the body and size as a query value. The Rx variant below sends the
	 * identical request.
	 */
	@POST("/main2/api/v1/recentview")
	suspend fun getRecentView(
			@Body body: List<RecentViewInfo>,
			@Query("size") size: Int,
	): ResponseRecentView

	@POST("/main2/api/v1/recentview")
	fun getRecentViewRx(
			@Body body: List<RecentViewInfo>,
			@Query("size") size: Int,
	): Single<ResponseRecentView>

	@GET("/main2/api/v1/store/repeatedPurchase")
	suspend fun getRepeatedPurchase(
			@Header("encUserId") encUserId: Long,
	): ResponseProductList

	@GET("/main2/api/v1/maker/follow")
	suspend fun getMakerFollow(
			@Header("encUserId") encUserId: Long,
	): ResponseProductList

	/**
	 * An absolute URL overrides the base host, so this call always reads from the CDN, whatever
	 * server mode the Retrofit instance was built for.
	 */
	@GET("https://cdn3.crowdfund.example/main/quickmenu.json")
	suspend fun getDefaultCurationJson():BaseCardType
}
