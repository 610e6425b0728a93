/*
 * Turns home-screen, search and menu interactions into analytics records of type WadiModel. Most
 * functions start a WadiTag builder, set the page URL, a tag id, an action and product or promo
 * fields taken from the card or DTO, then call build(). The eventType string picks between click
 * and impression action names by comparing it with TYPE_CLICK. Ad cards get an "AD_" tag variant
 * and extra promo fields. A few functions construct WadiModel directly from a GaTagInterface,
 * without the builder.
 */
package com.lornera.wadiz.analytics.event.wadi

import app.home.banner.RecentlyViewedModel

import com.lornera.wadiz.analytics.GaTagInterface
import com.lornera.wadiz.analytics.WadiModel
import com.lornera.wadiz.model.home.search.HomeBannerItem
import com.lornera.wadiz.model.home.search.QuickMenuItem
import com.lornera.wadiz.network.dto.home.BaseProductDto
import com.lornera.wadiz.network.dto.home.CollectionCard
import com.lornera.wadiz.network.dto.home.ComingSoonCardType
import com.lornera.wadiz.network.dto.home.PreorderCardType
import com.lornera.wadiz.network.dto.home.ProductType
import com.lornera.wadiz.network.dto.home.RewardCardType
import com.lornera.wadiz.network.dto.home.StoreCardType
import com.lornera.wadiz.network.dto.home.StoreDto
import com.lornera.wadiz.network.dto.search.SearchResultBanner
import com.lornera.wadiz.network.dto.vo.SearchCardInfo

/**
 * Stateless holder of builder functions; every call creates its own WadiTag, so calls do not share
 * state and may come in any order.
 */
object WadiTagEvent {
    /**
     * Functions compare eventType only against TYPE_CLICK with ==, so any other string, not just
     * TYPE_IMPRESSION, yields the impression action.
     */
    const val TYPE_CLICK = "클릭"
    const val TYPE_IMPRESSION = "임프레션"

    /**
     * Promo-style tag for a home banner: sectionCode serves as both tag id and promo position, and
     * linkUrl as both tag URL and promo id.
     */
    fun eventHomeBanner(card: HomeBannerItem, eventType: String): WadiModel {
        return WadiTag()
            .url("/web/main")
            .tagId(card.sectionCode)
            .tagUrl(card.linkUrl)
            .action(if (eventType == TYPE_CLICK) "promoClick" else "promoImpression")
            .promoAcid(card.adCreativeId.toString())
            .promoPosition(card.sectionCode)
            .promoName(card.mainCopy)
            .promoId(card.linkUrl)
            .build()
    }

    /**
     * Product-card tag for a coming-soon card. If comingSoon is null, the safe calls plus
     * toString() put the text "null" into the project fields, while tagUrl falls back to an empty
     * string through orEmpty().
     */
    fun eventHomeFundingSoonCard(card: ComingSoonCardType, eventType: String): WadiModel {
        return WadiTag()
            .url("/web/main")
            .tagId(
                if (card.isAd)
                    "AD_홈_상품카드_오픈예정"
                else
                    "홈_상품카드_오픈예정"
            )
            .action(if (eventType == TYPE_CLICK) "Coming_productClick" else "Coming_productImpression")
            .listName(
                if (card.isAd)
                    "AD_홈_상품카드_오픈예정"
                else
                    "홈_상품카드_오픈예정"
            )
            .projectId(card.comingSoon?.id.toString())
            .projectName(card.comingSoon?.title.toString())
            .projectPosition(card.index.toString())
            .projectCategory(card.comingSoon?.categoryCode.toString())
            .makerName(card.comingSoon?.makerName.toString())
            .contentType(
                "COMING_SOON"
            )
            .tagUrl(
                card.comingSoon?.linkUrl.orEmpty()
            )
            .apply {
                // Only ad cards carry promo fields. The promo position falls back to "MMC" when
                // the card has no sectionCode.
                if (card.isAd) {
                    tagUrl(card.comingSoon?.linkUrl.toString())
                    promoAcid(card.comingSoon?.adCreativeId.toString())
                    promoPosition(card.comingSoon?.sectionCode ?: "MMC")
                    promoId(card.comingSoon?.linkUrl.toString())
                }
            }
            .build()
    }

