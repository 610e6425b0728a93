/*
 * Events that search screens send through a BridgeActions callback, including the related-keyword
 * click and impression that the result strip sends.
 */
package app.search

import app.bridge.BridgeActions

enum class SearchUiEvent : BridgeActions {

    POPULAR_CLICK,
    RECOMMENDATION_CLICK,
    HISTORY_CLICK,
    REMOVE_HISTORY_CLICK,
    REMOVE_ALL_HISTORY_CLICK,

    /**
     * SearchResultMain event
     */
    SEARCH_RELATED_KEYWORD_CLICK,

    SEND_SEARCH_RELATED_IMPRESSION,

    REMOVE_BUBBLE,
    TEXT_CHANGES,
    FOCUS_CHANGES,

    CLICK_SEARCH,
    CATEGORY_CLICK
}
