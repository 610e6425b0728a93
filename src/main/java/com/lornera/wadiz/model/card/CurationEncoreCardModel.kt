/*
 * Holds one product card's display data as a data class that fills BaseProductDto's overridden
 * fields and implements DiffableItem, so a diffing list can key the card by its id; badgeList and
 * badgeUrls are separate fields.
 */
package com.lornera.wadiz.model.card

import com.lornera.wadiz.network.dto.home.BaseProductDto
import com.lornera.wadiz.network.dto.mypage.BaseMakerCardType
import app.ui.base.DiffableItem

data class CurationEncoreCardModel(
    override val id: Long,
    override val title: String,
    override val thumbnail: String,
    override val linkUrl: String,
    override val displayText: String,
    val badgeList: List<BaseMakerCardType.BadgeData>,
    override val viewType: Int = 0,
    override val productType: String,
    override val makerName: String?,
    override val categoryCode: String?,
    override val categoryName: String? = null,
    override val adCreativeId: Int? = null,
    override val sectionCode: String? = null,
    override val mainCategoryName: String? = null,
    override val badgeUrls: List<String>?
) : BaseProductDto(),
    DiffableItem<Long>{

    /**
     * The diff key is id alone, so two cards with the same id give equal keys whatever their other
     * fields hold.
     */
    override fun diff(): Long = id

}
