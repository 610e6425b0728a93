/*
 * Maker-page error card that holds a retry callback and passes its id and view type to
 * BaseMakerCardType.
 */
package com.lornera.wadiz.network.dto.mypage

import com.lornera.wadiz.model.mypage.MyWadizMakerViewType

data class MyWadizErrorCard(
    val id: Int,
    override val retryAction: () -> Unit,
    override val marginTop: Int = 0,
    override val viewTypeEnum: MyWadizMakerViewType = MyWadizMakerViewType.T_MAKER_ERROR_CARD
): BaseMakerCardType(
    id,
    viewTypeEnum
), ErrorCard {
    /**
     * Copied once at construction from the enum given in viewTypeEnum.
     */
    override val viewType: Int = viewTypeEnum.viewType
}
