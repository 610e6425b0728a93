/*
 * Builds the keyword-alarm Retrofit service once, at construction, on the privacyUrl host, with an
 * empty client configuration block.
 */
package com.lornera.wadiz.data.datasource.platform

import app.deeplink.ServerEnvironment
import com.lornera.wadiz.data.remote.BaseWadizAPIProvider
import okhttp3.OkHttpClient

class PlatformZenroTiaProvider(serverMode: ServerEnvironment.ServerMode) : BaseWadizAPIProvider() {
    override fun provideOkHttpClient(): OkHttpClient = makeOkHttpClient { }

    val instance: PlatformZenroTiaInterface =
        makeRetrofit(serverMode.privacyUrl).create(PlatformZenroTiaInterface::class.java)
}
