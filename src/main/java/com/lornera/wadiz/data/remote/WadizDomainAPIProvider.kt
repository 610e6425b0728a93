/*
 * Creates the WadizDomainAPIService against the baseUrl of the server mode that ServerEnvironment
 * reports, using the base provider's default OkHttp client. The companion shares one provider.
 */
package com.lornera.wadiz.data.remote

import app.deeplink.ServerEnvironment
import com.lornera.wadiz.data.service.WadizDomainAPIService
import okhttp3.OkHttpClient
import util.singleton.SingletonHolder

class WadizDomainAPIProvider : BaseWadizAPIProvider() {

	/**
	 * This is set during construction, so an existing instance keeps the host that was current
	 * when it was built.
	 */
	val wadizDomainApiProvider: WadizDomainAPIService = provideWadizStaticApiProvider()

	override fun provideOkHttpClient(): OkHttpClient {
		return makeOkHttpClient{}
	}

	private fun provideWadizStaticApiProvider(): WadizDomainAPIService {
		return makeRetrofit(
				ServerEnvironment.getServerMode2().baseUrl
		).create(WadizDomainAPIService::class.java)
	}

	companion object : SingletonHolder<WadizDomainAPIProvider, Any?>({ WadizDomainAPIProvider() })
}
