package com.lornera.wadiz.network.dto.mypage

import com.lornera.wadiz.model.mypage.MyWadizMakerViewType

/**
 * @Class Name : StoreSummaryInfoCadeModel.kt
 * @Description : 스토어 Summary Info Wrapper Cell 모델
 *
 */

data class StoreSummaryInfoCadeModel(
    val cardType: String,
    val orderNo: Int,
    val badgeList: List<BaseMakerCardType.BadgeData>,
    override val viewTypeEnum: MyWadizMakerViewType = MyWadizMakerViewType.T_MAKER_STORE_SUMMARY
) : BaseMakerCardType(orderNo, viewTypeEnum) {

    /**
     * Default viewTypeEnum gives the store summary view type.
     */
    override val viewType = viewTypeEnum.viewType
}
