/*
 * Sends related-keyword requests to the server mode's socket URL through a Retrofit service built
 * with the keyword-list Moshi. It implements the interface it wraps and delegates to it, choosing
 * the period from the server mode.
 */
package com.lornera.wadiz.data.datasource.search

import app.deeplink.ServerEnvironment
import com.lornera.wadiz.data.remote.BaseWadizAPIProvider
import okhttp3.OkHttpClient

class SearchAiDataSource(
    private val serverMode: ServerEnvironment.ServerMode,
) : BaseWadizAPIProvider(), SearchAiInterface {

    /**
     * Built once, when the instance is constructed.
     */
    private val searchAi =
        makeRetrofit(serverMode.socketUrl, RelatedKeywordsAdapter.createMoshi()).create(
            SearchAiInterface::class.java
        )

    override fun provideOkHttpClient(): OkHttpClient {
        return makeOkHttpClient { }
    }

    // The period is decided by the server mode, not by the caller
    override suspend fun searchRelatedKeywords(keyword: String, period: String?): List<String> {
        // The caller's period is ignored. In production or reward-enabled mode null is sent and
        // Retrofit omits the query parameter; otherwise "3M" is sent.
        return searchAi.searchRelatedKeywords(keyword, period = if (serverMode.isRewardEnabled || serverMode.isProduction) null else "3M")
    }
}
