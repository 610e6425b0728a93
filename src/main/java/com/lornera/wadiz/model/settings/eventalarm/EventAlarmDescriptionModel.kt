/*
 * An open row model for description text, set by its text size in dp, its colour resource
 * (grey_white by default) and its top and bottom margins.
 */
package com.lornera.wadiz.model.settings.eventalarm

import com.lornera.wadiz.R

open class EventAlarmDescriptionModel(
    id: Int,
    val descriptionResId: Int,
    val textSizeDp: Int,
    val textColorResId: Int = R.color.grey_white,
    val bottomMargin: Int,
    val topMargin: Int
) : EventAlarmModel(id, VIEW_TYPE_CONTENT_DESCRIPTION)
