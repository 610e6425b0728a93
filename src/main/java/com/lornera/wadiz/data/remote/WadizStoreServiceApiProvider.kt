/*
 * Builds the Retrofit store service against the current server mode's apiUrl. Its OkHttp
 * configuration block adds nothing beyond what makeOkHttpClient sets up itself.
 */
package com.lornera.wadiz.data.remote

import app.deeplink.ServerEnvironment
import com.lornera.wadiz.data.service.WadizStoreServiceAPIService
import okhttp3.OkHttpClient
import util.singleton.SingletonHolder

internal class WadizStoreServiceApiProvider constructor() : BaseWadizAPIProvider() {

    /**
     * Built during construction, so the server URL is read once per instance, and a later server
     * mode change does not reach this service.
     */
    val provider: WadizStoreServiceAPIService = provideWadizStoreApiProvider()

    private fun provideWadizStoreApiProvider(): WadizStoreServiceAPIService {
        val retrofit = makeRetrofit(
            ServerEnvironment.getServerMode2().apiUrl
        )

        return retrofit.create(WadizStoreServiceAPIService::class.java)
    }

    override fun provideOkHttpClient(): OkHttpClient {
        return makeOkHttpClient {
        }
    }

    companion object : SingletonHolder<WadizStoreServiceApiProvider, Any>({ WadizStoreServiceApiProvider() })
}
