/*
 * Holds one collection card ready for display, with non-null copy and link, its items and optional
 * banner trace models.
 */
package com.lornera.wadiz.network.dto.home

import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.model.home.CollectionCardModel

data class HomeCollectionCardModel(
    val mainCopy: String,
    val imageUrl: String?,
    val linkUrl: String,
    val models: List<CollectionCardModel>,
    val bannerClickTraceModel: TraceModel?,
    val bannerImpressionTraceModel: TraceModel?,
)
