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
 * A single converter for several home and search DTOs. Each branch keeps the source object next to
 * the built model.
 */
class CurationCardConverter<T : ModelConvertible> :
    GenericModelConverter<T, CurationCardInterface<*>> {

    override fun convertToModel(card: T): CurationCardInterface<*>? {
        // Types not listed here return null, and ConverterFactory passes that null on.
        return when (card) {
            is ComingSoonDto -> CurationCommonCard(
                CurationCardModel(
                    id = card.id,
                    title = card.title.orEmpty(),
                    imageUrl = card.thumbnail.orEmpty(),
                    linkUrl = card.linkUrl,
                    participants = card.participants?.toLong(),
                    productType = CurationProductType.FUNDING_SOON,
                    badgeUrls = card.badgeUrls
                ), card
            )

            is RewardDto -> CurationCommonCard(
                CurationCardModel(
                    id = card.productId,
                    title = card.title.orEmpty(),
                    imageUrl = card.thumbnail.orEmpty(),
                    linkUrl = card.linkUrl.orEmpty(),
                    participants = if (card.isPreorder) {
                        // Preorders show the participant count. Plain rewards put their rate into
                        // the same participants field.
                        card.participants?.toLong()
                    } else {
                        card.rate
                    },
                    productType = if (card.isPreorder) CurationProductType.PREORDER else CurationProductType.FUNDING,
                    badgeUrls = card.badgeUrls
                ), card
            )

            is StoreDto -> CurationCommonCard(
                CurationCardModel(
                    id = card.productId,
                    title = card.title.orEmpty(),
                    imageUrl = card.thumbnail.orEmpty(),
                    linkUrl = card.linkUrl,
                    participants = card.participants?.toLong(),
                    productType = CurationProductType.STORE,
                    integerPrice = card.discountRate,
                    badgeUrls = card.badgeUrls
                ), card
            )

            is HomeSearchCard -> CurationHomeSearchCardCard(
                CurationCardModel(
                    id = card.searchCard.campaignId,
                    title = card.searchCard.title,
                    imageUrl = card.searchCard.photoUrl.orEmpty(),
                    linkUrl = card.searchCard.landingUrl.orEmpty(),
                    participants = card.searchCard.displayTextCount,
                    productType = if (card.searchCard.productType.contains("COMING_SOON")) CurationProductType.FUNDING_SOON else if (card.searchCard.productType.contains(
                            "STORE"
                        )
                    ) CurationProductType.STORE else if (card.searchCard.productType.contains(
                            "PREORDER"
                        )
                    ) CurationProductType.PREORDER else if (card.searchCard.productType.contains(
                            "REWARD"
                        )
                    ) CurationProductType.FUNDING else null,
                    integerPrice = (card.searchCard as? SearchResultStore)?.discountRate,
                    badgeUrls = card.searchCard.badgeUrls
                ), card
            )

            is RecentlyViewedModel -> {
                // participants comes from the campaign's runtime type, and is null for any other
                // type. productType comes from the card's own flags instead.
                CurationRecommendRecentlyViewedCard(
                    CurationCardModel(
                        id = card.campaign.productId,
                        title = card.campaign.title.orEmpty(),
                        imageUrl = card.campaign.thumbnail.orEmpty(),
                        linkUrl = card.campaign.linkUrl.orEmpty(),
                        participants = when (card.campaign) {
                            is ComingSoonDto -> card.campaign.participants?.toLong()
                            is RewardDto -> if (card.campaign.isPreorder) card.campaign.participants?.toLong() else card.campaign.rate
                            is StoreDto -> card.campaign.participants?.toLong()
                            else -> null
                        },
                        productType = if (card.isComingSoon) {
                            // Flags are checked in priority order: coming soon, then preorder,
                            // then store. If none is set, the card is treated as funding.
                            CurationProductType.FUNDING_SOON
                        } else if (card.isPreorder) {
                            CurationProductType.PREORDER
                        } else if (card.isStore) {
                            CurationProductType.STORE
                        } else {
                            CurationProductType.FUNDING
                        },
                        integerPrice = (card.campaign as? StoreDto)?.discountRate,
                        badgeUrls = card.campaign.badgeUrls
                    ), card
                )
            }

            else -> null
        }
    }
}
