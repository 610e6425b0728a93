/*
 * Turns a maker-page encore card payload into the curation card model. The id, maker name,
 * category and product type come from the product info. The title and thumbnail come from the
 * project context, and the link URL comes from the card link. The badge URLs are always passed as
 * null.
 */
package com.lornera.wadiz.network.dto.mypage

import com.lornera.wadiz.model.card.CurationEncoreCardModel
import com.lornera.wadiz.network.dto.home.ProductType
import com.lornera.wadiz.network.dto.mypage.BaseMakerCardType.AccumulateData
import com.lornera.wadiz.network.dto.mypage.BaseMakerCardType.BadgeData
import com.lornera.wadiz.network.dto.mypage.BaseMakerCardType.CardLink
import com.lornera.wadiz.network.dto.mypage.BaseMakerCardType.MakerProjectInfo
import com.lornera.wadiz.network.dto.mypage.BaseMakerCardType.ProjectData

/**
 * The five constructor values are non-null references that the conversion reads directly.
 * productType is the only value it null-checks.
 */
data class EncoreCurationCardItem(
    val mainData: AccumulateData,
    val badgeList: List<BadgeData>,
    val context: ProjectData,
    val productInfo: MakerProjectInfo,
    val link: CardLink,
) {
    /**
     * awardData is mainData.text followed directly by mainData.type, with no separator. A missing
     * productType becomes an empty productType.
     */
    fun toCurationEncoreCardModel() : CurationEncoreCardModel = CurationEncoreCardModel(
        id = this.productInfo.campaignId,
        title = this.context.text,
        thumbnail = this.context.thumbnailUrl,
        linkUrl = this.link.linkUrl,
        displayText = this.mainData.text+this.mainData.type,
        badgeList = this.badgeList,
        productType = this.productInfo.productType?.name ?: "",
        makerName = this.productInfo.makerName,
        categoryCode = this.productInfo.categoryCode,
        badgeUrls = null,
        )
}
