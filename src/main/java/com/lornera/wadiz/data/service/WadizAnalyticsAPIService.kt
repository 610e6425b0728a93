/*
 * Declares Retrofit calls that report page views, actions and tags to an analytics host. Each
 * returns a Call<BaseResponse> or a Single, and nothing is sent until the caller enqueues,
 * executes or subscribes to it. Five of the six use the root /add path with short query keys; its
 * leading slash resolves against the host and discards any path in the base URL.
 */
package com.lornera.wadiz.data.service

import com.lornera.wadiz.network.dto.BaseResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface WadizAnalyticsAPIService {

    /**
     * Tags go in the form-encoded request body, while action, screen and userId stay in the URL
     * query.
     */
    @FormUrlEncoded
    @POST("/add")
    fun addWadizListAnalytics(
        @Query("a")
        action: String,
        @Query("u")
        screen: String,
        @Field("actions")
        tags: String,
        @Query("i")
        userId: String
    ): Call<BaseResponse>

    @Deprecated("")
    @GET("/add")
    fun addWadizAnalytics(
        @Query("u")
        urlString: String,
        @Query("i")
        userId: String,
        @Query("a")
        action: String,
    ): Call<BaseResponse>

    @Deprecated("")
    @GET("/add")
    fun addWadiTagAnalytics(
        @Query("a")
        action: String?,
        @Query("t")
        tag: String?,
        @Query("tu")
        targetUrl: String?,
        @Query("u")
        screen: String?,
        @Query("i")
        userId: String,
    ): Call<BaseResponse>

    @GET
    fun addWadiTagV2(
        @Url
        apiUrl: String,
        @Query("url")
        url: String? = null,
        @Query("action")
        action: String? = "0000",
        @Query("referer")
        referer: String? = null,
        @Query("id")
        encryptedUserId: String,
        @Query("actions")
        actions: String? = null
    ): Call<BaseResponse>

    @GET("/add")
    fun addWadiTag(
        @Query("u")
        pageUrl: String? = null,
        @Query("a")
        action: String? = null,
        @Query("t")
        tagId: String? = null,
        @Query("tu")
        targetUrl: String? = null,
        @Query("r")
        referer: String? = null,
        @Query("i")
        encryptedUserId: String
    ): Call<BaseResponse>

    @Deprecated("")
    @GET("/add")
    fun addWadizAnalyticsRx(
        @Query("u")
        urlString: String,
        @Query("i")
        userId: String,
        @Query("a")
        action: String,
    ): Single<BaseResponse>
}
