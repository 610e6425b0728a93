/*
 * Base for project cards in search results: holds the campaign fields, derives the card identity
 * and type, and gives each card wish and notification state flows that start false. viewType picks
 * a compose card layout from the concrete subclass, and diff builds a key from the campaign ID and
 * product type.
 */
package com.lornera.wadiz.network.dto.search

import com.lornera.wadiz.model.cardconverter.ModelConvertible
import com.lornera.wadiz.network.dto.personal.BasePersonalCardInterface
import com.lornera.wadiz.network.dto.personal.PersonalCardType
import kotlinx.coroutines.flow.MutableStateFlow
import app.ui.base.DiffableItem
import app.ui.base.ViewType

abstract class BaseSearchResultProject(
    open val campaignId: Long,
    open val productType: String,
    open val landingUrl: String?,
    open val ad: SearchResultBanner?,
    open val title: String,
    open val photoUrl: String?,
    open val makerClubIconUrl: String?,
    open val badgeUrls: List<String>?,
    override val id: Long = campaignId,
    // Card type follows the product type unless given explicitly
    override val personalCardType: PersonalCardType = when (productType) {
        "REWARD" -> PersonalCardType.FUNDING
        "PREORDER" -> PersonalCardType.PREORDER
        "STORE" -> PersonalCardType.STORE
        "COMING_SOON" -> PersonalCardType.COMING_SOON
        else -> PersonalCardType.NONE
    }) : BasePersonalCardInterface, DiffableItem<Int>, ModelConvertible {
    abstract val displayTextCount: Long
    // Each instance makes its own flow, so wish state is never shared between cards.
    override val isWishFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

    override val isNotificationFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

    // Any subclass not matched below falls back to the unknown ordinal, which comes from
    // SearchResultViewType instead of ViewType.
    override val viewType: Int get() {
        return when (this) {
            is SearchResultFunding -> ViewType.FUNDING_COMMON_CARD_COMPOSE_VIEW_TYPE.num
            is SearchResultStore -> ViewType.STORE_COMMON_CARD_COMPOSE_VIEW_TYPE.num
            is SearchResultComingSoon -> ViewType.FUNDING_SOON_COMMON_CARD_COMPOSE_VIEW_TYPE.num
            else -> SearchResultViewType.VIEW_TYPE_UNKNOWN.ordinal
        }
    }

    // Example: campaign 42 with REWARD hashes the string "42 REWARD". The same campaign under
    // STORE gives a different key, though two different strings can still hash alike.
    override fun diff(): Int {
        return (campaignId.toString() + " " + productType).hashCode()
    }

}
