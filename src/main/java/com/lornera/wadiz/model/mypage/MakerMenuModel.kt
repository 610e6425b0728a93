/*
 * Menu-row card with an optional title, icon resource id and link, and a callback that takes a
 * String; its view type defaults to T_MENU. The secondary constructor puts viewTypeId into id, not
 * into the view type, which stays T_MENU.
 */
package com.lornera.wadiz.model.mypage

import com.lornera.wadiz.network.dto.mypage.BaseMakerCardType

data class MakerMenuModel(
    val id:Int,
    override var title: String?= null,
    override var imageResId:Int? = null,
    override var link:String? = null,
    override val clickAction:(type:String)->Unit,
    override val viewTypeEnum: MyWadizMakerViewType = MyWadizMakerViewType.T_MENU
):BaseMakerCardType(id,viewTypeEnum),MyWadizMenuInterface {

    /** The form the maker page's view model builds its menu rows with. */
    constructor(viewTypeId: Int, title: String?, leftIcon: Int?, link: String?, action: (String) -> Unit) :
        this(id = viewTypeId, title = title, imageResId = leftIcon, link = link, clickAction = action)

    override val viewType: Int
        get() = viewTypeEnum.viewType
}
