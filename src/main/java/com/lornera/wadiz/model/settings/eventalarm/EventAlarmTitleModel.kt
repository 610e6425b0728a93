/*
 * A section title row whose text comes from a string resource id.
 */
package com.lornera.wadiz.model.settings.eventalarm

class EventAlarmTitleModel(
    id: Int,
    val titleResId: Int
) : EventAlarmModel(id, VIEW_TYPE_TITLE)
