/*
 * Holds one home collection card received from the network: its copy, image, link and up to three
 * optional product lists, which are merged into projects and wrapped as CollectionCardModel
 * display models. It serves as a diffable list item keyed by collectionNo and builds its click
 * trace through TraceModelClick.
 */
package com.lornera.wadiz.network.dto.home

import app.ui.base.DiffableItem
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.TraceModelInterface
import com.lornera.wadiz.analytics.event.TraceModelClick
import com.lornera.wadiz.model.home.CollectionCardModel

data class CollectionCard(
    val collectionNo: Long,
    val type: String,
    val mainCopy: String?,
    val subCopy: String?,
    val imageUrl: String?,
    val linkUrl: String?,
    val rewards: List<RewardDto>?,
    val stores: List<StoreDto>?,
    val rewardComingSoons: List<ComingSoonDto>?,
    // Defaults to the first product list that is present
    val projects: List<BaseProductDto>? = rewards ?: stores ?: rewardComingSoons,
    val models: List<CollectionCardModel>? = projects?.map { CollectionCardModel(it) },
) : DiffableItem<Long>, TraceModelInterface {

    // Mutable and filled in after construction by CollectionCardType's init, which copies in the
    // list's group and this card's position in collections.
    var group: String = ""
    var index: Int = 0

    override val impressionTraceModel: List<TraceModel>? = null
    override val clickTraceModel: List<TraceModel>? = null

    override val viewType: Int = 0

    override fun diff() = collectionNo

    fun clickCollectionCard(index: Int): TraceModel {
        return TraceModelClick.clickCollectionCard(this, index)
    }
}
