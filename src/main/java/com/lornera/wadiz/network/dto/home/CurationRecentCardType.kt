/*
 * Home card with no content fields; it always passes "CURATION_RECENT" to the base class and
 * renders with the recent-card-list compose view type.
 */
package com.lornera.wadiz.network.dto.home

import com.lornera.wadiz.analytics.TraceModel
import app.ui.base.ViewType

data class CurationRecentCardType(
    override val cardType: String,
    override val index: Int
) : BaseCardType("CURATION_RECENT", index) {
    override var clickTraceModel: List<TraceModel>? = null
    override var impressionTraceModel: List<TraceModel>? = null

    override val viewType: Int get() = ViewType.HOME_RECENT_CARD_LIST_COMPOSE_VIEW_TYPE.num
}
