/*
 * Groups collection cards into one home list card and prepares impression traces for whichever
 * collection is shown. Construction stamps each CollectionCard with the list's group and its
 * position. initImpressionTraceModel then rebuilds bannerImpressionModel and impressionModels for
 * a single collection, so callers should read those two fields only after calling it.
 */
package com.lornera.wadiz.network.dto.home

import app.ui.base.ViewType
import share.widget.CardContract
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.event.TraceModelImpression

data class CollectionCardType(
    override val cardType: String,
    override val index: Int,
    val group: String,
    val collections: List<CollectionCard>
) : BaseCardType("CARD_COLLECTION", index), CardContract {
    @Transient
    var bannerImpressionModel: TraceModel? = null

    override val clickTraceModel: List<TraceModel>? = null
    override val impressionTraceModel: List<TraceModel>? = null
    val impressionModels: MutableList<TraceModel> = mutableListOf()

    init {
        collections.forEachIndexed { index, collectionCard ->
            collectionCard.group = group
            collectionCard.index = index
        }
    }

    override val viewType: Int = ViewType.HOME_COLLECTION_CARD_LIST_COMPOSE_VIEW_TYPE.num

    fun initImpressionTraceModel(index: Int) {
        // Clearing first keeps items from a previously shown collection out of the list. An
        // out-of-range index leaves the list empty and bannerImpressionModel unchanged.
        impressionModels.clear()
        collections.getOrNull(index)?.let { collectionCard ->
            bannerImpressionModel = TraceModelImpression.impressionCollectionCard(collectionCard, index)

            collectionCard.projects?.forEachIndexed { i, project ->
                impressionModels.add(TraceModelImpression.impressionCollectionCardInItem(project, i, index, group))
            }

        }
    }
}
