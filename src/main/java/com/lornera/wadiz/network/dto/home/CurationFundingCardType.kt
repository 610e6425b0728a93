/*
 * Describes a curation card that shows up to four funding items under a title split into words,
 * with an optional tooltip.
 */
package com.lornera.wadiz.network.dto.home

import com.lornera.wadiz.analytics.TraceModel

/**
 * The base class receives the fixed string "CURATION_FUNDING" instead of the cardType argument.
 */
data class CurationFundingCardType(
    override val cardType: String,
    override val index: Int,
    val title: String,
    val fundings: List<RewardDto>,
    val tooltip: String?,
) : BaseCardType("CURATION_FUNDING", index) {

    override var clickTraceModel: List<TraceModel>? = null
        private set

    override var impressionTraceModel: List<TraceModel>? = null
        private set

    val tooltipImpl = TooltipImpl()

    /**
     * Splits on single spaces, so "A B" gives ["A","B"], and a double space adds an empty entry.
     */
    val splitTitle = title.split(" ")

    /**
     * Keeps at most the first four items, or fewer when the list is shorter.
     */
    val fundingList = fundings.take(4)


    override val viewType: Int get() = CardType.CURATION_FUNDING.ordinal
}
