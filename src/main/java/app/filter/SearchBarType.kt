/*
 * Identifies the clicked search bar, which selects the analytics screen fields and label in
 * buildTraceModel.
 */
package app.filter

enum class SearchBarType {
    HOME_SEARCH_BAR,
    HOME_SEARCH_BAR_ICON,
    SEARCH_BAR_ICON
}
