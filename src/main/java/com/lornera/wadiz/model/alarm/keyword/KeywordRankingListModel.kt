/*
 * Adds no state beyond the enum value it passes to the base.
 */
package com.lornera.wadiz.model.alarm.keyword

data class KeywordRankingListModel(
    private val viewTypeEnum: ZenroTiaViewTypeEnum
) : ZenroTiaModel(viewTypeEnum)
