package com.lornera.wadiz.model.mypage

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.network.dto.mypage.BaseMakerCardType

//메이커 마이 메뉴 서브 메뉴 모델
data class MakerSubMenuModel(
    override val id: Int,
    override var title: String? = null,
    override var imageResId: Int? = null,
    override var link: String? = null,
    override var subtitle: ObservableField<String> = ObservableField(),
    override var subtitleColor: Int? = null,
    override var isVisible: ObservableBoolean = ObservableBoolean(true),
    override val traceModel: TraceModel? = null,
    override val external: Boolean = false,
    override val viewTypeEnum: MyWadizMakerViewType = MyWadizMakerViewType.T_SUB_MENU
) : BaseMakerCardType(index = id, viewTypeEnum = viewTypeEnum),
    MyWadizSubMenuInterface {

    /**
     * The form the maker page's view model builds its sub menus with: the badge is the subtitle,
     * shown in badgeColor, and actionEvent the menu's trace.
     */
    constructor(
        viewTypeId: Int,
        title: String?,
        leftIcon: Int?,
        link: String?,
        badge: ObservableField<String> = ObservableField(),
        badgeColor: Int? = null,
        actionEvent: TraceModel? = null
    ) : this(
        id = viewTypeId, title = title, imageResId = leftIcon, link = link,
        subtitle = badge, subtitleColor = badgeColor, traceModel = actionEvent
    )

    /**
     * Read once from viewTypeEnum. The subtitle and isVisible defaults are built per instance, so
     * two menus never share one observable.
     */
    override val viewType: Int = viewTypeEnum.viewType
}
