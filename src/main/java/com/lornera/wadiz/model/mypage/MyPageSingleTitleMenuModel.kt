/*
 * Single-title menu row of view type T_SINGLE_TITLE_MENU that adds a menuTitle, an optional badge
 * count and a trace model, and starts visible.
 */
package com.lornera.wadiz.model.mypage

import androidx.databinding.ObservableBoolean
import com.lornera.wadiz.analytics.TraceModel

class MyPageSingleTitleMenuModel(
    id: Int,
    override var menuTitle: String? = null,
    override var title: String? = null,
    override var imageResId: Int? = null,
    override var link: String? = null,
    override val clickAction: (String) -> Unit,
    override var isVisible: ObservableBoolean = ObservableBoolean(true),
    override val badgeCount: String?,
    override val traceModel: TraceModel? = null
) : MyPageModel(id, T_SINGLE_TITLE_MENU), MyWadizSingleTitleMenuInterface
