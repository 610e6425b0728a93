/*
 * Lists three view types: unknown, banner and vertical list.
 */
package com.lornera.wadiz.network.dto.search

enum class SearchResultViewType {
    VIEW_TYPE_UNKNOWN,
    VIEW_TYPE_BANNER,
    VIEW_TYPE_VERTICAL_LIST
}
