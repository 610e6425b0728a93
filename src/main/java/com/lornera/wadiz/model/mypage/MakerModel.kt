/*
 * Bare card carrying only an id and a required view type, with viewType read from viewTypeEnum.
 */
package com.lornera.wadiz.model.mypage

import com.lornera.wadiz.network.dto.mypage.BaseMakerCardType

data class MakerModel(
    val id:Int,
    override val viewTypeEnum:MyWadizMakerViewType
):BaseMakerCardType(id,viewTypeEnum){

    override val viewType: Int
        get() = viewTypeEnum.viewType

}
