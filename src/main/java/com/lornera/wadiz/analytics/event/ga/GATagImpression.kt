/*
 * Builds analytics impression tags for banners, collections, product cards, rankings, recently
 * viewed items, search results, the notification center, the my-page tabs and a share dialog. Each
 * function starts a new GaTag and chains setters for page title, URL, category and action. Banners
 * and collections then get promotion fields, and product cards get product-list fields. `apply`
 * blocks add fields that depend on a condition, such as store price and discount. The object holds
 * no state. Product type picks both the action and the list name, and `impressionSearchResult`
 * builds on `impressionRecentSearchProject`.
 */
package com.lornera.wadiz.analytics.event.ga

import app.home.banner.RecentlyViewedModel
import com.lornera.wadiz.analytics.GaTag
import com.lornera.wadiz.analytics.GaTagInterface
import com.lornera.wadiz.model.home.search.HomeBannerItem
import com.lornera.wadiz.network.dto.SearchAd
import com.lornera.wadiz.network.dto.SearchProjectResultDto
import com.lornera.wadiz.network.dto.home.BaseProductDto
import com.lornera.wadiz.network.dto.home.CollectionCard
import com.lornera.wadiz.network.dto.home.ComingSoonCardType
import com.lornera.wadiz.network.dto.home.PreorderCardType
import com.lornera.wadiz.network.dto.home.ProductType
import com.lornera.wadiz.network.dto.home.RewardCardType
import com.lornera.wadiz.network.dto.home.StoreCardType
import com.lornera.wadiz.network.dto.home.StoreDto
import com.lornera.wadiz.network.dto.vo.SearchCardInfo

object GATagImpression {
    /**
     * Promotion impression for a home ad. A null `sectionCode` falls back to "MMC" as the area
     * name.
     */
    fun impressionAdHome(acid: String, sectionCode: String?, linkUrl: String) = GaTag()
        .title("홈")
        .url("/web/main")
        .category("Enhanced Ecommerce")
        .action("promoImpression")
        .nonInteraction()
        .promotion("view")
        .promotionAcidId(acid)
        .promotionAreaName(sectionCode ?: "MMC")
        .promotionContentId(linkUrl)

    /**
     * The area name combines the card group and its index. For example, group "A" at index 2 gives
     * "MCAG2". A null main copy or link URL is sent as an empty string.
     */
    fun impressionCollectionCard(card: CollectionCard, index: Int) = GaTag()
        .title("홈")
        .url("/web/main")
        .category("Enhanced Ecommerce")
        .action("promoImpression")
        .promotionAcidId(card.collectionNo.toString())
        .promotionAreaName("MC${card.group}G${index}")
        .promotionContentName(card.mainCopy ?: "")
        .promotionContentId(card.linkUrl ?: "")
        .nonInteraction()
        .promotion("view")

    /**
     * Notification-center exposure event. The caller supplies both label and URL, and no
     * non-interaction flag is set.
     */
    fun impressionGaInboxItem(label: String, url: String) = GaTag()
        .title("알림센터")
        .category("알림")
        .action("노출")
        .label(label)
        .url(url)

    /**
     * Same promotion fields as `impressionAdHome`, but all values come from the banner item. The
     * creative id is sent as text.
     */
    fun impressionHomeAdBanner(card: HomeBannerItem) = GaTag()
        .title("홈")
        .url("/web/main")
        .category("Enhanced Ecommerce")
        .action("promoImpression")
        .nonInteraction()
        .promotion("view")
        .promotionAcidId(card.adCreativeId.toString())
        .promotionAreaName(card.sectionCode)
        .promotionContentName(card.mainCopy)
        .promotionContentId(card.linkUrl)