    /**
     * Same layout as the coming-soon card, but it reads the reward DTO and uses the plain
     * productClick/productImpression actions and the REWARD content type.
     */
    fun eventHomeRewardCard(card: RewardCardType, eventType: String): WadiModel {
        return WadiTag()
            .url("/web/main")
            .tagId(
                if (card.isAd)
                    "AD_홈_상품카드_펀딩"
                else
                    "홈_상품카드_펀딩"
            )
            .action(if (eventType == TYPE_CLICK) "productClick" else "productImpression")
            .listName(
                if (card.isAd)
                    "AD_홈_상품카드_펀딩"
                else
                    "홈_상품카드_펀딩"
            )
            .projectId(card.reward?.id.toString())
            .projectName(card.reward?.title.toString())
            .projectPosition(card.index.toString())
            .projectCategory(card.reward?.categoryCode.toString())
            .makerName(card.reward?.makerName.toString())
            .contentType(
                "REWARD"
            )
            .tagUrl(
                card.reward?.linkUrl.orEmpty()
            )
            .apply {
                // Ad-only promo block. A null reward.sectionCode becomes "MMC".
                if (card.isAd) {
                    tagUrl(card.reward?.linkUrl.toString())
                    promoAcid(card.reward?.adCreativeId.toString())
                    promoPosition(card.reward?.sectionCode ?: "MMC")
                    promoId(card.reward?.linkUrl.toString())
                }
            }
            .build()
    }

    /**
     * Preorder card tag. The data comes from card.reward, as with the reward card, but the action
     * names carry the Preorder_ prefix and the content type is PREORDER.
     */
    fun eventHomePreorderCard(card: PreorderCardType, eventType: String): WadiModel {
        return WadiTag()
            .url("/web/main")
            .tagId(
                if (card.isAd)
                    "AD_홈_상품카드_프리오더"
                else
                    "홈_상품카드_프리오더"
            )
            .action(if (eventType == TYPE_CLICK) "Preorder_productClick" else "Preorder_productImpression")
            .listName(
                if (card.isAd)
                    "AD_홈_상품카드_프리오더"
                else
                    "홈_상품카드_프리오더"
            )
            .projectId(card.reward?.id.toString())
            .projectName(card.reward?.title.toString())
            .projectPosition(card.index.toString())
            .projectCategory(card.reward?.categoryCode.toString())
            .makerName(card.reward?.makerName.toString())
            .contentType(
                "PREORDER"
            )
            .tagUrl(
                card.reward?.linkUrl.orEmpty()
            )
            .apply {
                // Ad-only promo block, with "MMC" as the fallback position.
                if (card.isAd) {
                    tagUrl(card.reward?.linkUrl.toString())
                    promoAcid(card.reward?.adCreativeId.toString())
                    promoPosition(card.reward?.sectionCode ?: "MMC")
                    promoId(card.reward?.linkUrl.toString())
                }
            }
            .build()
    }

    /**
     * Sets the same fields, in the same order and from the same card properties, as
     * eventHomePreorderCard.
     */
    fun eventHomePreorderCardType(card: PreorderCardType, eventType: String): WadiModel {
        return WadiTag()
            .url("/web/main")
            .tagId(
                if (card.isAd)
                    "AD_홈_상품카드_프리오더"
                else
                    "홈_상품카드_프리오더"
            )
            .action(if (eventType == TYPE_CLICK) "Preorder_productClick" else "Preorder_productImpression")
            .listName(
                if (card.isAd)
                    "AD_홈_상품카드_프리오더"
                else
                    "홈_상품카드_프리오더"
            )
            .projectId(card.reward?.id.toString())
            .projectName(card.reward?.title.toString())
            .projectPosition(card.index.toString())
            .projectCategory(card.reward?.categoryCode.toString())
            .makerName(card.reward?.makerName.toString())
            .contentType(
                "PREORDER"
            )
            .tagUrl(
                card.reward?.linkUrl.orEmpty()
            )
            .apply {
                // Ad-only promo block, with "MMC" as the fallback position.
                if (card.isAd) {
                    tagUrl(card.reward?.linkUrl.toString())
                    promoAcid(card.reward?.adCreativeId.toString())
                    promoPosition(card.reward?.sectionCode ?: "MMC")
                    promoId(card.reward?.linkUrl.toString())
                }
            }
            .build()
    }

