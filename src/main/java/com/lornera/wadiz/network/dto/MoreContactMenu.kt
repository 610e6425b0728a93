/*
 * Parcelable bottom menu entry for the More screen, diffed by its title, with an event string
 * naming its action.
 */
package com.lornera.wadiz.network.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.ui.base.DiffableItem

// -------------------------------------------------------------
// |  더보기 화면 하단 메뉴
// -------------------------------------------------------------
@Parcelize
data class MoreContactMenu(
    val title: String,
    val url: String?,
    val event: String,
    override val viewType: Int = 0,
): DiffableItem<String>, Parcelable {
    /**
     * Two menus with equal titles count as the same item.
     */
    override fun diff() = title

    companion object {
        /**
         * Expected values for the event field.
         */
        const val OPEN_URL      = "open_url"
        const val SHOW_HELPDESK = "show_chat"
    }
}