    /**
     * Product impression for an item inside a home collection. A product type outside REWARD,
     * PREORDER and STORE is reported with the coming-soon action. The list name ends with the `ga`
     * value of `ProductType.from`, so an unmatched type puts the text "null" there. The position
     * is `index + parentIndex * 3`: index 1 under parent 2 gives position 7.
     */
    fun impressionHomeCollectionCardInItem(
        baseProductDto: BaseProductDto,
        index: Int,
        parentIndex: Int,
        group: String,
    ) = GaTag()
        .title("홈")
        .url("/web/main")
        .category("Enhanced Ecommerce")
        .action(
            when (baseProductDto.productType) {
                "REWARD" -> "productImpression"
                "PREORDER" -> "Preorder_productImpression"
                "STORE" -> "Store_productImpression"
                else -> "Coming_productImpression"
            }
        )
        .nonInteraction()
        .purchaseListNameImpression("홈_기획전${group}그룹_${ProductType.from(baseProductDto.productType)?.ga}")
        .purchaseListItemIdImpression(baseProductDto.id.toString())
        .purchaseListItemNameImpression(baseProductDto.title ?: "")
        // 상위 인덱스마다 3칸씩 건너뛴 위치
        .purchaseListItemPositionImpression((index + parentIndex * 3).toString())
        .projectCategoryImpression(baseProductDto.categoryCode ?: "")
        .projectMakerNameImpression(baseProductDto.makerName ?: "")
        .projectTypeImpression(baseProductDto.productType)
        .apply {
            // Only store products carry price and discount. The price is the selling price if
            // present, then the signature price, then 0. A missing discount rate is sent as "0".
            if (baseProductDto is StoreDto) {
                projectPriceImpression(baseProductDto.sellingPrice ?: baseProductDto.signaturePrice ?: 0)
                il1pi1cd25((baseProductDto.discountRate ?: 0).toString())
            }
        }

    /** 오픈예정 */
    fun impressionHomeFundingSoonCard(card: ComingSoonCardType) = GaTag()
        .title("홈")
        .url("/web/main")
        .category("Enhanced Ecommerce")
        .action("Coming_productImpression")
        .nonInteraction()
        .purchaseListNameImpression(if (card.isAd) "AD_홈_상품카드_오픈예정" else "홈_상품카드_오픈예정")
        .purchaseListItemIdImpression(card.comingSoon?.id.toString())
        .purchaseListItemNameImpression(card.comingSoon?.title.toString())
        .projectCategoryImpression(card.comingSoon?.categoryCode.toString())
        .projectMakerNameImpression(card.comingSoon?.makerName.toString())
        .purchaseListItemPositionImpression(card.index.toString())
        .projectTypeImpression("COMING_SOON")
        .apply { if (card.comingSoon?.makerClubIconUrl?.isNotEmpty() == true) isSuperMaker("true") }

    /** 프리오더 */
    fun impressionHomePreorderCard(rewardCardType: PreorderCardType) = GaTag()
        .title("홈")
        .url("/web/main")
        .category("Enhanced Ecommerce")
        .action("Preorder_productImpression")
        .nonInteraction()
        .purchaseListNameImpression(if (rewardCardType.isAd) "AD_홈_상품카드_프리오더" else "홈_상품카드_프리오더")
        .purchaseListItemIdImpression(rewardCardType.reward?.id.toString())
        .purchaseListItemNameImpression(rewardCardType.reward?.title.toString())
        .projectCategoryImpression(rewardCardType.reward?.categoryCode.toString())
        .projectMakerNameImpression(rewardCardType.reward?.makerName.toString())
        .purchaseListItemPositionImpression(rewardCardType.index.toString())
        .projectTypeImpression("PREORDER")
        .apply {
            // The super-maker flag is set only when a maker club icon URL exists and is non-empty.
            // Otherwise the field is left unset rather than sent as "false".
            if (rewardCardType.reward?.makerClubIconUrl?.isNotEmpty() == true) isSuperMaker("true")
        }

    /** 펀딩 */
    fun impressionHomeRewardCard(rewardCardType: RewardCardType) = GaTag()
        .title("홈")
        .url("/web/main")
        .category("Enhanced Ecommerce")
        .action("productImpression")
        .nonInteraction()
        .purchaseListNameImpression(if (rewardCardType.isAd) "AD_홈_상품카드_펀딩" else "홈_상품카드_펀딩")
        .purchaseListItemIdImpression(rewardCardType.reward?.id.toString())
        .purchaseListItemNameImpression(rewardCardType.reward?.title.toString())
        .projectCategoryImpression(rewardCardType.reward?.categoryCode.toString())
        .projectMakerNameImpression(rewardCardType.reward?.makerName.toString())
        .purchaseListItemPositionImpression(rewardCardType.index.toString())
        .projectTypeImpression("REWARD")
        .apply {
            // Same super-maker rule as the preorder card. Because `reward` may be null, the id,
            // title, category and maker fields above become the text "null" when it is absent.
            if (rewardCardType.reward?.makerClubIconUrl?.isNotEmpty() == true) isSuperMaker("true")
        }

