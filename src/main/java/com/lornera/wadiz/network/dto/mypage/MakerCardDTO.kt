/*
 * Holds the maker-tab card list plus an optional contact-us value read from the ContactUsQty JSON
 * key. It also offers a fallback instance with one summary card and a check for project cards.
 */
package com.lornera.wadiz.network.dto.mypage

import com.google.gson.annotations.SerializedName

import com.lornera.wadiz.model.mypage.MyWadizMakerViewType

data class MakerCardDTO(
    val cards : List<BaseMakerCardType>,
    @SerializedName("ContactUsQty")
    val contactUs: MyWadizContactUs? = null
){
    companion object {
        /**
         * Because this is a getter, every access builds a new instance. Its single card has order
         * 0, no badges and a default AccumulateData.
         */
        val defaultData: MakerCardDTO
            get() = MakerCardDTO(
                cards = listOf(
                    CheerIndicatorCardModel(
                        cardType = "summaryInfoCard",
                        cardName = BaseMakerCardType.MyWadizCardName(null, "", "오늘 데이터"),
                        mainData = BaseMakerCardType.AccumulateData(),
                        badgeList = listOf(),
                        orderNo = 0
                    )
                )
            )
    }


    /**
     * True when any card's view type is the maker project card or the store project card. An empty
     * cards list gives false.
     */
    fun hasInProgressProjectCard(): Boolean =
        cards.any { it.viewTypeEnum == MyWadizMakerViewType.T_MAKER_PROJECT_CARD || it.viewTypeEnum == MyWadizMakerViewType.T_MAKER_STORE_PROJECT_CARD }
}