    /**
     * Store card tag. Besides the shared product fields it adds a price and a discount rate, which
     * the other home product cards do not set.
     */
    fun eventHomeStoreCard(card: StoreCardType, eventType: String): WadiModel {
        return WadiTag()
            .url("/web/main")
            .tagId(
                if (card.isAd)
                    "AD_홈_상품카드_스토어"
                else
                    "홈_상품카드_스토어"
            )
            .action(if (eventType == TYPE_CLICK) "Store_productClick" else "Store_productImpression")
            .listName(
                if (card.isAd)
                    "AD_홈_상품카드_스토어"
                else
                    "홈_상품카드_스토어"
            )
            .projectId(card.store?.id.toString())
            .projectName(card.store?.title.toString())
            .projectPosition(card.index.toString())
            .projectCategory(card.store?.categoryCode.toString())
            .makerName(card.store?.makerName.toString())
            .contentType(
                "STORE"
            )
            .tagUrl(
                card.store?.linkUrl.orEmpty()
            )
            .apply {
                // Ad-only promo block. A null store.sectionCode becomes "MMC".
                if (card.isAd) {
                    tagUrl(card.store?.linkUrl.toString())
                    promoAcid(card.store?.adCreativeId.toString())
                    promoPosition(card.store?.sectionCode ?: "MMC")
                    promoId(card.store?.linkUrl.toString())
                }
            }
            .projectPrice(
                card.store?.sellingPrice?.toString() ?: card.store?.signaturePrice.toString()
            )
            .dataEcSignatureDiscountRate(
                if (card.store?.discountRate != null) {
                    // This branch runs only when the safe call above found both store and
                    // discountRate non-null. That lets this plain access compile through a smart
                    // cast; otherwise the rate is "0".
                    card.store.discountRate.toString()
                } else {
                    "0"
                }
            )
            .build()
    }

    /**
     * Collection banner tag. The id joins group and index, e.g. group "A" with index 2 gives
     * "MCAG2", and that same string is also the promo position. collectionNo is the promo creative
     * id.
     */
    fun eventHomeCollectionCard(card: CollectionCard, index: Int, eventType: String): WadiModel {
        return WadiTag()
            .url("/web/main")
            .tagId("MC${card.group}G$index")
            .tagUrl(card.linkUrl.orEmpty())
            .action(if (eventType == TYPE_CLICK) "promoClick" else "promoImpression")
            .promoAcid(card.collectionNo.toString())
            .promoPosition("MC${card.group}G$index")
            .promoName(card.mainCopy.orEmpty())
            .promoId(card.linkUrl.orEmpty())
            .build()
    }

