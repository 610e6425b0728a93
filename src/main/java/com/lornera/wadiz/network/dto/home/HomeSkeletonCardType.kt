/*
 * Card type with reward-card defaults, no trace models, and CARD_REWARD's ordinal as its view
 * type.
 */
package com.lornera.wadiz.network.dto.home

import com.lornera.wadiz.analytics.TraceModel

data class HomeSkeletonCardType(
    override val cardType: String = "CARD_REWARD",
    override val index: Int = 0,
) : BaseCardType(cardType, index) {
    /**
     * The private setter is never used here, so this stays null.
     */
    override var clickTraceModel: List<TraceModel>? = null
        private set
    override val impressionTraceModel: List<TraceModel> = emptyList()
    override val viewType: Int = CardType.CARD_REWARD.ordinal
}
