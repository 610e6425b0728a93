/*
 * Home ranking card with an optional title, products and ads; it always gives the base class the
 * fixed code "CURATION_RANKING", not its cardType argument.
 */
package com.lornera.wadiz.network.dto.home

import com.lornera.wadiz.analytics.TraceModel
import app.ui.base.ViewType

data class CurationRankingCardType(
    override val cardType: String,
    override val index: Int,
    val title: String?,

    // Product
    val list: List<BaseProductDto>?,

    // 광고
    val ads: List<BaseProductDto>?,
) : BaseCardType("CURATION_RANKING", index) {

    /**
     * Trace lists start null and are set after construction; body properties stay out of equals,
     * hashCode and copy.
     */
    override var clickTraceModel: List<TraceModel>? = null
    override var impressionTraceModel: List<TraceModel>? = null

    override val viewType: Int get() = ViewType.HOME_RANKING_COMPOSE_VIEW_TYPE.num
}
