/*
 * Retrofit declarations for the keyword-alarm API: list, add and remove the user's alarm keywords,
 * and read or set the push switch. Each call is sent with the encUserId header. Keyword lists come
 * back as ResponseZenroTiaList and the switch state as ResponseZenroTiaToggle.
 */
package com.lornera.wadiz.data.datasource.platform

import com.lornera.wadiz.network.dto.keyword.ResponseZenroTiaList
import com.lornera.wadiz.network.dto.keyword.ResponseZenroTiaToggle
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Keyword alarms of the signed-in user and their push switch (platform keyword API).
 */
interface PlatformZenroTiaInterface {
    @GET("/keyword/api/v1/alarm-keywords")
    suspend fun fetchKeywords(@Header("encUserId") encUserId: Long): ResponseZenroTiaList

    /** Answers with the user's whole keyword list after the addition. */
    @FormUrlEncoded
    @POST("/keyword/api/v1/alarm-keywords")
    suspend fun addKeyword(
        @Header("encUserId") encUserId: Long,
        @Field("keyword") keyword: String,
    ): ResponseZenroTiaList

    /**
     * The keyword is URL-encoded into the path. Removal has no body to decode, so a Response is
     * returned and a failed status does not throw here.
     */
    @DELETE("/keyword/api/v1/alarm-keywords/{keyword}")
    suspend fun removeKeyword(
        @Header("encUserId") encUserId: Long,
        @Path("keyword") keyword: String,
    ): Response<Unit>

    @GET("/keyword/api/v1/alarm-push")
    suspend fun fetchTogglePushNotification(@Header("encUserId") encUserId: Long): ResponseZenroTiaToggle

    /**
     * The switch is sent as the push_toggle query parameter, written true or false, not in a body.
     */
    @PUT("/keyword/api/v1/alarm-push")
    suspend fun togglePushNotification(
        @Header("encUserId") encUserId: Long,
        @Query("push_toggle") toggle: Boolean,
    ): ResponseZenroTiaToggle
}