    /**
     * Product tag for any BaseProductDto shown in a hashtag section. The action is derived from
     * productType, and a caller-supplied option block can add fields before build().
     */
    fun eventHomeHashTag(
        card: BaseProductDto, index: Int,
        eventType: String,
        option: ((WadiTagInterface) -> Unit)?
    ): WadiModel {
        return WadiTag()
            .url("/web/main")
            .action(
                if (eventType == TYPE_CLICK) {
                    // Maps productType to the click action. Any type not listed, including null,
                    // gets the preorder click name.
                    when (card.productType) {
                        "REWARD" -> "productClick"
                        "PREORDER" -> "Preorder_productClick"
                        "STORE" -> "Store_productClick"
                        "COMING_SOON" -> "Coming_productClick"
                        "EQUITY" -> "Equity_productClick"
                        else -> "Preorder_productClick"
                    }
                } else {
                    // Impression counterpart of the mapping above, with the same preorder fallback
                    // for unknown types.
                    when (card.productType) {
                        "REWARD" -> "productImpression"
                        "PREORDER" -> "Preorder_productImpression"
                        "STORE" -> "Store_productImpression"
                        "COMING_SOON" -> "Coming_productImpression"
                        "EQUITY" -> "Equity_productImpression"
                        else -> "Preorder_productImpression"
                    }
                }
            )
            .projectId(card.id.toString())
            .projectName(card.title.orEmpty())
            .projectCategory(card.categoryCode.orEmpty())
            .makerName(card.makerName.orEmpty())
            .projectPosition(index.toString())
            .contentType(card.productType)
            .tagUrl(card.linkUrl.orEmpty())
            .apply {
                // Price fields apply only when the runtime type is StoreDto. The price is
                // sellingPrice when present, otherwise signaturePrice; e.g. sellingPrice null and
                // signaturePrice 15000 gives "15000". A null discountRate is sent as "0".
                if (card is StoreDto) {
                    projectPrice(card.sellingPrice?.toString() ?: card.signaturePrice.toString())
                    dataEcSignatureDiscountRate((card.discountRate ?: 0).toString())
                }
            }
            .apply {
                // The option block runs last, on the same builder, so it sees every field already
                // set. A null option skips this step.
                option?.invoke(this)
            }
            .build()
    }

    /**
     * Tag for one product inside a home collection group. It uses property assignment inside apply
     * instead of the chained builder calls.
     */
    fun eventHomeCollectionCardInItem(
        baseProductDto: BaseProductDto,
        index: Int,
        eventType: String,
        parentIndex: Int,
        group: String
    ): WadiModel {
        // Everything is set inside a single apply block, so the order of the statements decides
        // what is already set when a later statement reads it.
        return WadiTag().apply {
            url = "/web/main"
            // The tag id combines group with the ga value of the ProductType that matches
            // productType. If from() returns null, the template inserts the text "null".
            tagId = "홈_기획전${group}그룹_${ProductType.from(baseProductDto.productType)?.ga}"
            // Any productType other than REWARD, STORE or PREORDER, such as EQUITY, gets the
            // coming-soon action names.
            action = if (eventType == TYPE_CLICK) {
                when (baseProductDto.productType) {
                    "REWARD" -> "productClick"
                    "STORE" -> "Store_productClick"
                    "PREORDER" -> "Preorder_productClick"
                    else -> "Coming_productClick"
                }
            } else {
                when (baseProductDto.productType) {
                    "REWARD" -> "productImpression"
                    "STORE" -> "Store_productImpression"
                    "PREORDER" -> "Preorder_productImpression"
                    else -> "Coming_productImpression"
                }
            }
            // Reads tagId back, so the assignment above must come first. Otherwise listName would
            // receive an empty string.
            listName(tagId.orEmpty())
            projectId(baseProductDto.id.toString())
            projectName(baseProductDto.title.orEmpty())
            // Each parent group holds three items
            projectPosition((index + parentIndex * 3).toString())
            // Store-only price and discount, with the same fallbacks as in eventHomeHashTag.
            if (baseProductDto is StoreDto) {
                projectPrice(baseProductDto.sellingPrice?.toString() ?: baseProductDto.signaturePrice.toString())
                dataEcSignatureDiscountRate((baseProductDto.discountRate ?: 0).toString())
            }
            projectCategory(baseProductDto.categoryCode.orEmpty())
            makerName(baseProductDto.makerName.orEmpty())
            contentType(baseProductDto.productType)
            tagUrl(baseProductDto.linkUrl.orEmpty())
        }.build()
    }

