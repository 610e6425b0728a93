/*
 * Describes a curation card holding mixed products, an optional title split into words and a
 * tooltip, with trace models starting null.
 */
package com.lornera.wadiz.network.dto.home

import com.lornera.wadiz.analytics.TraceModel

data class CurationProjectCardType(
    override val cardType: String,
    override val index: Int,
    val title: String?,
    val projects: List<BaseProductDto> = emptyList(),
    val tooltip: String?,
) : BaseCardType(cardType, index) {
    override var clickTraceModel: List<TraceModel>? = null
        private set
    override var impressionTraceModel: List<TraceModel>? = null
        private set

    /**
     * A null title gives an empty list, and "A B" gives ["A","B"].
     */
    val splitTitle = title?.split(" ") ?: emptyList()
    val tooltipImpl = TooltipImpl()

    override val viewType: Int get() {
        return CardType.CURATION_PROJECT.ordinal
    }
}
