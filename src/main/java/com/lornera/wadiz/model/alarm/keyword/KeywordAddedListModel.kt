/*
 * Adds no state; its view type and diff key come from the given enum value.
 */
package com.lornera.wadiz.model.alarm.keyword

data class KeywordAddedListModel(
    private val viewTypeEnum: ZenroTiaViewTypeEnum
) : ZenroTiaModel(viewTypeEnum)
