/*
 * Maker dashboard title card with up to two icons resolved from icon type strings.
 */
package com.lornera.wadiz.network.dto.mypage

import com.lornera.wadiz.model.mypage.MyWadizMakerViewType

data class MakerDashboardTitleCardModel(
    val cardType: String,
    val title: String,
    val orderNo: Int,
    private val iconTypeList: List<String>? = emptyList(),
    override val viewTypeEnum: MyWadizMakerViewType = MyWadizMakerViewType.T_MAKER_DASHBOARD_TITLE,
) : BaseMakerCardType(orderNo, viewTypeEnum) {
    /**
     * Looks up the first entry in iconTypeMap. It is null when the list is null or empty, or when
     * the key is unmapped. For ["x"], firstIcon depends on x being mapped and secondIcon is null.
     */
    val firstIcon: Int? = iconTypeList?.getOrNull(0)?.let { iconTypeMap[it] }
    val secondIcon: Int? = iconTypeList?.getOrNull(1)?.let { iconTypeMap[it] }
    override val viewType: Int = viewTypeEnum.viewType
}
