/*
 * Maps home, search and recently-viewed campaign items onto curation card models, choosing the
 * card wrapper, count value and product type per source. A single convertToModel dispatches on the
 * item's runtime type. Each branch fills a CurationCardModel, substituting empty strings for
 * missing text, and wraps it together with the original item. Unhandled types produce null, which
 * ConverterFactory passes on to its caller.
 */
package com.lornera.wadiz.model.cardconverter

import app.home.banner.RecentlyViewedModel
import com.lornera.wadiz.model.card.CurationCardInterface
import com.lornera.wadiz.model.card.CurationCardModel
import com.lornera.wadiz.model.card.CurationCommonCard
import com.lornera.wadiz.model.card.CurationHomeSearchCardCard
import com.lornera.wadiz.model.card.CurationProductType
import com.lornera.wadiz.model.card.CurationRecommendRecentlyViewedCard
import com.lornera.wadiz.network.dto.home.ComingSoonDto
import com.lornera.wadiz.network.dto.home.RewardDto
import com.lornera.wadiz.network.dto.home.StoreDto
import com.lornera.wadiz.network.dto.search.SearchResultStore
import com.lornera.wadiz.network.dto.vo.HomeSearchCard

/**
 * Generic over the input type so one class can be registered for several source classes in
 * ConverterFactory.
 */
class CurationCardConverter<T : ModelConvertible> :
    GenericModelConverter<T, CurationCardInterface<*>> {

    override fun convertToModel(card: T): CurationCardInterface<*>? {
        // For HomeSearchCard the product type is found by substring checks in the order
        // COMING_SOON, STORE, PREORDER, REWARD, so a value containing both PREORDER and REWARD
        // becomes PREORDER, and one containing none of them leaves the type null; discountRate is
        // set only when the search card is a SearchResultStore.
        return when (card) {
            is ComingSoonDto -> CurationCommonCard(
                CurationCardModel(
                    id = card.id,
                    title = card.title.orEmpty(),
                    thumbnail = card.thumbnail.orEmpty(),
                    linkUrl = card.linkUrl,
                    displayTextCount = card.participants?.toLong(),
                    projectType = CurationProductType.FUNDING_SOON,
                    badgeUrls = card.badgeUrls
                ), card
            )

            is RewardDto -> CurationCommonCard(
                CurationCardModel(
                    id = card.id,
                    title = card.title.orEmpty(),
                    thumbnail = card.thumbnail.orEmpty(),
                    linkUrl = card.linkUrl.orEmpty(),
                    displayTextCount = if (card.isPreorder()) {
                        // Pre-orders show their participant count converted to Long, or null when
                        // participants is missing.
                        card.participants?.toLong()
                    } else {
                        // Regular rewards show the achievement rate in the same count slot
                        // instead.
                        card.rate
                    },
                    projectType = if (card.isPreorder()) CurationProductType.PREORDER else CurationProductType.FUNDING,
                    badgeUrls = card.badgeUrls
                ), card
            )

            is StoreDto -> CurationCommonCard(
                CurationCardModel(
                    id = card.id,
                    title = card.title.orEmpty(),
                    thumbnail = card.thumbnail.orEmpty(),
                    linkUrl = card.linkUrl,
                    displayTextCount = card.participants?.toLong(),
                    projectType = CurationProductType.STORE,
                    discountRate = card.discountRate,
                    badgeUrls = card.badgeUrls
                ), card
            )

            is HomeSearchCard -> CurationHomeSearchCardCard(
                CurationCardModel(
                    id = card.searchCard.campaignId,
                    title = card.searchCard.title,
                    thumbnail = card.searchCard.photoUrl.orEmpty(),
                    linkUrl = card.searchCard.landingUrl.orEmpty(),
                    displayTextCount = card.searchCard.displayTextCount,
                    projectType = if (card.searchCard.productType.contains("COMING_SOON")) CurationProductType.FUNDING_SOON else if (card.searchCard.productType.contains(
                            "STORE"
                        )
                    ) CurationProductType.STORE else if (card.searchCard.productType.contains(
                            "PREORDER"
                        )
                    ) CurationProductType.PREORDER else if (card.searchCard.productType.contains(
                            "REWARD"
                        )
                    ) CurationProductType.FUNDING else null,
                    discountRate = (card.searchCard as? SearchResultStore)?.discountRate,
                    badgeUrls = card.searchCard.badgeUrls
                ), card
            )

            is RecentlyViewedModel -> {
                // The count follows the campaign's runtime type, using the same pre-order rule as
                // the RewardDto branch, and is null for any other campaign type; the discount rate
                // is kept only for StoreDto campaigns.
                CurationRecommendRecentlyViewedCard(
                    CurationCardModel(
                        id = card.campaign.id,
                        title = card.campaign.title.orEmpty(),
                        thumbnail = card.campaign.thumbnail.orEmpty(),
                        linkUrl = card.campaign.linkUrl.orEmpty(),
                        displayTextCount = when (card.campaign) {
                            is ComingSoonDto -> card.campaign.participants?.toLong()
                            is RewardDto -> if (card.campaign.isPreorder()) card.campaign.participants?.toLong() else card.campaign.rate
                            is StoreDto -> card.campaign.participants?.toLong()
                            else -> null
                        },
                        projectType = if (card.isComingSoon) {
                            // The product type comes from the model's flags rather than the
                            // campaign's type, checked in priority order, so a model flagged both
                            // coming soon and store becomes FUNDING_SOON.
                            CurationProductType.FUNDING_SOON
                        } else if (card.isPreorder2) {
                            CurationProductType.PREORDER
                        } else if (card.isStore) {
                            CurationProductType.STORE
                        } else {
                            // Any model with none of the three flags set is treated as a regular
                            // funding campaign.
                            CurationProductType.FUNDING
                        },
                        discountRate = (card.campaign as? StoreDto)?.discountRate,
                        badgeUrls = card.campaign.badgeUrls
                    ), card
                )
            }

            else -> null
        }
    }
}
