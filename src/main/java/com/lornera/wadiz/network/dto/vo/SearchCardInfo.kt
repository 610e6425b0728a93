/*
 * Represents one search-result card and produces the analytics payloads sent when that card is
 * shown or tapped. convertToSearchCardInfo maps a funding, coming-soon or store search result onto
 * the flat constructor. From there the productType string drives the derived flags, the list view
 * type, the personal card type and every tag name. createClick and createImpression both start
 * from createWebTag, which builds a GaTag and a WadiTag that share the same page URL and list tag
 * id, and then add purchase or impression fields to the GaTag. createPromoGA builds a separate
 * GA-only promotion payload, and equality and hashing cover the constructor properties only, so
 * the mutable position never affects equality.
 */
package com.lornera.wadiz.network.dto.vo

import app.ext.formatInt
import app.ui.base.DiffableItem
import app.ui.base.ViewType
import com.lornera.wadiz.analytics.BottomTraceModelInterface
import com.lornera.wadiz.analytics.GaTag
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.event.TraceModelClick
import com.lornera.wadiz.analytics.event.TraceModelImpression
import com.lornera.wadiz.analytics.event.wadi.WadiTag
import com.lornera.wadiz.data.datasource.search.SearchCardDataSource
import com.lornera.wadiz.network.dto.personal.BasePersonalCardInterface
import com.lornera.wadiz.network.dto.personal.PersonalCardType
import com.lornera.wadiz.network.dto.search.BaseSearchResultProject
import com.lornera.wadiz.network.dto.search.SearchResultComingSoon
import com.lornera.wadiz.network.dto.search.SearchResultFunding
import com.lornera.wadiz.network.dto.search.SearchResultStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.io.Serializable
import java.util.Locale

/**
 * The displayText default is computed from productType, participationCnt and achievementRate,
 * which works only because those parameters come before it; a caller passing displayText
 * explicitly bypasses that. Example: productType PREORDER with participationCnt null yields a zero
 * participant-count text, while REWARD with achievementRate 1250 yields the formatted rate
 * followed by a percent sign.
 */
