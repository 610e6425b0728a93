/*
 * Builds the TraceModel records for impressions of home, my-page and share screens. Most functions
 * pair a GA tag from GATagImpression with a Wadi model from the matching WadiTagEvent builder,
 * which is given the literal "임프레션" as its action. The ad, benefit, recent-card and share-dialog
 * impressions carry a GA tag only. The functions only forward their arguments and keep no state.
 */
package com.lornera.wadiz.analytics.event

import app.home.banner.RecentlyViewedModel
import com.lornera.wadiz.analytics.GaTag
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.event.ga.GATagImpression
import com.lornera.wadiz.analytics.event.wadi.WadiTagEvent
import com.lornera.wadiz.model.home.search.HomeBannerItem
import com.lornera.wadiz.network.dto.home.BaseProductDto
import com.lornera.wadiz.network.dto.home.CollectionCard
import com.lornera.wadiz.network.dto.home.ComingSoonCardType
import com.lornera.wadiz.network.dto.home.PreorderCardType
import com.lornera.wadiz.network.dto.home.RewardCardType
import com.lornera.wadiz.network.dto.home.StoreCardType
import com.lornera.wadiz.network.dto.vo.SearchCardInfo

object TraceModelImpression {
    /**
     * The same card and index go to both builders, so the GA and Wadi records describe the same
     * slot.
     */
    fun impressionCollectionCard(card: CollectionCard, index: Int): TraceModel {
        return TraceModel(
            GATagImpression.impressionCollectionCard(card, index),
            wadiModel = WadiTagEvent.eventHomeCollectionCard(card, index, "임프레션"),
        )
    }

    /**
     * index is the item's place inside the card, and parentIndex is the card's own place; both,
     * with group, go unchanged to both builders.
     */
    fun impressionCollectionCardInItem(baseProductDto: BaseProductDto, index: Int, parentIndex: Int, group: String): TraceModel {
        return TraceModel(
            GATagImpression.impressionHomeCollectionCardInItem(baseProductDto, index, parentIndex, group),
            wadiModel = WadiTagEvent.eventHomeCollectionCardInItem(baseProductDto, index, "임프레션", parentIndex, group),
        )
    }

    /**
     * Only a GA tag is sent; with a null comingSoon, the id and link become the string "null"
     * through toString, while sectionCode is passed as null.
     */
    fun impressionAdHomeFundingSoon(card: ComingSoonCardType): TraceModel {
        return TraceModel(GATagImpression.impressionAdHome(card.comingSoon?.adCreativeId.toString(), card.comingSoon?.sectionCode, card.comingSoon?.linkUrl.toString()))
    }

    /**
     * Same as the funding-soon ad, but it reads from the store payload.
     */
    fun impressionAdHomeStore(card: StoreCardType): TraceModel {
        return TraceModel(GATagImpression.impressionAdHome(card.store?.adCreativeId.toString(), card.store?.sectionCode, card.store?.linkUrl.toString()))
    }

    fun impressionAdHome(card: RewardCardType): TraceModel {
        return TraceModel(GATagImpression.impressionAdHome(card.reward?.adCreativeId.toString(), card.reward?.sectionCode, card.reward?.linkUrl.toString()))
    }

    /**
     * Preorder cards hold their ad fields in the reward property, as reward cards do.
     */
    fun impressionAdHome(card: PreorderCardType): TraceModel {
        return TraceModel(GATagImpression.impressionAdHome(card.reward?.adCreativeId.toString(), card.reward?.sectionCode, card.reward?.linkUrl.toString()))
    }

    fun impressionHomeAdBanner(card: HomeBannerItem): TraceModel {
        return TraceModel(
            GATagImpression.impressionHomeAdBanner(card),
            wadiModel = WadiTagEvent.eventHomeBanner(card, "임프레션"),
        )
    }

    fun impressionHomeFundingSoonCard(card: ComingSoonCardType): TraceModel {
        return TraceModel(
            GATagImpression.impressionHomeFundingSoonCard(card),
            wadiModel = WadiTagEvent.eventHomeFundingSoonCard(card, "임프레션"),
        )
    }

    /**
     * The option callback is handed to both the GA and the Wadi builder, which decide when to call
     * it.
     */
    fun impressionHomeHashTag(
        card: BaseProductDto,
        index: Int,
        option: (card: Any) -> Unit,
    ): TraceModel {
        return TraceModel(
            GATagImpression.impressionHomeHashTag(card, index, option),
            wadiModel = WadiTagEvent.eventHomeHashTag(card, index, "임프레션", option),
        )
    }

    fun impressionHomePreorderCard(card: PreorderCardType): TraceModel {
        return TraceModel(
            GATagImpression.impressionHomePreorderCard(card),
            wadiModel = WadiTagEvent.eventHomePreorderCardType(card, "임프레션"),
        )
    }

    fun impressionHomeRanking(card: BaseProductDto, index: Int): TraceModel {
        return TraceModel(
            GATagImpression.impressionHomeRanking(card, index),
            wadiModel = WadiTagEvent.eventHomeRanking(card, index, "임프레션"),
        )
    }

    fun impressionHomeRecentCard(card: RecentlyViewedModel, index: Int): TraceModel {
        return TraceModel(
            GATagImpression.impressionHomeRecentCard(card, index),
            wadiModel = WadiTagEvent.eventHomeRecentCard(card, index, "임프레션"),
        )
    }

    /**
     * The Wadi builder here takes no action string, unlike the other Wadi builders in this object.
     */
    fun impressionHomeRecentSearchProject(card: SearchCardInfo, index: Int): TraceModel {
        return TraceModel(
            GATagImpression.impressionRecentSearchProject(card, index),
            wadiModel = WadiTagEvent.getRecentSearchProject(card, index),
        )
    }

    fun impressionHomeRewardCard(card: RewardCardType): TraceModel {
        return TraceModel(
            GATagImpression.impressionHomeRewardCard(card),
            wadiModel = WadiTagEvent.eventHomeRewardCard(card, "임프레션"),
        )
    }

    fun impressionHomeStoreCard(card: StoreCardType): TraceModel {
        return TraceModel(
            GATagImpression.impressionHomeStoreCard(card),
            wadiModel = WadiTagEvent.eventHomeStoreCard(card, "임프레션"),
        )
    }


    /**
     * Built inline rather than through GATagImpression, and without a Wadi model; the title and
     * category are the same text.
     */
    fun impressionBenefitHome(): TraceModel {
        return TraceModel(
            GaTag()
                .title("혜택(홈)")
                .url("/web/benefit/main")
                .action(EventActionType.Impression.korean)
                .category("혜택(홈)")
        )
    }

    /**
     * The Wadi model is derived from the GA tag built for the same URL, so the GA tag must be
     * built first.
     */
    fun impressionMyWadiz(url: String): TraceModel {
        val target = GATagImpression.impressionMyWadiz(url)
        return TraceModel(
            target,
            wadiModel = WadiTagEvent.myWadizWadiModel(target, url),
        )
    }

    /**
     * Only a GA tag is sent; related is passed through to GATagImpression.
     */
    fun impressionMyWadizRecent(
        card: RecentlyViewedModel,
        index: Int,
        related: Boolean,
    ): TraceModel {
        return TraceModel(
            GATagImpression.impressionMyWadizRecentCard(card, index, related),
        )
    }

    /**
     * Only a GA tag is sent for the share dialog.
     */
    fun impressionInstagramShareDialog(url: String, productType: String): TraceModel {
        val target = GATagImpression.impressionInstagramShareDialog(url,productType)
        return TraceModel(
            target,
        )
    }
}
