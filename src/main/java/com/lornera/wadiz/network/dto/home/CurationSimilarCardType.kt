/*
 * Home similar card with a title and optional tooltip text; its view type is the CardType enum
 * ordinal, not a ViewType number, so reordering that enum changes it.
 */
package com.lornera.wadiz.network.dto.home

import com.lornera.wadiz.analytics.TraceModel

data class CurationSimilarCardType(
    override val cardType: String,
    override val index: Int,
    val title: String,
    val tooltip: String?
): BaseCardType(cardType, index) {
    override var clickTraceModel: List<TraceModel>? = null
    override var impressionTraceModel: List<TraceModel>? = null
    /**
     * Each instance, including each copy, builds a fresh TooltipImpl, which equals ignores.
     */
    val tooltipImpl: TooltipImpl = TooltipImpl()

    override val viewType: Int get() = CardType.CURATION_SIMILAR.ordinal
}