data class SearchCardInfo(
    val campaignId: Int = 0,
    val title: String? = null,
    val photoUrl: String? = null,
    val totalBackedAmount: Long = 0,
    val achievementRate: Int = 0,
    val remainingDay: Int = 0,
    val endYn: String = "",
    val categoryName: String? = null,
    val categoryCode: String? = null,
    val incomeDeductYn: String? = null,
    val tu: String? = null,
    var campaignType: String? = null,
    val dueDate: String? = null,
    val corpName: String? = null,
    val investAmount: Long? = 0,
    val cateOfBsnsName: String? = "",
    val signaturePrice: Int?,
    var participationDisplay: Int?,
    var landingUrl: String,
    var wadizOnly: Boolean?,
    val periodFinishDate: String?,
    val satisfactionScore: Float?,
    val satisfactionCount: Int?,
    val shippingChargePolicy: String?,
    val baseFundingSatisfactionScore: Float = 0f,
    val storeLabels: List<String>? = null,
    val sellingPrice: Long? = null,
    val promotionTargetName: String? = null,
    val promotionTargetIconUrl: String? = null,
    val discountRate: Int? = null,
    val salePrice: Long? = null,
    val advertisement: Boolean? = true,
    val acid: String? = null,
    val productType: String = "",
    val participationCnt: Int? = null,
    val displayText: String =
        if (productType.contains("PREORDER")) {
            "${participationCnt?.formatInt() ?: 0}명 참여"
        } else {
            "${achievementRate.formatInt()}%"
        },

    val makerClubIconUrl: String? = null,
    val badgeUrls: List<String>?,

    ) : Serializable, DiffableItem<Int>, BottomTraceModelInterface, BasePersonalCardInterface {

    // Mutable and declared outside the constructor, so it is excluded from equals and hashCode.
    var position = 0
    // Uses campaignId alone as the diff key, the same value exposed as id.
    override fun diff(): Int {
        return campaignId
    }

    // Covers 0 through 2 remaining days inclusive and is suppressed once isEnd holds; remainingDay
    // 0 with endYn N gives true, the same with endYn Y gives false, and a negative remainingDay is
    // excluded.
    val isCloseDeadLine: Boolean
        get() = remainingDay in 0..2 && !this.isEnd

    // Exact match, unlike isComingSoon below, which accepts any productType containing
    // COMING_SOON.
    val isOpenProject: Boolean
        get() = productType == "COMING_SOON"

    // isStore and isComingSoon are stored once at construction, while the getters re-evaluate on
    // each call; both stay stable because productType is a val.
    val isStore: Boolean = productType.contains("STORE")

    val isComingSoon: Boolean = productType.contains("COMING_SOON")

    // isPreorder and isReward require an exact productType, so a longer string that merely
    // contains PREORDER or REWARD is false here yet still selects the funding view type below.
    val isPreorder: Boolean
        get() = productType == "PREORDER"
    val isReward: Boolean
        get() = productType == "REWARD"

    // Checks run in order and the first substring match wins, so COMING_SOON takes precedence over
    // STORE. PREORDER and REWARD share one card layout, an empty productType maps to
    // VIEW_TYPE_UNKNOWN (-1), and any other value such as EQUITY maps to VIEW_TYPE_NORMAL (1).
    override val viewType: Int = when {
        productType.contains("COMING_SOON") -> ViewType.FUNDING_SOON_COMMON_CARD_COMPOSE_VIEW_TYPE.num
        productType.contains("STORE") -> ViewType.STORE_COMMON_CARD_COMPOSE_VIEW_TYPE.num
        productType.contains("PREORDER") -> ViewType.FUNDING_COMMON_CARD_COMPOSE_VIEW_TYPE.num
        productType.contains("REWARD") -> ViewType.FUNDING_COMMON_CARD_COMPOSE_VIEW_TYPE.num
        productType.isEmpty() -> VIEW_TYPE_UNKNOWN
        else -> VIEW_TYPE_NORMAL
    }

    // Same campaign id as diff(), widened to Long.
    override val id: Long = campaignId.toLong()

    // Same precedence as viewType, but REWARD maps to FUNDING and everything unmatched, including
    // an empty string, maps to NONE.
    override val personalCardType: PersonalCardType = when {
        productType.contains("COMING_SOON") -> PersonalCardType.COMING_SOON
        productType.contains("STORE") -> PersonalCardType.STORE
        productType.contains("PREORDER") -> PersonalCardType.PREORDER
        productType.contains("REWARD") -> PersonalCardType.FUNDING
        else -> PersonalCardType.NONE
    }

    // Each card gets its own flow starting at false, exposed read-only; nothing in this class
    // changes it.
    override val isWishFlow: StateFlow<Boolean> = MutableStateFlow(false)

    override val isNotificationFlow: StateFlow<Boolean> = MutableStateFlow(false)

    // A card counts as successful only after it has ended with achievementRate at or above 100; a
    // running card at 150 is not.
    val isSuccessProject: Boolean
        get() = this.isEnd && this.achievementRate >= 100

    // Equity plays no part in viewType, personalCardType or tag selection, so an EQUITY card gets
    // VIEW_TYPE_NORMAL, NONE and the preorder tag names.
    val isInvest: Boolean = productType.contains("EQUITY")

    // Empty string when signaturePrice is null, so storeParticipantsOrPrice can fall back to it
    // without a null check; like that property it is fixed at construction.
    val signatureProductPrice: String = signaturePrice?.toInt()?.formatInt() ?: ""

    // Computed once at construction; later changes to participationDisplay do not update it
    val storeParticipantsOrPrice: String =
        participationDisplay?.let { "${it.formatInt()}명 인증" } ?: signatureProductPrice

    // "Y", or a string that parses as an integer above zero, counts as ended. Any other value
    // yields false.
    val isEnd: Boolean
        get() = this.endYn == "Y" || this.endYn.toIntOrNull()?.let { it > 0 } ?: false

    // Ignores cardType and option and always reports the recent-search click event with this card
    // and the given index.
    override fun clickIndexTraceModel(index: Int, cardType: String?, option: ((Any) -> Unit)?): TraceModel {
        return TraceModelClick.clickRecentSearchProjectClick(this, index)
    }

    // Ignores cardType and option and wraps the single recent-search impression event in a
    // one-element list.
    override fun impressionIndexTraceModel(index: Int, cardType: String?, option: ((Any) -> Unit)?): List<TraceModel> {
        return listOf(TraceModelImpression.impressionHomeRecentSearchProject(this, index))
    }


    // Calls the override with only an index, so cardType and option take the defaults declared on
    // the overridden interface method.
    fun clickRecentSearchProjectIndexTraceModel(index: Int): TraceModel? {
        return clickIndexTraceModel(index)
    }

    // Strictly positive, so a card with remainingDay 0 returns false here while isCloseDeadLine
    // still treats it as close to the deadline.
    fun isExistRemainingDay(): Boolean {
        return remainingDay > 0
    }

    // Uppercasing with the device locale makes y and Y both count; null or any other value gives
    // false.
    fun isIncomeDeduct(): Boolean {
        return incomeDeductYn?.uppercase(Locale.getDefault()) == "Y"
    }

    // Builds the click payload: it picks the event action from the product flags, lets
    // createWebTag fill the shared page, list and product fields, and then adds purchase fields to
    // the GaTag. A non-null pal replaces the whole list tag id, including any AD_ prefix.
    fun createClick(
        param: SearchCardDataSource.RequestParams,
        pos: Int,
        isDeeplink: Boolean,
        pal: String? = null

    ): TraceModel {
        // The flags are tested in this order, so anything that is not coming soon, reward or
        // store, including EQUITY and an empty productType, falls through to the preorder action.
        val tagId = if (isComingSoon) { // 프리오픈 예정
            "Coming_productClick" // 오픈예정
        } else if (isReward) { // 펀딩
            "productClick"
        } else if (isStore) { // 스토어
            "Store_productClick"
        } else { // 프리오더
            "Preorder_productClick"
        }

        // Passed positionally, this local tagId becomes createWebTag's action argument;
        // createWebTag's own tagId parameter is left to pal or its default.
        val traceModel = createWebTag(param, pos, tagId, isDeeplink, pal)

        // createWebTag always creates a GaTag, so this block runs for every card; the purchase
        // label copies the list tag id chosen inside createWebTag, so GA and the wadi tag name the
        // same list.
        traceModel.gaTag?.apply {
            traceModel.wadiModel?.tagId?.let {
                purchaseLabel(it)
            }
            purchaseId(campaignId.toString())
            purchaseName(title ?: "")
            purchasePosition(pos.toString())

            categoryCode?.let {
                purchaseCategory(it)
            }
            corpName?.let {
                purchaseMaker(it)
            }
            // productType is non-null, so this always runs, just as pr1cd21 below does.
            productType?.let {
                projectTypeClick(it)
            }
            purchaseAction()

            pr1cd21(productType)


            // Store cards also send discount and price. A missing discountRate is sent as 0, and
            // the price prefers sellingPrice, then signaturePrice, then 0; for example,
            // sellingPrice null and signaturePrice 15000 sends 15000.
            if (isStore) {
                pr1cd25(discountRate?.toString() ?: "0")
                pr1pr(sellingPrice?.toInt() ?: signaturePrice ?: 0)
            }
        }

        return traceModel
    }


    // Impression counterpart of createClick, with the same action order and the same createWebTag
    // call, but it fills list-item impression fields instead of purchase fields.
    fun createImpression(
        param: SearchCardDataSource.RequestParams,
        pos: Int,
        isDeeplink: Boolean,
        pal: String? = null
    ): TraceModel {

        val tagId = if (isComingSoon) {
            "Coming_productImpression"
        } else if (isReward) {
            "productImpression"
        } else if (isStore) {
            "Store_productImpression"
        } else {
            "Preorder_productImpression"
        }

        val traceModel = createWebTag(param, pos, tagId, isDeeplink, pal)

        traceModel.gaTag?.apply {

            // wadi
            traceModel.wadiModel?.tagId?.let {
                // Names the impression list after the same tag id the wadi payload carries.
                il1nm(it)
            }

            // GA
            purchaseListItemIdImpression(campaignId.toString())
            purchaseListItemNameImpression(title ?: "")
            purchaseListItemPositionImpression(pos.toString())

            categoryCode?.let {
                projectCategoryImpression(it)
            }
            corpName?.let {
                projectMakerNameImpression(it)
            }
            productType?.let {
                projectTypeImpression(it)
            }

            // Marks the hit as non-interactive, which the click payload does not do.
            nonInteraction()
            il1pi1cd21(productType)

            // Same store discount and price fallbacks as in createClick.
            if (isStore) {
                il1pi1cd25(discountRate?.toString() ?: "0")
                il1pi1pr(sellingPrice?.toInt() ?: signaturePrice ?: 0)
            }

            // A non-empty maker club icon URL is the only trigger for the super-maker flag; null
            // and empty both leave it unset.
            if (!makerClubIconUrl.isNullOrEmpty()) {
                isSuperMaker("true")
            }
        }

        return traceModel

    }

    // Builds a GA-only promotion payload with no wadi model. The promo fields are filled only when
    // acid is present, so a card without one sends just the page and event fields.
    fun createPromoGA(
        param: SearchCardDataSource.RequestParams,
        position: Int,
        action: String,
        isDeeplink: Boolean,
        isHome: Boolean = false
    ): TraceModel {

        val gaTag = GaTag().apply {

            ec("Enhanced Ecommerce")
            ea(action)
            dl(param.toUrl(isDeeplink))
            // isHome switches both this page title and the promo position prefix below.
            dt(if (isHome) "홈" else "검색_결과")
            acid?.let {
                promo1cr(it)
                // Example: position 3 gives SAM_3 on home and SAR_3 otherwise.
                promo1ps(if (isHome) "SAM_${position}" else "SAR_${position}")
                title?.let {
                    promo1nm(it)
                }
                promo1id(landingUrl)

                // Any action other than promoClick counts as a view; nonInteraction runs as a side
                // effect while the argument is being evaluated, before promoa receives view.
                promoa(
                    if (action == "promoClick") {
                        "click"
                    } else {
                        nonInteraction("1")
                        "view"
                    }
                )
            }

        }


        return TraceModel(gaTag = gaTag)
    }

    // Shared base for the click and impression payloads, whose callers never pass tagPrefix or
    // tagId. The list tag id is therefore pal when given; otherwise it is AD_ when advertisement
    // is true (empty when false or null), then the search-result card label and a product-kind
    // suffix. For example, an advertised store card gives AD_검색_결과_상품카드_스토어.
    private fun createWebTag(
        param: SearchCardDataSource.RequestParams,
        pos: Int,
        action: String,
        isDeeplink: Boolean,
        pal: String?,
        tagPrefix: String = if (advertisement == true) "AD_" else "",
        tagId: String = pal ?: tagPrefix + "검색_결과_상품카드_" + if (isComingSoon) {
            "오픈예정"
        } else if (isReward) {
            "펀딩"
        } else if (isStore) {
            "스토어"
        } else {
            "프리오더"
        }
    ): TraceModel {

        // The GA side carries only page, URL and event fields here; the callers add the product
        // fields.
        val gaTag = GaTag().apply {
            dt("검색_결과")
            // param.toUrl is evaluated separately for the GA and wadi payloads, with the same
            // isDeeplink flag.
            dl(param.toUrl(isDeeplink))
            ec("Enhanced Ecommerce")
            ea(action)
        }

        val wadiModel = WadiTag().apply {
            tagId(tagId)
            url(param.toUrl(isDeeplink))
            action(action)
            // The list field reuses tagId, so it also carries the AD_ prefix or the pal override.
            dataEcList(tagId) // 검색_결과_상품카드
            projectId(campaignId.toString())
            projectName(title ?: "")

            corpName?.let {
                makerName(it)
            }
            categoryCode?.let {
                projectCategory(it)
            }

            projectPosition(pos.toString())
            contentType(productType)
            version(2)

            // Same discount and price fallbacks as the GA store fields in createClick and
            // createImpression.
            if (isStore) {
                dataEcSignatureDiscountRate(discountRate?.toString() ?: "0")
                dataEcPrice(sellingPrice?.toInt() ?: signaturePrice ?: 0)
            }

            // Promotion fields are added only when advertisement is exactly true, and the position
            // always uses the SAR_ prefix, unlike createPromoGA, which uses SAM_ on home.
            if (advertisement == true) {
                acid?.let {
                    promoAcid(it)
                }
                promoPosition("SAR_${pos}")
                title?.let {
                    promoName(it)
                }
                promoId(landingUrl)
            }



        }.build()

        return TraceModel(gaTag = gaTag, wadiModel = wadiModel)
    }

    // Compares every constructor property, including the mutable campaignType,
    // participationDisplay, landingUrl and wadizOnly, as well as displayText; position and the
    // properties declared in the body are left out.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchCardInfo) return false

        return campaignId == other.campaignId &&
                title == other.title &&
                photoUrl == other.photoUrl &&
                totalBackedAmount == other.totalBackedAmount &&
                achievementRate == other.achievementRate &&
                remainingDay == other.remainingDay &&
                endYn == other.endYn &&
                categoryName == other.categoryName &&
                categoryCode == other.categoryCode &&
                incomeDeductYn == other.incomeDeductYn &&
                tu == other.tu &&
                campaignType == other.campaignType &&
                dueDate == other.dueDate &&
                corpName == other.corpName &&
                investAmount == other.investAmount &&
                cateOfBsnsName == other.cateOfBsnsName &&
                signaturePrice == other.signaturePrice &&
                participationDisplay == other.participationDisplay &&
                landingUrl == other.landingUrl &&
                wadizOnly == other.wadizOnly &&
                periodFinishDate == other.periodFinishDate &&
                satisfactionScore == other.satisfactionScore &&
                satisfactionCount == other.satisfactionCount &&
                shippingChargePolicy == other.shippingChargePolicy &&
                baseFundingSatisfactionScore.compareTo(other.baseFundingSatisfactionScore) == 0 &&
                storeLabels == other.storeLabels &&
                sellingPrice == other.sellingPrice &&
                promotionTargetName == other.promotionTargetName &&
                promotionTargetIconUrl == other.promotionTargetIconUrl &&
                discountRate == other.discountRate &&
                salePrice == other.salePrice &&
                advertisement == other.advertisement &&
                acid == other.acid &&
                productType == other.productType &&
                participationCnt == other.participationCnt &&
                displayText == other.displayText &&
                makerClubIconUrl == other.makerClubIconUrl &&
                badgeUrls == other.badgeUrls
    }

    // Folds the same properties in the same order as equals, multiplying by 31 at each step with
    // nulls contributing 0, so equal cards hash equally; because mutable properties are included,
    // changing one after the card is placed in a hash-based collection changes its hash.
    override fun hashCode(): Int {
        var hash = campaignId.hashCode()
        hash = 31 * hash + (title?.hashCode() ?: 0)
        hash = 31 * hash + (photoUrl?.hashCode() ?: 0)
        hash = 31 * hash + totalBackedAmount.hashCode()
        hash = 31 * hash + achievementRate
        hash = 31 * hash + remainingDay
        hash = 31 * hash + endYn.hashCode()
        hash = 31 * hash + (categoryName?.hashCode() ?: 0)
        hash = 31 * hash + (categoryCode?.hashCode() ?: 0)
        hash = 31 * hash + (incomeDeductYn?.hashCode() ?: 0)
        hash = 31 * hash + (tu?.hashCode() ?: 0)
        hash = 31 * hash + (campaignType?.hashCode() ?: 0)
        hash = 31 * hash + (dueDate?.hashCode() ?: 0)
        hash = 31 * hash + (corpName?.hashCode() ?: 0)
        hash = 31 * hash + (investAmount?.hashCode() ?: 0)
        hash = 31 * hash + (cateOfBsnsName?.hashCode() ?: 0)
        hash = 31 * hash + (signaturePrice?.hashCode() ?: 0)
        hash = 31 * hash + (participationDisplay?.hashCode() ?: 0)
        hash = 31 * hash + landingUrl.hashCode()
        hash = 31 * hash + (wadizOnly?.hashCode() ?: 0)
        hash = 31 * hash + (periodFinishDate?.hashCode() ?: 0)
        hash = 31 * hash + (satisfactionScore?.hashCode() ?: 0)
        hash = 31 * hash + (satisfactionCount?.hashCode() ?: 0)
        hash = 31 * hash + (shippingChargePolicy?.hashCode() ?: 0)
        hash = 31 * hash + baseFundingSatisfactionScore.hashCode()
        hash = 31 * hash + (storeLabels?.hashCode() ?: 0)
        hash = 31 * hash + (sellingPrice?.hashCode() ?: 0)
        hash = 31 * hash + (promotionTargetName?.hashCode() ?: 0)
        hash = 31 * hash + (promotionTargetIconUrl?.hashCode() ?: 0)
        hash = 31 * hash + (discountRate?.hashCode() ?: 0)
        hash = 31 * hash + (salePrice?.hashCode() ?: 0)
        hash = 31 * hash + (advertisement?.hashCode() ?: 0)
        hash = 31 * hash + (acid?.hashCode() ?: 0)
        hash = 31 * hash + productType.hashCode()
        hash = 31 * hash + (participationCnt?.hashCode() ?: 0)
        hash = 31 * hash + displayText.hashCode()
        hash = 31 * hash + (makerClubIconUrl?.hashCode() ?: 0)
        hash = 31 * hash + (badgeUrls?.hashCode() ?: 0)
        return hash
    }

    companion object {
        /**
         * Returned by viewType for an empty productType; VIEW_TYPE_NORMAL covers non-empty types
         * that match none of the known kinds.
         */
        const val VIEW_TYPE_UNKNOWN = -1
        const val VIEW_TYPE_NORMAL = 1
        const val VIEW_TYPE_STORE = 2
        const val VIEW_TYPE_BANNER = 4
        /**
         * Maps one search result onto a card, and any subtype other than funding, coming soon or
         * store yields null. A null landingUrl becomes an empty string, advertisement is true
         * exactly when the result carries an ad, and acid is that ad's acid as text. For funding
         * results, a missing amount, rate or remaining-days value becomes 0, and endYn is Y only
         * when isEnded is true, otherwise N.
         */
        fun convertToSearchCardInfo(project: BaseSearchResultProject): SearchCardInfo? {
            return when (project) {
                is SearchResultFunding -> SearchCardInfo(
                    campaignId = project.campaignId.toInt(),
                    title = project.title,
                    photoUrl = project.photoUrl,
                    totalBackedAmount = project.totalBackedAmount ?: 0,
                    achievementRate = project.achievementRate ?: 0,
                    remainingDay = project.remainingDay ?: 0,
                    endYn = if (project.isEnded == true) "Y" else "N",
                    categoryName = project.categoryName,
                    categoryCode = project.categoryCode,
                    corpName = project.corpName,
                    signaturePrice = null,
                    participationDisplay = project.participationCnt,
                    landingUrl = project.landingUrl ?: "",
                    wadizOnly = null,
                    periodFinishDate = null,
                    satisfactionScore = null,
                    satisfactionCount = null,
                    shippingChargePolicy = null,
                    storeLabels = null,
                    sellingPrice = null,
                    promotionTargetName = null,
                    promotionTargetIconUrl = null,
                    discountRate = null,
                    salePrice = null,
                    advertisement = project.ad != null,
                    acid = project.ad?.acid?.toString(),
                    productType = project.productType,
                    makerClubIconUrl = project.makerClubIconUrl,
                    badgeUrls = project.badgeUrls
                )
                is SearchResultComingSoon -> {
                    // Coming-soon results set no amount, rate or remaining days, so those stay 0
                    // and endYn stays empty, which makes isEnd and isSuccessProject false;
                    // periodFinishDate is the only date carried over.
                    SearchCardInfo(
                        campaignId = project.campaignId.toInt(),
                        title = project.title,
                        photoUrl = project.photoUrl,
                        categoryName = project.categoryName,
                        categoryCode = project.categoryCode,
                        corpName = project.corpName,
                        signaturePrice = null,
                        participationDisplay = project.participationCnt,
                        landingUrl = project.landingUrl ?: "",
                        wadizOnly = null,
                        periodFinishDate = project.periodFinishDate,
                        satisfactionScore = null,
                        satisfactionCount = null,
                        shippingChargePolicy = null,
                        storeLabels = null,
                        sellingPrice = null,
                        promotionTargetName = null,
                        promotionTargetIconUrl = null,
                        discountRate = null,
                        salePrice = null,
                        advertisement = project.ad != null,
                        acid = project.ad?.acid?.toString(),
                        productType = project.productType,
                        makerClubIconUrl = project.makerClubIconUrl,
                        badgeUrls = project.badgeUrls
                    )
                }
                is SearchResultStore -> SearchCardInfo(
                    campaignId = project.campaignId.toInt(),
                    title = project.title,
                    photoUrl = project.photoUrl,
                    categoryName = project.categoryName,
                    categoryCode = project.categoryCode,
                    corpName = project.corpName,
                    signaturePrice = project.signaturePrice,
                    participationDisplay = project.participationDisplay,
                    landingUrl = project.landingUrl ?: "",
                    wadizOnly = project.wadizOnly,
                    periodFinishDate = null,
                    satisfactionScore = project.satisfactionScore,
                    satisfactionCount = project.satisfactionCount,
                    shippingChargePolicy = project.shippingChargePolicy,
                    storeLabels = project.storeLabels,
                    sellingPrice = project.sellingPrice?.toLong(),
                    promotionTargetName = project.promotionTargetName,
                    promotionTargetIconUrl = project.promotionTargetIconUrl,
                    discountRate = project.discountRate,
                    salePrice = null,
                    advertisement = project.ad != null,
                    acid = project.ad?.acid?.toString(),
                    productType = project.productType,
                    makerClubIconUrl = project.makerClubIconUrl,
                    badgeUrls = project.badgeUrls
                )

                else -> null
            }?.apply {
                // Runs on whichever card was built and sets campaignType to the result's
                // productType, the only assignment of it in this class; the null branch skips it.
                campaignType = project.productType
            }
        }
    }
}
