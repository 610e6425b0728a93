/*
 * Builds the channel-consent Retrofit service once, at construction, on the privacyUrl host of the
 * given server mode, with an empty client configuration block.
 */
package com.lornera.wadiz.data.datasource.platform

import app.deeplink.ServerEnvironment
import com.lornera.wadiz.data.remote.BaseWadizAPIProvider
import okhttp3.OkHttpClient

class PlatformNotiChannelProvider(serverMode: ServerEnvironment.ServerMode) : BaseWadizAPIProvider() {
    override fun provideOkHttpClient(): OkHttpClient = makeOkHttpClient { }

    val instance: PlatformNotiChannelInterface =
        makeRetrofit(serverMode.privacyUrl).create(PlatformNotiChannelInterface::class.java)
}
