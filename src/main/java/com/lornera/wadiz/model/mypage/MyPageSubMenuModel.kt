/*
 * Sub-menu row of view type T_SUB_MENU whose subtitle and visibility are observable, so bound
 * views follow later changes; by default it is visible, with an empty subtitle and external false.
 */
package com.lornera.wadiz.model.mypage

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.lornera.wadiz.analytics.TraceModel

class MyPageSubMenuModel(
    id: Int,
    override var title: String? = null,
    override var imageResId: Int? = null,
    override var link: String? = null,
    override var subtitle: ObservableField<String> = ObservableField(),
    override var subtitleColor: Int? = null,
    override var isVisible: ObservableBoolean = ObservableBoolean(true),
    override val traceModel: TraceModel? = null,
    override val external: Boolean = false
) : MyPageModel(id, T_SUB_MENU), MyWadizSubMenuInterface
