/*
 * Notice entry keyed by its title, so two entries sharing a title give the same diff key.
 */
package com.lornera.wadiz.model.mypage

import app.ui.base.DiffableItem

class MyPageNoticeSubItemModel(
    val type: String,
    val title: String,
    val link: String,
    override val viewType: Int = 0
): DiffableItem<String> {
    override fun diff(): String {
        return title
    }
    /**
     * "공지" maps to newsBoardDetail, "이벤트" to newsBoardDetail_event, and any other type to
     * wcast_trust.
     */
    fun label() : String {
        return when(type) {
            "공지" -> "newsBoardDetail"
            "이벤트" -> "newsBoardDetail_event"
            else -> "wcast_trust"
        }
    }
}
