/*
 * Builds the advertise API's Retrofit service once per provider instance, with the current server
 * mode's store URL as its base and nothing added to the base OkHttp setup; the companion's
 * SingletonHolder hands out the shared instance.
 */
package com.lornera.wadiz.data.remote

import app.deeplink.ServerEnvironment
import com.lornera.wadiz.data.service.WadizAdvertiseAPIService
import okhttp3.OkHttpClient
import util.singleton.SingletonHolder

class WadizAdvertiseAPIProvider : BaseWadizAPIProvider() {
    /**
     * Created while the object is constructed, so the store URL read at that point stays fixed for
     * this instance.
     */
    val wadizAPIProvider: WadizAdvertiseAPIService = provideWadizApiProvider()
    private fun provideWadizApiProvider(): WadizAdvertiseAPIService {
        return makeRetrofit(ServerEnvironment.getServerMode2().storeUrl)
            .create(WadizAdvertiseAPIService::class.java)
    }

    override fun provideOkHttpClient(): OkHttpClient {
        return makeOkHttpClient {}
    }

    companion object :
        SingletonHolder<WadizAdvertiseAPIProvider, Any>({ WadizAdvertiseAPIProvider() })
}
