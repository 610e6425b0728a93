/*
 * Pairs a CurationCardModel with the RecentlyViewedModel kept as originModel, typed through
 * CurationCardInterface.
 */
package com.lornera.wadiz.model.card

import app.home.banner.RecentlyViewedModel

data class CurationRecommendRecentlyViewedCard(
    override val model: CurationCardModel,
    override val originModel: RecentlyViewedModel
) : CurationCardInterface<RecentlyViewedModel>
