/*
 * Forwards the three video list calls to the video service unchanged, with no caching, mapping or
 * error handling. Failures reach the caller as exceptions from the suspend calls.
 */
package com.lornera.wadiz.data.datasource.platform

import app.deeplink.ServerEnvironment
import com.lornera.wadiz.network.dto.ShortFormDataResponse
import com.lornera.wadiz.network.dto.video.VideoMainModel

class PlatformVideoDataSource(
    providerWrapper: PlatformVideoProvider,
    serverMode: ServerEnvironment.ServerMode,
) {
    /**
     * Taken once from the provider at construction.
     */
    private val provider: PlatformVideoInterface = providerWrapper.instance

    suspend fun getVideoHome(): List<VideoMainModel> = provider.getVideoHome()

    suspend fun getShortFormVideoJson(): List<ShortFormDataResponse> = provider.getShortFormVideoJson()

    suspend fun getDefaultCDNVideoJson(): List<ShortFormDataResponse> = provider.getDefaultCDNVideoJson()
}
