package com.lornera.wadiz.model.mypage

import androidx.databinding.ObservableBoolean
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.network.dto.mypage.BaseMakerCardType

/**
 * badgeCount has no default, so every caller must pass it, even as null.
 */
data class MakerSingleTitleMenuModel(
    override val id: Int,
    override var menuTitle: String? = null,
    override var title: String? = null,
    override var imageResId: Int? = null,
    override var link: String? = null,
    override val clickAction: ((String) -> Unit)? = null,
    override var isVisible: ObservableBoolean = ObservableBoolean(true),
    override val badgeCount: String?,
    override val traceModel: TraceModel? = null,
    override val viewTypeEnum: MyWadizMakerViewType = MyWadizMakerViewType.T_SINGLE_TITLE_MENU
) : BaseMakerCardType(index = id, viewTypeEnum = viewTypeEnum),
    MyWadizSingleTitleMenuInterface {

    /**
     * The form the maker page's view model builds its titled menus with: description is the text
     * under the menu title, badge the count shown beside it, actionEvent the menu's trace.
     */
    constructor(
        viewTypeId: Int,
        menuTitle: String?,
        description: String?,
        leftIcon: Int?,
        link: String?,
        badge: String?,
        actionEvent: TraceModel?
    ) : this(
        id = viewTypeId, menuTitle = menuTitle, title = description, imageResId = leftIcon, link = link,
        badgeCount = badge, traceModel = actionEvent
    )
    /**
     * Read from viewTypeEnum once at construction; both are vals, so it always matches the enum
     * given to the base class.
     */
    override val viewType: Int = viewTypeEnum.viewType
}
