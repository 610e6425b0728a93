/*
 * Card whose title is an ObservableField, so bound views update when it is set; its view type
 * defaults to T_MAKER_LOGOUT.
 */
package com.lornera.wadiz.model.mypage

import androidx.databinding.ObservableField

import com.lornera.wadiz.network.dto.mypage.BaseMakerCardType

data class MakerLogoutModel(
    override val id:Int,
    override var title:ObservableField<String>,
    override val viewTypeEnum: MyWadizMakerViewType = MyWadizMakerViewType.T_MAKER_LOGOUT,
):BaseMakerCardType(id,viewTypeEnum),MyWadizLogoutInterface {

    /**
     * Derived from viewTypeEnum on every read.
     */
    override val viewType: Int
        get() = viewTypeEnum.viewType

}
