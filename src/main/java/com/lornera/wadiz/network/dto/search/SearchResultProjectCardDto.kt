/*
 * Wraps one search result project as a personal card. Its id, personal card type and view type all
 * come from the wrapped content. Each instance owns its own wish and notification flows, and both
 * start false.
 */
package com.lornera.wadiz.network.dto.search

import com.lornera.wadiz.network.dto.personal.BasePersonalCardInterface
import com.lornera.wadiz.network.dto.personal.PersonalCardType
import kotlinx.coroutines.flow.MutableStateFlow
import app.ui.base.ViewType

data class SearchResultProjectCardDto(
    override val cardType: String,
    val content: BaseSearchResultProject?
) : BasePersonalCardInterface, SearchResultCardDto(cardType) {

    override val id: Long = content?.campaignId ?: 0L

    override val personalCardType: PersonalCardType get() =
        when {
            // The checks run in order on substrings, so a type containing both "COMING_SOON" and
            // "REWARD" maps to COMING_SOON; null content gives NONE.
            content?.productType?.contains("COMING_SOON") == true -> PersonalCardType.COMING_SOON
            content?.productType?.contains("STORE") == true -> PersonalCardType.STORE
            content?.productType?.contains("PREORDER") == true -> PersonalCardType.PREORDER
            content?.productType?.contains("REWARD") == true -> PersonalCardType.FUNDING
            else -> PersonalCardType.NONE
        }

    override val isWishFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

    override val isNotificationFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

    override val viewType: Int get() {
        // Null or unmatched content falls back to the SearchResultViewType unknown ordinal, not a
        // ViewType number.
        return when (content) {
            is SearchResultFunding -> ViewType.FUNDING_COMMON_CARD_COMPOSE_VIEW_TYPE.num
            is SearchResultStore -> ViewType.STORE_COMMON_CARD_COMPOSE_VIEW_TYPE.num
            is SearchResultComingSoon -> ViewType.FUNDING_SOON_COMMON_CARD_COMPOSE_VIEW_TYPE.num
            else -> SearchResultViewType.VIEW_TYPE_UNKNOWN.ordinal
        }
    }

    /**
     * Cards with the same campaign id and product type give equal values here.
     */
    override fun diff() = "${content?.campaignId} ${content?.productType}".hashCode()
}
