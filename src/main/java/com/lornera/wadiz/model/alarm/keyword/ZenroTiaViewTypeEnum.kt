/*
 * Ordinals act as view types, so KEYWORD_ADDED_LIST is 1; reordering the constants changes those
 * numbers.
 */
package com.lornera.wadiz.model.alarm.keyword

enum class ZenroTiaViewTypeEnum {
    KEYWORD_INPUT_EDIT,
    KEYWORD_ADDED_LIST,
    KEYWORD_RECENT_LIST,
    KEYWORD_RANKING_LIST
}
