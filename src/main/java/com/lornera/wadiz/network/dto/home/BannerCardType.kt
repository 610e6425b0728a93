/*
 * Describes a rectangular home banner card with a fixed card type, the multi-board banner view
 * type, and click and impression trace models derived from its banner.
 */
package com.lornera.wadiz.network.dto.home

import app.ui.base.ViewType
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.event.TraceModelClick
import com.lornera.wadiz.analytics.event.TraceModelImpression
import com.lornera.wadiz.model.home.search.HomeBannerItem

data class BannerCardType(
    override val index: Int,
    val banner: HomeBannerItem
) : BaseCardType("CARD_BANNER_RECTANGLE", index) {
    /**
     * Lazy, so each instance builds this list on first read and returns the same list afterwards.
     */
    override val clickTraceModel: List<TraceModel> by lazy {
        listOf<TraceModel>(TraceModelClick.clickHomeAdBanner(banner))
    }

    override val impressionTraceModel: List<TraceModel> by lazy {
        listOf<TraceModel>(TraceModelImpression.impressionHomeAdBanner(banner))
    }

    override val viewType: Int
        get() = ViewType.HOME_MULTI_BOARD_BANNER_COMPOSE_VIEW_TYPE.num

}
