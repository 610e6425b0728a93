/*
 * Home shorts card with a required title; unlike the ranking and recent cards, it forwards its own
 * cardType argument to the base class.
 */
package com.lornera.wadiz.network.dto.home

import com.lornera.wadiz.analytics.TraceModel
import app.ui.base.ViewType

data class CurationShortsCardType(
    override val cardType: String,
    override val index: Int,
    val title: String
) : BaseCardType(cardType, index) {
    override var clickTraceModel: List<TraceModel>? = null
    override var impressionTraceModel: List<TraceModel>? = null

    override val viewType: Int get() = ViewType.HOME_SHORTS_COMPOSE_VIEW_TYPE.num
}
