/*
 * Builds the WadizPlatformAPIService against the privacyUrl of the current server mode, with the
 * default OkHttp client. It passes the Moshi from BaseCardType.createMoshi so responses are parsed
 * with those adapters. The companion shares one provider.
 */
package com.lornera.wadiz.data.remote

import app.deeplink.ServerEnvironment
import com.lornera.wadiz.data.service.WadizPlatformAPIService
import com.lornera.wadiz.network.dto.home.BaseCardType
import okhttp3.OkHttpClient
import util.singleton.SingletonHolder

class WadizPlatformApiProvider : BaseWadizAPIProvider() {

	val provider: WadizPlatformAPIService = run {
		// Unlike the sibling providers, this one gives makeRetrofit a second argument, the custom
		// Moshi instance.
		makeRetrofit(ServerEnvironment.getServerMode2().privacyUrl,
								 BaseCardType.createMoshi())
				.create(WadizPlatformAPIService::class.java)
	}

	override fun provideOkHttpClient(): OkHttpClient {
		return makeOkHttpClient{}
	}

	companion object : SingletonHolder<WadizPlatformApiProvider, Any?>(
			{ WadizPlatformApiProvider() })
}
