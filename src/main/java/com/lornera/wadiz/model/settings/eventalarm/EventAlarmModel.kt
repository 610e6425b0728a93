/*
 * Base for each event-alarm list row: viewType selects the row's layout and id serves as the diff
 * key.
 */
package com.lornera.wadiz.model.settings.eventalarm

import app.ui.base.DiffableItem

open class EventAlarmModel(
    val id: Int,
    override val viewType: Int,
) : DiffableItem<Int> {
    /**
     * Each subclass passes exactly one of these, so the values must stay distinct.
     */
    companion object {
        const val VIEW_TYPE_ALARM_SETTING = 1
        const val VIEW_TYPE_SWITCH = 2
        const val VIEW_TYPE_CHILD_SWITCH = 3
        const val VIEW_TYPE_CONTENT_DESCRIPTION = 4
        const val VIEW_TYPE_TITLE = 5
        const val VIEW_TYPE_COMMON_MENU = 6
    }

    /**
     * The diff key is only the id, so two rows with equal ids share a key.
     */
    override fun diff() = id
}
