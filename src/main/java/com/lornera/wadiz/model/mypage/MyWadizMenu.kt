/*
 * Closed set of my-page menu rows: a clickable entry whose callback takes a link string, a title,
 * and a spacer whose size defaults to 40.
 */
package com.lornera.wadiz.model.mypage

sealed class MyWadizMenu {
    data class MyPageMenuModel(
        val title: String? = null,
        val imageResId: Int? = null,
        val link: String? = null,
        val clickAction: (link: String) -> Unit,
    ) : MyWadizMenu()

    data class MyPageTitleModel(
        val title: String? = null,
    ) : MyWadizMenu()

    data class MyPageSpacerModel(
        val space: Int = 40,
    ) : MyWadizMenu()
}
