/*
 * Holds a possibly null list of home banners under whatever card type it is given; its trace-model
 * lists start null and, being var, can be assigned afterwards.
 */
package com.lornera.wadiz.network.dto.home

import app.ui.base.ViewType
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.model.home.search.HomeBannerItem

data class BannerCarouselType(
    override val cardType: String,
    override val index: Int,
    val banners: List<HomeBannerItem>?,
) : BaseCardType(cardType, index) {

    override var clickTraceModel: List<TraceModel>? = null
    override var impressionTraceModel: List<TraceModel>? = null

    override val viewType: Int
        get() = ViewType.HOME_BANNER_CAROUSEL_COMPOSE_VIEW_TYPE.num

}
