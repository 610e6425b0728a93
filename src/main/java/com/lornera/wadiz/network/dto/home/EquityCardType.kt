/*
 * Wraps one equity funding item as a home campaign card, passing the CARD_EQUITY key, position, ad
 * flag, version and label up to BaseCampaignType.
 */
package com.lornera.wadiz.network.dto.home

import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.model.home.search.HomeFundingItem

data class EquityCardType(
    override val index: Int,
    override val isAd: Boolean,
    val equity: HomeFundingItem,
    override val cardVersion: Int,
    override val cardLabel: String?
) :
    BaseCampaignType("CARD_EQUITY", index, isAd, cardVersion, cardLabel) {

    /**
     * Tied to the CARD_EQUITY ordinal, so reordering CardType changes this view type.
     */
    override val viewType: Int
        get() = CardType.CARD_EQUITY.ordinal

    override var impressionTraceModel: List<TraceModel>? = null
    override var clickTraceModel: List<TraceModel>? = null

}
