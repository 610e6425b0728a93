/*
 * Builds a Retrofit search client for the given server mode and forwards each search, search-home,
 * wish and category call to it. The Moshi instance registers polymorphic adapters, so JSON cards
 * and projects decode to concrete subtypes by their "cardType" or "productType" field.
 * KotlinJsonAdapterFactory is added after those adapters and serves the plain Kotlin classes. Most
 * methods pass their arguments straight through, but getDefaultSearchHome picks one of two fixed
 * JSON URLs from the server mode.
 */
package com.lornera.wadiz.data.datasource.search

import com.lornera.wadiz.data.remote.BaseWadizAPIProvider
import com.lornera.wadiz.model.category.CategoryServiceHomeDTO
import com.lornera.wadiz.model.category.CategoryServiceType
import com.lornera.wadiz.model.search.BaseSearchCard
import com.lornera.wadiz.model.search.ResponseSearchHome
import com.lornera.wadiz.model.search.SearchHomeCategoryCard
import com.lornera.wadiz.model.search.SearchHomePopularCard
import com.lornera.wadiz.model.search.SearchHomeRecentCard
import com.lornera.wadiz.model.search.SearchHomeRecommendTagCard
import com.lornera.wadiz.model.search.UnknownType
import com.lornera.wadiz.network.dto.ResponseSearchWish
import com.lornera.wadiz.network.dto.category.CategoryDTO
import com.lornera.wadiz.network.dto.search.BaseSearchResultProject
import com.lornera.wadiz.network.dto.search.ResponseSearchResult
import com.lornera.wadiz.network.dto.search.SearchResultCardDto
import com.lornera.wadiz.network.dto.search.SearchResultComingSoon
import com.lornera.wadiz.network.dto.search.SearchResultFunding
import com.lornera.wadiz.network.dto.search.SearchResultItemsDto
import com.lornera.wadiz.network.dto.search.SearchResultProjectCardDto
import com.lornera.wadiz.network.dto.search.SearchResultStore
import com.lornera.wadiz.network.dto.search.SearchResultUnknown
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import app.deeplink.ServerEnvironment.ServerMode
import okhttp3.OkHttpClient

class SearchDataSource(
    private val serverMode: ServerMode,
) : SearchApiInterface, BaseWadizAPIProvider() {
    companion object {
        // Search home card subtypes keyed by their "cardType" label
        private val types = listOf(
            SearchHomeRecommendTagCard::class.java to "RECOMMENDED_TAGS",
            SearchHomeRecentCard::class.java to "RECENTLY_SEARCHED_KEYWORDS",
            SearchHomeCategoryCard::class.java to "CATEGORY_FILTER",
            SearchHomePopularCard::class.java to "POPULAR_KEYWORDS",
        )
    }

    /**
     * Built once per instance when it is constructed, with serverMode.apiUrl as the base URL
     * handed to makeRetrofit along with the configured Moshi.
     */
    private val search: SearchApiInterface = with(serverMode.apiUrl) {
        // SearchResultCardDto maps "ITEM" and "ITEMS" and falls back to SearchResultUnknown.
        // BaseSearchResultProject sends both "REWARD" and "PREORDER" to SearchResultFunding, and
        // it has no default value, so any other productType makes Moshi throw during parsing.
        makeRetrofit(
            this,
            Moshi.Builder()
                .add(
                    PolymorphicJsonAdapterFactory.of(BaseSearchCard::class.java, "cardType").let {
                        // withSubtype returns a new factory instead of changing the old one, so
                        // the result is reassigned for each pair in the types list. A cardType not
                        // in that list then decodes to the UnknownType default instead of failing.
                        var moshi = it
                        types.forEach { item ->
                            moshi = moshi.withSubtype(item.first, item.second)
                        }
                        moshi
                    }.withDefaultValue(UnknownType("", -1, ""))
                )
                .add(
                    PolymorphicJsonAdapterFactory.of(SearchResultCardDto::class.java, "cardType")
                        .withSubtype(SearchResultProjectCardDto::class.java, "ITEM")
                        .withSubtype(SearchResultItemsDto::class.java, "ITEMS")
                        .withDefaultValue(SearchResultUnknown(""))
                )
                .add(
                    PolymorphicJsonAdapterFactory.of(BaseSearchResultProject::class.java, "productType")
                        .withSubtype(SearchResultFunding::class.java, "REWARD")
                        .withSubtype(SearchResultFunding::class.java, "PREORDER")
                        .withSubtype(SearchResultComingSoon::class.java, "COMING_SOON")
                        .withSubtype(SearchResultStore::class.java, "STORE")
                )
                .add(KotlinJsonAdapterFactory())
                .build()
        ).create(SearchApiInterface::class.java)
    }

    /**
     * The whole parameter object goes to the Retrofit interface unchanged.
     */
    override suspend fun search(requestParams: SearchCardDataSource.RequestParams): ResponseSearchResult {
        return search.search(requestParams)
    }

    /**
     * The URL is chosen from serverMode.helpUrl. For example, "dev" or "rc2" fetches
     * SEARCH_DEV_LIVE, while any value outside the four listed falls to SEARCH_DEFAULT_LIVE.
     */
    override suspend fun getDefaultSearchHome(url: String): ResponseSearchHome {
        return search.getDefaultSearchHome(
            url = when (serverMode.helpUrl) {
                "rc",
                "dev",
                "rc2",
                "rc3",
                -> SEARCH_DEV_LIVE

                else -> SEARCH_DEFAULT_LIVE
            },
        )
    }

    /**
     * Unlike getDefaultSearchHome, no URL is passed here, so the interface's own endpoint decides
     * what is fetched.
     */
    override suspend fun getSearchHome(): ResponseSearchHome {
        return search.getSearchHome()
    }

    /**
     * filter, cursor and size may all be null; they are forwarded as given, and the interface
     * declaration decides how nulls are sent.
     */
    override suspend fun getWishes(
        filter: String?,
        cursor: Long?,
        size: Int?,
    ): ResponseSearchWish {
        return search.getWishes(filter, cursor, size)
    }

    override suspend fun getCategoryServiceHome(serviceType: CategoryServiceType): CategoryServiceHomeDTO {
        return search.getCategoryServiceHome(serviceType)
    }

    /**
     * The nullable categoryCode and depth are forwarded untouched along with the service type.
     */
    override suspend fun getCategory(
        serviceType: CategoryServiceType,
        categoryCode: String?,
        depth: Int?,
    ): CategoryDTO {
        return search.getCategory(serviceType, categoryCode, depth)
    }

    /**
     * Supplies the base provider's client by calling makeOkHttpClient with an empty block.
     */
    override fun provideOkHttpClient(): OkHttpClient {
        // No additional client configuration
        return makeOkHttpClient {
        }
    }
}

/**
 * Top-level constants read by getDefaultSearchHome; the dev file serves the rc and dev modes.
 */
const val SEARCH_DEV_LIVE = "https://cdn-dev.crowdfund.example/search/home-v2.json"
const val SEARCH_DEFAULT_LIVE = "https://cdn.crowdfund.example/search/home-v2.json"
