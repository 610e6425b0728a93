/*
 * Declares Retrofit analytics calls that send a page URL, an action and a user id to an /add
 * endpoint as query parameters, some also with tags or a target URL. One call instead takes its
 * whole URL per request. The interface and four of its six methods are marked deprecated.
 */
package com.lornera.wadiz.data.remote

import retrofit2.Call
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Field
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url
import com.lornera.wadiz.network.dto.BaseResponse
import io.reactivex.rxjava3.core.Single

@Deprecated("")
interface WadizAnalyticsAPIInterface {
    /**
     * A form-encoded POST, so actions travels in the request body while a, u and i stay in the
     * query string.
     */
    @Deprecated("")
    @FormUrlEncoded
    @POST("/add")
    fun addWadizListAnalytics(
        @Query("a") action: String,
        @Query("u") screen: String,
        @Field("actions") tags: String,
        @Query("i") userId: String
    ): Call<BaseResponse>

    @Deprecated("")
    @GET("/add")
    fun addWadizAnalytics(
        @Query("u") urlString: String, @Query("i") userId: String, @Query("a") action: String
    ): Call<BaseResponse>

    /**
     * Sends the same request as addWadizAnalytics but returns an RxJava Single instead of a Call.
     */
    @Deprecated("")
    @GET("/add")
    fun addWadizAnalyticsRx(
        @Query("u") urlString: String, @Query("i") userId: String, @Query("a") action: String
    ): Single<BaseResponse>

    /**
     * Every parameter except the encrypted user id defaults to null, and Retrofit leaves null
     * query parameters out of the URL, so a call given only the id sends just i.
     */
    @GET("/add")
    fun addWadiTag(
        @Query("u") pageUrl: String? = null,
        @Query("a") action: String? = null,
        @Query("t") tagId: String? = null,
        @Query("tu") targetUrl: String? = null,
        @Query("r") referer: String? = null,
        @Query("i") encryptedUserId: String // 필수값
    ): Call<BaseResponse>

    @GET("")
    fun addWadiTagV2(
        @Url apiUrl: String,
        @Query("url") url: String? = null,
        @Query("action") action: String = "0000",
        @Query("referer") referer: String? = null,
        @Query("id") encryptedUserId: String,
        @Query("actions") actions: String? = null
    ): Call<BaseResponse>

    /**
     * The parameters are nullable but have no defaults, so callers must pass each one; any that
     * are null are dropped from the URL.
     */
    @Deprecated("")
    @GET("/add")
    fun addWadiTagAnalytics(
        @Query("a") action: String?,
        @Query("t") tag: String?,
        @Query("tu") targetUrl: String?,
        @Query("u") screen: String?,

        @Query("i") userId: String
    ): Call<BaseResponse>
}
