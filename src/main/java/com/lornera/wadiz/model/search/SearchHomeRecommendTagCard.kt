/*
 * Holds a recommended-tag search card whose init numbers its options 0, 1, 2… in list order. Each
 * option can build paired GA and Wadi tracking models for an ad impression or click. Those models
 * put the option's index into the slot label, as in SAB_0. Each option can also turn itself into
 * search request parameters.
 */
package com.lornera.wadiz.model.search

import app.ext.appendQueryParam
import com.lornera.wadiz.analytics.GaTag
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.event.wadi.WadiTag
import com.lornera.wadiz.data.datasource.search.SearchCardDataSource

data class SearchHomeRecommendTagCard(
    override val cardName: String,
    val searchOptions: List<SearchOption>?,
    override val index: Int,
    override val cardType: String
) : BaseSearchCard(
    index = index ,
    cardType = cardType ,
    cardName = cardName
) {
    init {
        // Option indices are 0-based
        searchOptions?.forEachIndexed { index, searchOption ->
            searchOption.index = index
        }
    }

    data class SearchOption(
        val title: String,
        val curatedTag: String?,
        val emoji: String,
        val acid: Int?,
        val advertisement: Boolean
    ) : SearchCardDataSource.SearchRequestParam {
        var index: Int = -1

        /**
         * Titles over 7 characters keep the first 7 and gain "...", so a 10-character title comes
         * out as 7 characters plus "...".
         */
        fun truncateTitle(): String =
            if (title.length > 7) title.substring(0 , 7) + "..." else title

        /**
         * Returns null when acid is null, so only options with an acid get tracking; index is
         * still -1 if the option was never placed in a card.
         */
        fun getADTraceModel(isClick: Boolean , landingUrl: String): TraceModel? =
            acid?.let {
                // This landing URL, with the title added as the keyword query parameter, is sent
                // as both the promo id and the tag URL.
                val url = landingUrl.appendQueryParam("keyword" , title)
                TraceModel(
                    gaTag = GaTag().apply {
                        dl("/web/wcampaign/search")
                        dt("검색_기본")
                        ec("Enhanced Ecommerce")
                        ea(if (isClick) "promoClick" else "promoImpression")
                        promotionAcidId(it.toString())
                        promo1ps("SAB_$index")
                        promo1nm(title)
                        promo1id(url)
                        promoa(if (isClick) "click" else "view")
                        if (!isClick) {
                            nonInteraction("1")
                        }
                    },
                    wadiModel = WadiTag().apply {
                        url("/web/wcampaign/search")
                        tagId("SAB_$index")
                        action(if (isClick) "promoClick" else "promoImpression")
                        promoAcid("$it")
                        promoPosition("SAB_$index")
                        promoName(title)
                        promoId(url)
                        tagUrl(url)
                    }.build()
                )
            }

        override fun toRequestParam(): SearchCardDataSource.RequestParams =
            SearchCardDataSource.RequestParams(
                keyword = title ,
                curatedTag = curatedTag ,
                bubble = if (curatedTag != null && curatedTag.isNotEmpty()) title else null
            )
    }

}
