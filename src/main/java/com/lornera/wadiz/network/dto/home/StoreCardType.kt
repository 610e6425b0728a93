/*
 * Home store card that wraps an optional store item under the fixed card type CARD_STORE and takes
 * its id from that store. The analytics impression and click trace lists are built lazily on first
 * access. isWishFlow holds per-card wish state as an observable flow that starts false.
 */
package com.lornera.wadiz.network.dto.home

import app.ui.base.ViewType

import com.lornera.wadiz.analytics.event.TraceModelClick
import com.lornera.wadiz.analytics.event.TraceModelImpression
import com.lornera.wadiz.model.home.search.HomeStoreItem
import com.lornera.wadiz.network.dto.personal.BasePersonalCardInterface
import com.lornera.wadiz.network.dto.personal.PersonalCardType

import kotlinx.coroutines.flow.MutableStateFlow

data class StoreCardType(
    override val index: Int,
    override val isAd: Boolean,
    val store: HomeStoreItem?,
    override val cardVersion: Int,
    override val cardLabel: String?
) :
    BaseCampaignType("CARD_STORE", index, isAd, cardVersion, cardLabel),
    BasePersonalCardInterface {

    override val isWishFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

    override val viewType = ViewType.HOME_STORE_COMPOSE_VIEW_TYPE.num
    /**
     * Null when no store item is present.
     */
    override val id: Long? = store?.id

    override val personalCardType: PersonalCardType = PersonalCardType.STORE

    /**
     * Built once on first read. A regular card yields one impression event, while an ad card
     * yields two: the store card event followed by the ad store event.
     */
    override val impressionTraceModel by lazy {
        mutableListOf(
            TraceModelImpression.impressionHomeStoreCard(this)
        ).also {
            if (isAd) {
                it.add(TraceModelImpression.impressionAdHomeStore(this))
            }
        }
    }

    /**
     * Same pattern as impressions: ad cards append the ad click event after the store card click
     * event.
     */
    override val clickTraceModel by lazy {
        mutableListOf(
            TraceModelClick.clickHomeStoreCard(this)
        ).also {
            if (isAd) {
                it.add(TraceModelClick.clickAdHomeStoreCard(this))
            }
        }
    }
}
