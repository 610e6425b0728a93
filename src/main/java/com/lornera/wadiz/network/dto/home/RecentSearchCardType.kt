/*
 * Represents a recent-search card with no trace lists.
 */
package com.lornera.wadiz.network.dto.home

import com.lornera.wadiz.analytics.TraceModel

data class RecentSearchCardType(
    override val cardType: String,
    override val index: Int
) : BaseCardType("CARD_RECENT_SEARCH", index) {
    override val clickTraceModel: List<TraceModel>? = null
    override val impressionTraceModel: List<TraceModel>? = null
    /**
     * The value is the enum's ordinal, so reordering CardType entries changes it.
     */
    override val viewType: Int
        get() = CardType.CARD_RECENT_SEARCH.ordinal
}
