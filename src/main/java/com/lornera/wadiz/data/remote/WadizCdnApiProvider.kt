/*
 * Builds one Retrofit service for the fixed CDN host, using the base provider's OkHttp client with
 * no extra configuration, and shares one provider instance through the SingletonHolder companion.
 */
package com.lornera.wadiz.data.remote

import com.lornera.wadiz.data.service.WadizCdnAPIService
import okhttp3.OkHttpClient
import util.singleton.SingletonHolder

class WadizCdnApiProvider : BaseWadizAPIProvider() {

	val provider: WadizCdnAPIService = run {
		makeRetrofit("https://cdn3.crowdfund.example/").create(
				WadizCdnAPIService::class.java)
	}

	override fun provideOkHttpClient(): OkHttpClient {
		return makeOkHttpClient{}
	}

	companion object : SingletonHolder<WadizCdnApiProvider, Any?>({ WadizCdnApiProvider() })
}
