/*
 * Bottom navigation tabs, each linking a menu resource id to a position from 0 to 4 and a label.
 * All are Serializable singletons.
 */
package com.lornera.wadiz.view.main

import com.lornera.wadiz.R
import java.io.Serializable

sealed class TabMenuItem(
    val menuId: Int,
    val index: Int,
    val label: String,
    private var smooth: Boolean = false
) : Serializable {

    object HomeTab : TabMenuItem(
        R.id.action_main_nav_home,
        0,
        "홈"
    )

    object FeedTab : TabMenuItem(
        R.id.action_main_nav_feed,
        1,
        "피드"
    )

    object PlusTab : TabMenuItem(
        R.id.action_main_nav_plus,
        2,
        "플러스"
    )

    object LikeTab : TabMenuItem(
        R.id.action_main_nav_like,
        3,
        "찜하기"
    )

    /**
     * The only tab that is also a MainViewItem; it carries its own web path and keeps the default
     * bottom margin of false.
     */
    object MoreTab : TabMenuItem(
        R.id.action_main_nav_more,
        4,
        "마이"
    ), MainViewItem {
        private var url: String = "/web/main/more"
    }

    companion object {
    }
}