    /**
     * Real-time ranking card tag. A product counts as an ad when adCreativeId is non-null, and the
     * prefix is then added to both the tag id and the list name.
     */
    fun eventHomeRanking(
        card: BaseProductDto, index: Int,
        eventType: String
    ): WadiModel {
        // Empty for non-ad cards. The promo block below checks this string instead of adCreativeId
        // again.
        val ad = if (card.adCreativeId != null) "AD_" else ""
        return WadiTag()
            .url("/web/main")
            .tagUrl(
                card.linkUrl.orEmpty()
            )
            .tagId(
                when (card.productType) {
                    "REWARD" -> ad + "홈_실시간랭킹_펀딩"
                    "PREORDER" -> ad + "홈_실시간랭킹_프리오더"
                    "STORE" -> ad + "홈_실시간랭킹_스토어"
                    "COMING_SOON" -> ad + "홈_실시간랭킹_오픈예정"
                    "EQUITY" -> ad + "홈_실시간랭킹_투자"
                    else -> ""
                }
            )
            .action(
                if (eventType == TYPE_CLICK) {
                    // Unknown product types get an empty action here, while the list name below
                    // still falls back to the preorder ranking name.
                    when (card.productType) {
                        "REWARD" -> "productClick"
                        "PREORDER" -> "Preorder_productClick"
                        "STORE" -> "Store_productClick"
                        "COMING_SOON" -> "Coming_productClick"
                        "EQUITY" -> "Equity_productClick"
                        else -> ""
                    }
                } else {
                    // Impression names use the same mapping, with an empty string for unknown
                    // types.
                    when (card.productType) {
                        "REWARD" -> "productImpression"
                        "PREORDER" -> "Preorder_productImpression"
                        "STORE" -> "Store_productImpression"
                        "COMING_SOON" -> "Coming_productImpression"
                        "EQUITY" -> "Equity_productImpression"
                        else -> ""
                    }
                }
            )
            .listName(
                when (card.productType) {
                    "REWARD" -> ad + "홈_실시간랭킹_펀딩"
                    "PREORDER" -> ad + "홈_실시간랭킹_프리오더"
                    "STORE" -> ad + "홈_실시간랭킹_스토어"
                    "COMING_SOON" -> ad + "홈_실시간랭킹_오픈예정"
                    "EQUITY" -> ad + "홈_실시간랭킹_투자"
                    else -> ad + "홈_실시간랭킹_프리오더"
                }
            )
            .projectId(card.id.toString())
            .projectName(card.title.orEmpty())
            .projectCategory(card.categoryCode.orEmpty())
            .makerName(card.makerName.orEmpty())
            .projectPosition(index.toString())
            .contentType(card.productType)
            .apply {
                // Store price goes to the numeric overload of projectPrice: sellingPrice, else
                // signaturePrice, else 0.
                if (card is StoreDto) {
                    projectPrice(card.sellingPrice ?: card.signaturePrice ?: 0)
                    dataEcSignatureDiscountRate((card.discountRate ?: 0).toString())
                }
                // Ad ranking cards get promo fields with the fixed position "MMCBR". The title
                // doubles as the promo name and linkUrl as the promo id.
                if (ad.isNotEmpty()) {
                    promoAcid(card.adCreativeId.toString())
                    promoPosition("MMCBR")
                    promoName(card.title.toString())
                    promoId(card.linkUrl.toString())
                }
            }
            .build()
    }

    /**
     * Unlike most functions here it returns the unbuilt WadiTag, so the caller must call build()
     * itself. The caller also supplies the action string.
     */
    fun eventSearchBanner(ad: SearchResultBanner, action: String): WadiTag {
        return WadiTag().apply {
            url("/web/wcampaign/search")
            tagId("SPA")
            promoAcid(ad.acid.toString())
            promoPosition("SPA")
            promoName(ad.mainCopy.toString())
            promoId(ad.linkUrl.toString())
            // The this. qualifier sends the call to the builder's action method rather than to the
            // String parameter of the same name.
            this.action(action)
            tagUrl(ad.linkUrl.orEmpty())
        }
    }

