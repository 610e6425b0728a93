/*
 * Builds the video Retrofit service once, at construction, on the privacyUrl host. It passes
 * VideoMainModel's Moshi, so every call on this service decodes with it, the CDN call included.
 */
package com.lornera.wadiz.data.datasource.platform

import app.deeplink.ServerEnvironment
import com.lornera.wadiz.data.remote.BaseWadizAPIProvider
import com.lornera.wadiz.network.dto.video.VideoMainModel
import okhttp3.OkHttpClient

class PlatformVideoProvider(serverMode: ServerEnvironment.ServerMode) : BaseWadizAPIProvider() {
    override fun provideOkHttpClient(): OkHttpClient = makeOkHttpClient { }

    /** Video home cards are decoded by their "type" label (VideoMainModel.createMoshi()). */
    val instance: PlatformVideoInterface =
        makeRetrofit(serverMode.privacyUrl, VideoMainModel.createMoshi()).create(PlatformVideoInterface::class.java)
}
