/*
 * A menu row holding a link string and a callback that takes a String. Its title is given either
 * as a resource id or as text.
 */
package com.lornera.wadiz.model.settings.eventalarm

class EventAlarmCommonMenuModel(
    id: Int,
    val titleResId: Int? = null,
    val title: String? = null,
    val link: String,
    val onClick: (String) -> Unit,
) : EventAlarmModel(id, VIEW_TYPE_COMMON_MENU)
