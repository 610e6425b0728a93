/*
 * Holds a maker menu title whose id also serves as the base card's index, with its view type read
 * from viewTypeEnum, T_BLACK_TITLE unless another is given.
 */
package com.lornera.wadiz.model.mypage

import com.lornera.wadiz.network.dto.mypage.BaseMakerCardType

//메이커 마이 메뉴 타이틀 모델 (T_BLACK_TITLE)
data class MakerTitleModel(
    override val id: Int,
    override var title: String? = null,
    override val viewTypeEnum: MyWadizMakerViewType = MyWadizMakerViewType.T_BLACK_TITLE
) : BaseMakerCardType(index = id, viewTypeEnum = viewTypeEnum),
    MyWadizTitleModelInterface {
    override val viewType: Int = viewTypeEnum.viewType
}
