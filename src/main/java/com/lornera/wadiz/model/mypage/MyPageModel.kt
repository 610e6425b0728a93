/*
 * Base row for the my page list: each row carries one of the companion viewType constants, and its
 * diff key is the mutable id.
 */
package com.lornera.wadiz.model.mypage

import app.ui.base.DiffableItem

open class MyPageModel(
    open var id: Int,
    override val viewType: Int
) : DiffableItem<Int> {

    companion object {
        const val T_LOGIN = 1
        const val T_MYPROJECT = 2
        const val T_MENU = 3
        const val T_SUB_MENU = 4
        const val T_LOGOUT = 5
        const val T_BANNER = 6

        const val T_TRANSPARENT_DECORATION = 101
        const val T_SINGLE_TITLE_MENU = 9
        const val T_BLACK_TITLE = 8
        const val T_SUPPORTER_AD_BANNER = 10
    }

    /**
     * Equal ids give equal keys even when the view types differ, so ids should stay unique across
     * all rows.
     */
    override fun diff(): Int {
        return id
    }

}