    /** 스토어 */
    fun impressionHomeStoreCard(card: StoreCardType) = GaTag()
        .title("홈")
        .url("/web/main")
        .category("Enhanced Ecommerce")
        .action("Store_productImpression")
        .nonInteraction()
        .purchaseListNameImpression(if (card.isAd) "AD_홈_상품카드_스토어" else "홈_상품카드_스토어")
        .projectPriceImpression(card.store?.sellingPrice ?: card.store?.signaturePrice ?: 0)
        .purchaseListItemIdImpression(card.store?.id.toString())
        .purchaseListItemNameImpression(card.store?.title.toString())
        .projectCategoryImpression(card.store?.categoryCode.toString())
        .projectMakerNameImpression(card.store?.makerName.toString())
        .purchaseListItemPositionImpression(card.index.toString())
        .projectTypeImpression("STORE")
        .apply {
            // The discount is set on every store card, even when `store` is null, in which case it
            // is "0". The super-maker flag still needs a non-empty icon URL.
            il1pi1cd25((card.store?.discountRate ?: 0).toString())
            if (card.store?.makerClubIconUrl?.isNotEmpty() == true) isSuperMaker("true")
        }

    /**
     * Product impression for a hashtag card with no list name. A type outside the five listed
     * falls back to the preorder action.
     */
    fun impressionHomeHashTag(
        card: BaseProductDto,
        index: Int,
        option: ((Any) -> Unit)?,
    ) = GaTag()
        .title("홈")
        .url("/web/main")
        .category("Enhanced Ecommerce")
        .action(
            when (card.productType) {
                "REWARD" -> "productImpression"
                "PREORDER" -> "Preorder_productImpression"
                "COMING_SOON" -> "Coming_productImpression"
                "STORE" -> "Store_productImpression"
                "EQUITY" -> "Equity_productImpression"
                else -> "Preorder_productImpression"
            }
        )
        .nonInteraction()
        .purchaseListItemIdImpression(card.id.toString())
        .purchaseListItemNameImpression(card.title ?: "")
        .projectCategoryImpression(card.categoryCode ?: "")
        .projectMakerNameImpression(card.makerName ?: "")
        .purchaseListItemPositionImpression("$index")
        .projectTypeImpression(card.productType)
        .apply {
            // The store price and discount follow the same fallback chain as the other store
            // cards.
            if (card is StoreDto) {
                projectPriceImpression(card.sellingPrice ?: card.signaturePrice ?: 0)
                il1pi1cd25((card.discountRate ?: 0).toString())
            }
            // The optional callback runs last and receives the tag itself. Anything it sets
            // therefore overrides the fields chosen above.
            option?.invoke(this)
        }

