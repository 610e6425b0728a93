/*
 * Builds the Retrofit service for the main API host once per instance and exposes that instance
 * through a companion singleton holder.
 */
package com.lornera.wadiz.data.remote

import com.lornera.wadiz.data.service.WadizServiceAPIService
import app.deeplink.ServerEnvironment
import okhttp3.OkHttpClient
import util.singleton.SingletonHolder

class WadizServiceAPIProvider : BaseWadizAPIProvider() {

    val wadizAPIProvider: WadizServiceAPIService = provideWadizApiProvider()

    private fun provideWadizApiProvider(): WadizServiceAPIService {
        // Reads the server mode's apiUrl once, at construction, so a later environment switch does
        // not reach an instance that is already built.
        return makeRetrofit(ServerEnvironment.getServerMode2().apiUrl).create<WadizServiceAPIService>(WadizServiceAPIService::class.java)
    }

    override fun provideOkHttpClient(): OkHttpClient = makeOkHttpClient {  }

    companion object : SingletonHolder<WadizServiceAPIProvider, Any?>(
         { WadizServiceAPIProvider() }
    )
}