    /**
     * Recent-search product tag. Flags are tested in a fixed order (coming soon, store, invest,
     * preorder, else funding), so a card with several flags set takes the first match.
     * advertisement is compared with true, so null counts as not an ad.
     */
    fun getRecentSearchProject(info: SearchCardInfo, index: Int, isClick: Boolean = true): WadiModel {
        return WadiTag()
            .url("/web/main")
            .tagId(
                (if (info.advertisement == true) "AD_" else "") +
                    if (info.isComingSoon) {
                        "홈_최근검색어_오픈예정"
                    } else if (info.isStore) {
                        "홈_최근검색어_스토어"
                    } else if (info.isInvest) {
                        "홈_최근검색어_투자"
                    } else if (info.isPreorder) {
                        "홈_최근검색어_프리오더"
                    } else {
                        "홈_최근검색어_펀딩"
                    }
            )
            .action(
                // The flag reads inverted: the click trace passes false and the impression trace
                // keeps the default true (TraceModelClick, TraceModelImpression).
                if (isClick) {
                    // Impression names, chosen when isClick is true. The flags are tested in the
                    // same order as for the tag id.
                    when {
                        info.isComingSoon -> "Coming_productImpression"
                        info.isStore -> "Store_productImpression"
                        info.isInvest -> "Equity_productImpression"
                        info.isPreorder -> "Preorder_productImpression"
                        else -> "productImpression"
                    }
                } else {
                    // Click names, chosen when isClick is false.
                    when {
                        info.isComingSoon -> "Coming_productClick"
                        info.isStore -> "Store_productClick"
                        info.isInvest -> "Equity_productClick"
                        info.isPreorder -> "Preorder_productClick"
                        else -> "productClick"
                    }
                }
            )
            .listName(
                (if (info.advertisement == true) "AD_" else "") +
                    if (info.isComingSoon) {
                        "홈_최근검색어_오픈예정"
                    } else if (info.isStore) {
                        "홈_최근검색어_스토어"
                    } else if (info.isInvest) {
                        "홈_최근검색어_투자"
                    } else if (info.isPreorder) {
                        "홈_최근검색어_프리오더"
                    } else {
                        "홈_최근검색어_펀딩"
                    }
            )
            .projectId(info.campaignId.toString())
            .projectName(info.title.toString())
            .projectPosition(index.toString())
            .dataEcBrand(
                info.corpName ?: ""
            )
            .dataEcContentType(info.productType)
            .tagUrl(info.landingUrl)
            .apply {
                // Store price: sellingPrice converted with toInt(), else signaturePrice, else 0. A
                // null discountRate is sent as "0".
                if (info.isStore) {
                    projectPrice(info.sellingPrice?.toInt() ?: info.signaturePrice ?: 0)
                    dataEcSignatureDiscountRate((info.discountRate ?: 0).toString())
                }
                // Category is set only when present. No empty-string fallback is used here.
                info.categoryCode?.let { projectCategory(it) }
                // Ad results add promo fields. The position embeds the index, e.g. index 3 gives
                // "SAM_3", and acid and title are set only when non-null.
                if (info.advertisement == true) {
                    info.acid?.let { promoAcid(it) }
                    promoPosition("SAM_$index")
                    info.title?.let { promoName(it) }
                    promoId(info.landingUrl)
                }
            }
            .build()
    }

    /**
     * Recently viewed card tag. Coming soon is tested before store, so a card with both flags is
     * tagged as coming soon. Cards with neither flag are tagged as funding.
     */
    fun eventHomeRecentCard(card: RecentlyViewedModel, index: Int, eventType: String): WadiModel {
        val isCs = card.isComingSoon
        val isStore = card.isStore
        return WadiTag()
            .url("/web/main")
            .tagId(
                if (isCs) "홈_최근본_오픈예정" else if (isStore) "홈_최근본_스토어" else "홈_최근본_펀딩"
            )
            .action(
                if (eventType == TYPE_CLICK) {
                    // Click name from the same coming-soon, store, funding order.
                    if (isCs) "Coming_productClick" else if (isStore) "Store_productClick" else "productClick"
                } else {
                    // Impression counterpart with the same order.
                    if (isCs) "Coming_productImpression" else if (isStore) "Store_productImpression" else "productImpression"
                }
            )
            .listName(if (isCs) "홈_최근본_오픈예정" else if (isStore) "홈_최근본_스토어" else "홈_최근본_펀딩")
            .projectId(card.campaign.id.toString())
            .projectName(card.campaign.title.toString())
            .apply {
                // For store cards the price is signaturePrice only, read after a safe cast to
                // StoreDto. The discount rate defaults to 0.
                if (isStore) {
                    projectPrice((card.campaign as? StoreDto)?.signaturePrice.toString())
                    dataEcSignatureDiscountRate(((card.campaign as? StoreDto)?.discountRate ?: 0).toString())
                }
            }
            .projectCategory(
                card.campaign.categoryCode.toString()
            )
            .makerName(card.campaign.makerName.orEmpty())
            .projectPosition(index.toString())
            .tagUrl(card.campaign.linkUrl.orEmpty())
            .contentType(
                if (isCs) "COMING_SOON" else if (isStore) "STORE" else "REWARD"
            )
            .build()
    }