    /**
     * Ranking impression in which ad status changes only the action, not the list name. An ad
     * store item gives "AD_Store_productImpression" with list "홈_실시간랭킹_스토어". An unknown type maps
     * to the preorder action and list.
     */
    fun impressionHomeRanking(card: BaseProductDto, index: Int): GaTagInterface {
        // 광고 상품이면 액션 앞에 AD_ 를 붙인다
        val adPrefix = if (card.adCreativeId != null) "AD_" else ""
        // The return type is declared explicitly here, unlike the expression-bodied builders
        // around it.
        return GaTag()
            .title("홈")
            .url("/web/main")
            .category("Enhanced Ecommerce")
            .action(
                when (card.productType) {
                    "REWARD" -> adPrefix + "productImpression"
                    "PREORDER" -> adPrefix + "Preorder_productImpression"
                    "STORE" -> adPrefix + "Store_productImpression"
                    "COMING_SOON" -> adPrefix + "Coming_productImpression"
                    "EQUITY" -> adPrefix + "Equity_productImpression"
                    else -> adPrefix + "Preorder_productImpression"
                }
            )
            .nonInteraction()
            .purchaseListNameImpression(
                when (card.productType) {
                    "REWARD" -> "홈_실시간랭킹_펀딩"
                    "PREORDER" -> "홈_실시간랭킹_프리오더"
                    "STORE" -> "홈_실시간랭킹_스토어"
                    "COMING_SOON" -> "홈_실시간랭킹_오픈예정"
                    "EQUITY" -> "홈_실시간랭킹_투자"
                    else -> "홈_실시간랭킹_프리오더"
                }
            )
            .purchaseListItemIdImpression(card.id.toString())
            .purchaseListItemNameImpression(card.title ?: "")
            .projectCategoryImpression(card.categoryCode ?: "")
            .projectMakerNameImpression(card.makerName ?: "")
            .purchaseListItemPositionImpression(index.toString())
            .projectTypeImpression(card.productType)
            .apply {
                // Price and discount are added only when the runtime type is `StoreDto`, whatever
                // `productType` says.
                if (card is StoreDto) {
                    projectPriceImpression(card.sellingPrice ?: card.signaturePrice ?: 0)
                    il1pi1cd25((card.discountRate ?: 0).toString())
                }
            }
    }

    /**
     * Store-only ranking variant. Because the parameter is already a `StoreDto`, price and
     * discount are set directly, with no type check and no ad prefix.
     */
    fun impressionHomeRankingStore(card: StoreDto, index: Int) = GaTag()
        .title("홈")
        .url("/web/main")
        .category("Enhanced Ecommerce")
        .action("Store_productImpression")
        .nonInteraction()
        .purchaseListNameImpression("홈_실시간랭킹_스토어")
        .purchaseListItemIdImpression(card.id.toString())
        .purchaseListItemNameImpression(card.title ?: "")
        .projectPriceImpression(card.sellingPrice ?: card.signaturePrice ?: 0)
        .il1pi1cd25((card.discountRate ?: 0).toString())
        .projectCategoryImpression(card.categoryCode ?: "")
        .projectMakerNameImpression(card.makerName ?: "")
        .purchaseListItemPositionImpression(index.toString())
        .projectTypeImpression("STORE")

    /**
     * Home shortcut for the full overload. It passes the home URL and the title "홈", which replace
     * the default "나의활동" title.
     */
    fun impressionHomeRecentCard(card: RecentlyViewedModel, index: Int) =
        impressionHomeRecentCard(card, index, "/web/main", "홈")

    /**
     * The flags are checked in a fixed order: coming soon, then store, then preorder, else reward.
     * If more than one flag were true, the first match would decide the action, list name and type
     * alike. Unlike most builders here, the URL is set only when a caller passes one.
     */
    fun impressionHomeRecentCard(
        card: RecentlyViewedModel,
        index: Int,
        url: String? = null,
        title: String? = null,
        dataEcList: String? = null,
    ) = GaTag()
        .category("Enhanced Ecommerce")
        .title("나의활동")
        .action(
            when {
                card.isComingSoon -> "Coming_productImpression"
                card.isStore -> "Store_productImpression"
                card.isPreorder2 -> "Preorder_productImpression"
                else -> "productImpression"
            }
        )
        .nonInteraction()
        .purchaseListNameImpression(
            when {
                card.isComingSoon -> "홈_최근본_오픈예정"
                card.isStore -> "홈_최근본_스토어"
                card.isPreorder2 -> "홈_최근본_프리오더"
                else -> "홈_최근본_펀딩"
            }
        )
        .purchaseListItemIdImpression(card.campaign.id.toString())
        .purchaseListItemNameImpression(card.campaign.title.toString())
        .projectCategoryImpression(card.campaign.categoryCode.toString())
        .projectMakerNameImpression(card.campaign.makerName ?: "")
        .purchaseListItemPositionImpression(index.toString())
        .projectTypeImpression(if (card.isComingSoon) "COMING_SOON" else if (card.isStore) "STORE" else if (card.isPreorder2) "PREORDER" else "REWARD")
        .apply {
            // The campaign is cast safely. If a store-flagged campaign is not a `StoreDto`, the
            // price and discount become 0 and "0".
            if (card.isStore) {
                val store = card.campaign as? StoreDto
                projectPriceImpression(store?.sellingPrice ?: store?.signaturePrice ?: 0)
                il1pi1cd25((store?.discountRate ?: 0).toString())
            }
            // These overrides run after the chain, so a non-null argument replaces the title set
            // earlier. The `this@apply` qualifier targets the tag's setters, not the nullable
            // parameters of the same name.
            url?.let { this@apply.url(it) }
            title?.let { this@apply.title(it) }
            // A caller-supplied list prefix replaces the default list name and gets a type suffix.
            // For example, "X" on a store card gives "X_스토어".
            dataEcList?.let {
                val postFix = when {
                    card.isComingSoon -> "_오픈예정"
                    card.isStore -> "_스토어"
                    card.isPreorder2 -> "_프리오더"
                    else -> "_펀딩"
                }
                purchaseListNameImpression(it + postFix)
            }
        }

