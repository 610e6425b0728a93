/*
 * Fallback maker card for an unrecognized view type; its viewType comes from viewTypeEnum, which
 * defaults to T_UNKNOWN.
 */
package com.lornera.wadiz.network.dto.mypage

import com.lornera.wadiz.model.mypage.MyWadizMakerViewType

data class MakerUnknownType(
    override val index: Int,
    override val viewTypeEnum: MyWadizMakerViewType = MyWadizMakerViewType.T_UNKNOWN,
): BaseMakerCardType(-1, viewTypeEnum) {

    override val viewType: Int = viewTypeEnum.viewType

}
