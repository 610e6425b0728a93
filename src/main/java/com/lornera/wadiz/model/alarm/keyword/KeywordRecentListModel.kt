/*
 * Its view type and diff key both come from the given enum value.
 */
package com.lornera.wadiz.model.alarm.keyword

data class KeywordRecentListModel(
    private val viewTypeEnum: ZenroTiaViewTypeEnum
) : ZenroTiaModel(viewTypeEnum)
