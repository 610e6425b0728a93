/*
 * Sealed root of the search card types; every subclass shares an index, a card type string and a
 * name.
 */
package com.lornera.wadiz.model.search

sealed class BaseSearchCard(
    open val index: Int,
    open val cardType: String, /* SearchCardType */
    open val cardName: String
) {
    /**
     * Nothing links these constants to cardType, which stays a plain String.
     */
    enum class SearchCardType {
        RECOMMENDED_TAGS, RECENTLY_SEARCHED_KEYWORDS,
        CATEGORY_FILTER,
        POPULAR_KEYWORDS,
    }
}
