package com.lornera.wadiz.network.dto.mypage

import com.lornera.wadiz.model.card.CurationEncoreCardModel
import com.lornera.wadiz.network.dto.home.ProductType
import com.lornera.wadiz.network.dto.mypage.BaseMakerCardType.AccumulateData
import com.lornera.wadiz.network.dto.mypage.BaseMakerCardType.BadgeData
import com.lornera.wadiz.network.dto.mypage.BaseMakerCardType.CardLink
import com.lornera.wadiz.network.dto.mypage.BaseMakerCardType.MakerProjectInfo
import com.lornera.wadiz.network.dto.mypage.BaseMakerCardType.ProjectData

data class EncoreCurationCardItem(
    val mainData: AccumulateData,
    val badgeList: List<BadgeData>,
    val context: ProjectData,
    val productInfo: MakerProjectInfo,
    val link: CardLink,
) {
    /**
     * awardData is mainData.text followed directly by mainData.type, with no separator. A missing
     * productType becomes an empty projectType, and traceModel is always null.
     */
    fun toCurationEncoreCardModel() : CurationEncoreCardModel = CurationEncoreCardModel(
        projectId = this.productInfo.campaignId,
        projectTitle = this.context.text,
        projectImg = this.context.thumbnailUrl,
        projectLink = this.link.linkUrl,
        awardData = this.mainData.text+this.mainData.type,
        badgeList = this.badgeList,
        projectType = this.productInfo.productType?.name ?: "",
        writerName = this.productInfo.makerName,
        category = this.productInfo.categoryCode,
        traceModel = null,
        )
}
