/*
 * Builds the analytics API's Retrofit service once per provider instance, with the current server
 * mode's terms URL as its base and nothing added to the base OkHttp setup; the companion's
 * SingletonHolder hands out the shared instance.
 */
package com.lornera.wadiz.data.remote

import app.deeplink.ServerEnvironment
import com.lornera.wadiz.data.service.WadizAnalyticsAPIService
import okhttp3.OkHttpClient
import util.singleton.SingletonHolder

class WadizAnalyticsAPIProvider : BaseWadizAPIProvider() {
    /**
     * Created while the object is constructed, so the terms URL read at that point stays fixed for
     * this instance.
     */
    val wadizAPIProvider: WadizAnalyticsAPIService = provideWadizApiProvider()
    private fun provideWadizApiProvider(): WadizAnalyticsAPIService {
        return makeRetrofit(ServerEnvironment.getServerMode2().termsUrl)
            .create(WadizAnalyticsAPIService::class.java)
    }

    override fun provideOkHttpClient(): OkHttpClient {
        return makeOkHttpClient {}
    }

    companion object :
        SingletonHolder<WadizAnalyticsAPIProvider, Any>({ WadizAnalyticsAPIProvider() })
}
