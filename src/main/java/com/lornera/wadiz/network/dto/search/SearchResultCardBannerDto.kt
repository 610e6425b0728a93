/*
 * Banner card in the search list. Its diff key is the banner acid, or Int.MAX_VALUE when content
 * is null.
 */
package com.lornera.wadiz.network.dto.search

data class SearchResultCardBannerDto(
    override val cardType: String,
    val content: SearchResultBanner?
) : SearchResultCardDto(cardType) {
    override val viewType: Int get() = SearchResultViewType.VIEW_TYPE_BANNER.ordinal
    override fun diff(): Int {
        return content?.acid ?: Int.MAX_VALUE
    }
}
