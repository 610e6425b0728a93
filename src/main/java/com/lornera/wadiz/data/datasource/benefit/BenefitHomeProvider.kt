/*
 * Builds the benefit home Retrofit service once, at construction, using the base class's OkHttp
 * and Retrofit helpers and a Moshi made for the model.
 */
package com.lornera.wadiz.data.datasource.benefit

import app.deeplink.ServerEnvironment

import com.lornera.wadiz.data.remote.BaseWadizAPIProvider
import com.lornera.wadiz.network.dto.benefit.BenefitHomeModel

import okhttp3.OkHttpClient

class BenefitHomeProvider(serverMode: ServerEnvironment.ServerMode) : BaseWadizAPIProvider() {
    override fun provideOkHttpClient(): OkHttpClient = makeOkHttpClient { }

    /**
     * The server mode's base URL only resolves relative paths, because the interface's GET is
     * absolute.
     */
    val instance: BenefitHomeInterface = makeRetrofit(baseUrl = serverMode.baseUrl, moshi = BenefitHomeModel.createMoshi()).create(BenefitHomeInterface::class.java)
}