    /**
     * Only REWARD is labelled "펀딩완료"; every other type gets "구매완료". The category repeats that
     * label, as in "펀딩완료_인스타그램공유모달".
     */
    fun impressionInstagramShareDialog(url: String, productType: String): GaTagInterface {
        val urlTitle = if(productType == "REWARD") "펀딩완료" else "구매완료"
        return GaTag()
            .title(urlTitle)
            .url(url)
            .category("${urlTitle}_인스타그램공유모달")
            .action("노출")
    }

    /**
     * The ad and schedule paths are tested before the generic maker path, because
     * "/web/mywadiz/maker/ad" also contains "/web/mywadiz/maker". For example,
     * "/web/mywadiz/maker/ad/list" yields "메이커탭_광고", and any URL without a maker path counts as
     * the supporter tab.
     */
    fun impressionMyWadiz(url: String) = GaTag()
        .title(
            when {
                url.contains("/web/mywadiz/maker/ad") -> "메이커탭_광고"
                url.contains("/web/mywadiz/maker/schedule") -> "메이커탭_정산일"
                url.contains("/web/mywadiz/maker") -> "메이커 탭"
                else -> "서포터 탭"
            }
        )
        .category(
            when {
                url.contains("/web/mywadiz/maker/ad") -> "마이와디즈_메이커탭_광고"
                url.contains("/web/mywadiz/maker/schedule") -> "마이와디즈_메이커탭_정산일"
                url.contains("/web/mywadiz/maker") -> "마이와디즈_메이커탭"
                else -> "마이와디즈_서포터탭"
            }
        )
        .action("노출")
        .dl(url)

    /**
     * This builder has no preorder branch, so anything that is neither coming soon nor store is
     * reported as a reward. `isRelate` picks the related-items list names.
     */
    fun impressionMyWadizRecentCard(card: RecentlyViewedModel, index: Int, isRelate: Boolean) =
        GaTag()
            .title("마이와디즈")
            .url("/web/mywadiz/main")
            .category("Enhanced Ecommerce")
            .action(if (card.isComingSoon) "Coming_productImpression" else if (card.isStore) "Store_productImpression" else "productImpression")
            .nonInteraction()
            .purchaseListNameImpression(
                if (card.isComingSoon) {
                    if (isRelate) "마이와디즈_최근본연관_오픈예정" else "마이와디즈_최근본_오픈예정"
                } else if (card.isStore) {
                    if (isRelate) "마이와디즈_최근본연관_스토어" else "마이와디즈_최근본_스토어"
                } else {
                    if (isRelate) "마이와디즈_최근본연관_펀딩" else "마이와디즈_최근본_펀딩"
                }
            )
            .purchaseListItemIdImpression(card.campaign.id.toString())
            .purchaseListItemNameImpression(card.campaign.title.toString())
            .projectCategoryImpression(card.campaign.categoryCode.toString())
            .projectMakerNameImpression(card.campaign.makerName ?: "null")
            .purchaseListItemPositionImpression(index.toString())
            .projectTypeImpression(if (card.isComingSoon) "COMING_SOON" else if (card.isStore) "STORE" else "REWARD")
            .apply {
                // Same safe cast and zero fallbacks as the recent-card builder.
                if (card.isStore) {
                    val store = card.campaign as? StoreDto
                    projectPriceImpression(store?.sellingPrice ?: store?.signaturePrice ?: 0)
                    il1pi1cd25((store?.discountRate ?: 0).toString())
                }
            }

