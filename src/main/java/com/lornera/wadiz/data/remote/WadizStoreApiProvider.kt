/*
 * Builds the store Retrofit service once per instance from the server mode's cdnUrl and exposes it
 * through a companion singleton holder.
 */
package com.lornera.wadiz.data.remote

import com.lornera.wadiz.data.service.WadizStoreAPIService
import app.deeplink.ServerEnvironment
import okhttp3.OkHttpClient
import util.singleton.SingletonHolder

class WadizStoreApiProvider : BaseWadizAPIProvider() {
    /**
     * The base URL is cdnUrl, not apiUrl as in the service provider, and it is read only once, at
     * construction.
     */
    val provider: WadizStoreAPIService = makeRetrofit(ServerEnvironment.getServerMode2().cdnUrl).create<WadizStoreAPIService>(WadizStoreAPIService::class.java)

    override fun provideOkHttpClient(): OkHttpClient {
        return makeOkHttpClient { }
    }

    companion object : SingletonHolder<WadizStoreApiProvider, Any?>({ WadizStoreApiProvider() })
}