    /**
     * Builds WadiModel directly from a GaTagInterface, mapping action to action and category to
     * tagId, with the page URL passed in.
     */
    fun myWadizWadiModel(
        gaTag: GaTagInterface,
        url: String
    ): WadiModel =
        WadiModel(
            pageUrl = url,
            action = gaTag.action,
            tagId = gaTag.category,
        )

    /**
     * Bottom-navigation tag. The tapped item's name becomes the action, with the fixed tag id
     * "GNB".
     */
    fun clickGNB(name: String, url: String): WadiModel =
        WadiTag()
            .url(url)
            .tagId("GNB")
            .action(name)
            .build()

    /**
     * Generic click built from a GaTagInterface. A null URL, action or category becomes an empty
     * string.
     */
    fun clickCommon(gaTag: GaTagInterface): WadiModel {
        return WadiTag()
            .url(gaTag.getURL().orEmpty())
            .action(gaTag.action.orEmpty())
            .tagId(gaTag.category.orEmpty())
            .apply {
                // Sets the label only when the tag has one.
                gaTag.label?.let { tagLabel(it) }
            }
            .build()
    }

    /**
     * Tag for opening or closing the maker modal. It is the only direct WadiModel construction
     * here that passes version = 1.
     */
    fun clickMakerModalOpenOrClose(
        isOpen: Boolean,
        url: String
    ): WadiModel =
        WadiModel(
            pageUrl = url,
            action = if (isOpen) "모달열림" else "모달닫힘",
            tagId = "만들기모달",
            version = 1
        )

    /**
     * Same mapping as myWadizWadiModel: action to action, category to tagId, plus the given page
     * URL.
     */
    fun clickCardWish(gaTag: GaTagInterface, url: String): WadiModel {
        return WadiModel(
            pageUrl = url,
            action = gaTag.action,
            tagId = gaTag.category,
        )
    }

    /**
     * The three recent-search list actions share the same tag id and page URL and differ only in
     * their action text.
     */
    fun clickRecentSearch(): WadiModel {
        return WadiTag()
            .url("/web/main")
            .tagId("홈_최근검색어")
            .action("클릭")
            .build()
    }

    /**
     * Same direct construction as clickCardWish.
     */
    fun clickFundingSoonNotification(gaTag: GaTagInterface, url: String): WadiModel {
        return WadiModel(
            pageUrl = url,
            action = gaTag.action,
            tagId = gaTag.category,
        )
    }

    /**
     * Tag for deleting all recent searches from the list.
     */
    fun clickRecentSearchAllDelete(): WadiModel {
        return WadiTag()
            .url("/web/main")
            .tagId("홈_최근검색어")
            .action("전체삭제")
            .build()
    }

    /**
     * Tag for deleting a single recent-search entry.
     */
    fun clickRecentSearchDelete(): WadiModel {
        return WadiTag()
            .url("/web/main")
            .tagId("홈_최근검색어")
            .action("삭제")
            .build()
    }

    /**
     * Quick-menu tap tag. The item's title is used as the action and its linkUrl as the tag URL.
     */
    fun clickQuickMenuItem(item: QuickMenuItem): WadiModel {
        return WadiTag()
            .url("/web/main")
            .tagId("홈_퀵메뉴")
            .action(item.title)
            .tagUrl(item.linkUrl)
            .build()
    }
}