    /**
     * The AD_ prefix is added only when `advertisement` is exactly true, so null counts as not an
     * ad. The action and list name are tested in the order coming soon, store, invest, preorder.
     */
    fun impressionRecentSearchProject(info: SearchCardInfo, index: Int) = GaTag()
        .title("홈")
        .url("/web/main")
        .category("Enhanced Ecommerce")
        .action(
            if (info.isComingSoon) "Coming_productImpression"
            else if (info.isStore) "Store_productImpression"
            else if (info.isInvest) "Equity_productImpression"
            else if (info.isPreorder) "Preorder_productImpression"
            else "productImpression"
        )
        .nonInteraction()
        .purchaseListNameImpression(
            "${if (info.advertisement == true) "AD_" else ""}${
                when {
                    info.isComingSoon -> "홈_최근검색어_오픈예정"
                    info.isStore -> "홈_최근검색어_스토어"
                    info.isInvest -> "홈_최근검색어_투자"
                    info.isPreorder -> "홈_최근검색어_프리오더"
                    else -> "홈_최근검색어_펀딩"
                }
            }"
        )
        .purchaseListItemIdImpression(info.campaignId.toString())
        .purchaseListItemNameImpression(info.title.toString())
        .projectMakerNameImpression(info.corpName ?: "")
        .purchaseListItemPositionImpression(index.toString())
        .projectTypeImpression(info.productType)
        .apply {
            // Unlike the action, this branch tests `isReward` first. Reward, store and preorder
            // items use the project category field. Every other item goes to the else branch.
            when {
                info.isReward -> {
                    projectCategoryImpression(info.categoryCode.toString())
                }
                info.isStore -> {
                    projectCategoryImpression(info.categoryCode.toString())
                }
                info.isPreorder -> {
                    projectCategoryImpression(info.categoryCode.toString())
                }
                else -> {
                    // The category is sent only when present, and the product type is sent through
                    // `il1pi1cd21`.
                    info.categoryCode?.let { purchaseCategory(it) }
                    il1pi1cd21(info.productType)
                    // Price and discount are added only for a non-zero signature price. The
                    // selling price, converted to Int, wins when present; the null check makes the
                    // `!!` fallback reachable only with a value.
                    if (info.signaturePrice != null && info.signaturePrice != 0) {
                        il1pi1pr(info.sellingPrice?.toInt() ?: info.signaturePrice!!)
                        il1pi1cd25((info.discountRate ?: 0).toString())
                    }
                }
            }
        }

    /**
     * Uses the short promotion setters instead of the named ones and sets no title. A missing
     * creative id is sent as "0".
     */
    fun impressionSearchBanner(ad: SearchAd) = GaTag()
        .url("/web/wcampaign/search")
        .promo1cr(ad.adCreativeId?.toString() ?: 0.toString())
        .promo1ps("SPA")
        .promo1nm(ad.mainCopy.toString())
        .promo1id(ad.linkUrl.toString())
        .ea("promoImpression")
        .ec("Enhanced Ecommerce")

    /**
     * Reuses the recent-search builder, then overrides some of its fields in the `apply` block.
     */
    fun impressionSearchResult(
        dt: String,
        pal: String,
        dto: SearchProjectResultDto,
        position: Int,
    ) = impressionRecentSearchProject(dto.project, position).apply {
        // The `dl` value is set to an empty string after the base builder has run.
        dl("")
        this.dt(dt)
        // A suffix is added from the product type. For example, pal "검색" for a STORE project gives
        // "검색_스토어". Any type other than the three named ones, including EQUITY, gets "프리오더".
        this.pal(
            pal + "_" + when (dto.project.productType) {
                "REWARD" -> "펀딩"
                "STORE" -> "스토어"
                "COMING_SOON" -> "오픈예정"
                else -> "프리오더"
            }
        )
    }
}
