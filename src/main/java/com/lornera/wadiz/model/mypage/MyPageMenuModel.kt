/*
 * Menu row of view type T_MENU whose title, icon and link are all optional, with a click handler
 * taking a nullable string.
 */
package com.lornera.wadiz.model.mypage

import androidx.annotation.DrawableRes

class MyPageMenuModel(
    id: Int,
    override var title: String? = null,
    @DrawableRes
    override var imageResId: Int? = null,
    override var link: String? = null,
    override val clickAction: (String?) -> Unit
) : MyPageModel(id, T_MENU), MyWadizMenuInterface
