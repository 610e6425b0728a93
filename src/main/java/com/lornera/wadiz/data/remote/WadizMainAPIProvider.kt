/*
 * Creates the WadizMainAPIService against the webUrl of the server mode that ServerEnvironment
 * reports at construction, using the base provider's default OkHttp client. The companion shares
 * one provider.
 */
package com.lornera.wadiz.data.remote

import app.deeplink.ServerEnvironment
import com.lornera.wadiz.data.service.WadizMainAPIService
import okhttp3.OkHttpClient
import util.singleton.SingletonHolder

class WadizMainAPIProvider : BaseWadizAPIProvider() {

	/**
	 * This is set once when the provider is built, so a later server-mode change does not reach
	 * this instance.
	 */
	val wadizAPIProvider: WadizMainAPIService = provideWadizApiProvider()

	override fun provideOkHttpClient(): OkHttpClient {
		return makeOkHttpClient{}
	}

	private fun provideWadizApiProvider(): WadizMainAPIService {
		return makeRetrofit(ServerEnvironment.getServerMode2().webUrl).create(
				WadizMainAPIService::class.java)
	}

	companion object : SingletonHolder<WadizMainAPIProvider, Any?>({ WadizMainAPIProvider() })
}
