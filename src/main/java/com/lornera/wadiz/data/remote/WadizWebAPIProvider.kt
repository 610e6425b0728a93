/*
 * Builds the Retrofit web service against the server mode's baseUrl rather than the apiUrl the
 * store provider uses, and adds UserRefreshInterceptor to the OkHttp client it supplies. The
 * companion gives SingletonHolder a factory that constructs this provider.
 */
package com.lornera.wadiz.data.remote

import app.deeplink.ServerEnvironment
import com.lornera.wadiz.data.remote.interceptor.UserRefreshInterceptor
import com.lornera.wadiz.data.service.WadizWebAPIService
import okhttp3.OkHttpClient
import util.singleton.SingletonHolder

internal class WadizWebAPIProvider constructor() : BaseWadizAPIProvider() {

    /**
     * Resolved at construction, so the URL stays fixed for the lifetime of this instance.
     */
    val wadizAPIProvider: WadizWebAPIService = provideWadizApiProvider()

    private fun provideWadizApiProvider(): WadizWebAPIService {
        val retrofit = makeRetrofit(
            ServerEnvironment.getServerMode2().baseUrl
        )

        return retrofit.create(WadizWebAPIService::class.java)
    }

    override fun provideOkHttpClient(): OkHttpClient {
        return makeOkHttpClient {
            addInterceptor(UserRefreshInterceptor())
        }
    }

    companion object : SingletonHolder<WadizWebAPIProvider, Any>({ WadizWebAPIProvider() })
}
