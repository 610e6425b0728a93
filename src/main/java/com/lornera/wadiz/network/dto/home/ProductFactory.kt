/*
 * Maps a network Campaign onto one of three home product DTOs, StoreDto, ComingSoonDto or
 * RewardDto, each returned as a BaseProductDto. A single when expression picks the type from the
 * campaign's store flag and coming-soon open date, then copies the matching subset of fields.
 * Nothing is cached or shared between calls.
 */
package com.lornera.wadiz.network.dto.home

import com.lornera.wadiz.network.dto.Campaign

object ProductFactory {
    fun toBaseProduct(campaign: Campaign): BaseProductDto {
        // Branch order matters: a store campaign becomes a StoreDto even if it also has a
        // coming-soon open date, and the coming-soon check only runs for non-store campaigns.
        return when {
            campaign.isStore -> {
                // In every branch, participants goes through toInt only when present, so a null
                // count stays null.
                StoreDto(
                    id = campaign.id,
                    productType = ProductType.STORE.name,
                    title = campaign.title,
                    participants = campaign.participants?.toInt(),
                    makerName = campaign.makerName,
                    signaturePrice = campaign.signaturePrice,
                    categoryName = campaign.categoryName,
                    thumbnail = campaign.thumbnail,
                    badgeUrls = campaign.badgeUrls,
                    satisfactionScore = campaign.satisfactionScore,
                    satisfactionCount = campaign.satisfactionCount,
                    shippingChargePolicy = campaign.shippingChargePolicy,
                    storeLabels = campaign.storeLabels,
                )
            }
            // A ComingSoon object whose openDate is null does not match here, so that campaign
            // falls through to RewardDto.
            campaign.comingSoon?.openDate != null -> {
                ComingSoonDto(
                    id = campaign.id,
                    productType = ProductType.COMING_SOON.name,
                    title = campaign.title,
                    participants = campaign.participants?.toInt(),
                    makerName = campaign.makerName,
                    openDate = campaign.comingSoon?.openDate,
                    categoryName = campaign.categoryName,
                    thumbnail = campaign.thumbnail,
                    categoryCode = campaign.categoryCode,
                    badgeUrls = campaign.badgeUrls,
                )
            }
            else -> {
                // productType keeps the campaign's own type string when present, for example
                // "reward", and falls back to the REWARD enum name only when type is null; amount
                // is always left null.
                RewardDto(
                    id = campaign.id,
                    productType = campaign.type ?: ProductType.REWARD.name,
                    title = campaign.title,
                    participants = campaign.participants?.toInt(),
                    remainingDay = campaign.remainingDay,
                    rate = campaign.rate,
                    makerName = campaign.makerName,
                    categoryName = campaign.categoryName,
                    thumbnail = campaign.thumbnail,
                    linkUrl = campaign.linkUrl,
                    categoryCode = campaign.categoryCode,
                    badgeUrls = campaign.badgeUrls,
                    amount = null
                )
            }
        }
    }
}
