/*
 * Builds the related-projects Retrofit service once, at construction, on the privacyUrl host of
 * the given server mode. It uses BaseCardType's Moshi instead of the default one and an empty
 * client configuration block.
 */
package com.lornera.wadiz.data.datasource.related

import app.deeplink.ServerEnvironment
import com.lornera.wadiz.data.remote.BaseWadizAPIProvider
import com.lornera.wadiz.network.dto.home.BaseCardType
import okhttp3.OkHttpClient

class RelatedProvider(serverMode: ServerEnvironment.ServerMode) : BaseWadizAPIProvider() {
    override fun provideOkHttpClient(): OkHttpClient = makeOkHttpClient { }

    /** Products are decoded by their "productType" label (BaseCardType.createMoshi()). */
    val instance: RelatedInterface =
        makeRetrofit(serverMode.privacyUrl, BaseCardType.createMoshi()).create(RelatedInterface::class.java)
}
