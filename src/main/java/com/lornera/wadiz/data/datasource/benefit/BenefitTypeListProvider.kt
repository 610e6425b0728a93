/*
 * Builds the type-list Retrofit service once, at construction, against the server mode's base URL,
 * which resolves relative @Url values.
 */
package com.lornera.wadiz.data.datasource.benefit

import app.deeplink.ServerEnvironment

import com.lornera.wadiz.data.remote.BaseWadizAPIProvider
import com.lornera.wadiz.network.dto.benefit.BenefitListModel

import okhttp3.OkHttpClient

class BenefitTypeListProvider(serverMode: ServerEnvironment.ServerMode) : BaseWadizAPIProvider() {
    override fun provideOkHttpClient(): OkHttpClient = makeOkHttpClient { }
    /**
     * Responses are decoded with the Moshi that BenefitListModel.createMoshi builds, so that
     * instance has to yield an adapter for ResponseListTypeBenefit.
     */
    val instance: BenefitTypeListInterface = makeRetrofit(baseUrl = serverMode.baseUrl, moshi = BenefitListModel.createMoshi()).create(BenefitTypeListInterface::class.java)
}
