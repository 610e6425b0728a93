package com.lornera.wadiz.data.datasource.platform

import com.lornera.wadiz.network.dto.ShortFormDataResponse
import com.lornera.wadiz.network.dto.video.VideoMainModel
import retrofit2.http.GET

/**
 * Video home and short-form lists (platform API), with the short-form list the CDN keeps as the
 * fallback.
 */
interface PlatformVideoInterface {
    @GET("/main2/api/v1/video/home")
    suspend fun getVideoHome(): List<VideoMainModel>

    @GET("/main2/api/v1/video/shortform")
    suspend fun getShortFormVideoJson(): List<ShortFormDataResponse>

    /** Absolute URL, so this call goes to the CDN host, not the platform host. */
    @GET("https://cdn3.crowdfund.example/main/shortform.json")
    suspend fun getDefaultCDNVideoJson(): List<ShortFormDataResponse>
}
