/*
 * Builds the app API service once per provider instance: Retrofit rooted at the server mode's CDN
 * URL, given the Moshi from BaseMakerCardType.createMoshi(), over an OkHttp client with
 * UserRefreshInterceptor added. The companion's SingletonHolder hands out the shared instance.
 */
package com.lornera.wadiz.data.remote

import app.deeplink.ServerEnvironment
import com.lornera.wadiz.data.remote.interceptor.UserRefreshInterceptor
import com.lornera.wadiz.data.service.WadizAppAPIService
import com.lornera.wadiz.network.dto.mypage.BaseMakerCardType
import okhttp3.OkHttpClient
import util.singleton.SingletonHolder

class WadizAppAPIProvider : BaseWadizAPIProvider() {
    val wadizAPIProvider: WadizAppAPIService = provideWadizApiProvider()
    private fun provideWadizApiProvider(): WadizAppAPIService {
        // Of the three providers shown, only this one passes its own Moshi as makeRetrofit's
        // second argument.
        val moshi = com.lornera.wadiz.network.dto.mypage.BaseMakerCardType.createMoshi()
        return makeRetrofit(ServerEnvironment.getServerMode2().cdnUrl, moshi).create(WadizAppAPIService::class.java)
    }

    override fun provideOkHttpClient(): OkHttpClient {
        // The block configures the client builder; the advertise and analytics providers pass an
        // empty block here.
        return makeOkHttpClient {
            // UserRefreshInterceptor 추가
            addInterceptor(UserRefreshInterceptor())
        }
    }

    companion object : SingletonHolder<WadizAppAPIProvider, Any>({ WadizAppAPIProvider() })
}
