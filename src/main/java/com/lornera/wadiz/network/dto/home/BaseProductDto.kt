/*
 * Shared base for the product items inside home cards; BaseCardType's Moshi picks the subclass
 * from the productType label. From the item's fields it builds analytics payloads: GA
 * enhanced-ecommerce tags for click and impression, trace models picked by card type, and curation
 * click labels. It also yields a detail link path and a recently viewed model. Nearly every branch
 * switches on the productType string, and unknown values fall back to placeholder text or defaults
 * rather than failing.
 */
package com.lornera.wadiz.network.dto.home

import app.home.banner.RecentlyViewedModel
import app.ui.base.DiffableItem
import com.lornera.wadiz.analytics.BottomTraceModelInterface
import com.lornera.wadiz.analytics.GaTag
import com.lornera.wadiz.analytics.GaTagInterface
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.event.TraceModelClick
import com.lornera.wadiz.analytics.event.TraceModelImpression
import com.lornera.wadiz.analytics.event.wadi.WadiTagInterface
import com.lornera.wadiz.network.dto.store.StoreRecommendationProjectDto
import app.entity.RecentlyViewedConvertible
import app.entity.RecentlyViewedEntity

abstract class BaseProductDto : DiffableItem<Long>, BottomTraceModelInterface,
    RecentlyViewedConvertible {

    abstract val id: Long
    /**
     * Matched case-sensitively by every when below; only isStore ignores case. So "store" counts
     * as a store, yet it gets the campaign link and the "Non-existent type" GA values.
     */
    abstract val productType: String
    abstract val makerName: String?
    abstract val title: String?
    open val promotionTargetIconUrl: String?  = null
    abstract val thumbnail: String?
    abstract val badgeUrls: List<String>?
    abstract val adCreativeId: Int?
    abstract val categoryName: String?
    abstract val mainCategoryName: String?
    abstract val categoryCode: String?
    abstract val sectionCode: String?
    abstract val linkUrl: String?
    abstract val displayText: String?

    override val viewType: Int
        get() = 0

    /**
     * The Int hash of productType is widened and added to id, so the same id under two types gets
     * different keys whenever the types' hashes differ.
     */
    override fun diff(): Long = productType.hashCode() + id

    /**
     * Base answer is false; subclasses may override.
     */
    open fun isStoreAndParticipants(): Boolean {
        return false
    }
    /**
     * Delegates to TraceModelClick with this product, its own position, and the parent card's
     * position and group.
     */
    fun clickCollectionCardInItem(index: Int, parentIndex: Int, group: String): TraceModel {
        return TraceModelClick.clickCollectionCardInItem(
            this, index, parentIndex,
            group
        )
    }

    /**
     * Both the action and the list label come from productType; EQUITY and any other unlisted type
     * get "Non-existent type" for both. For example, a REWARD item with listName "home" gets
     * action "productClick" and label "home_펀딩".
     */
    fun clickGaTag(index: Int, title: String, url: String, listName: String): GaTagInterface {
        return GaTag()
            .title(title)
            .url(url)
            .category("Enhanced Ecommerce")
            .run {
                val action = when (this@BaseProductDto.productType) {
                    "REWARD" -> "productClick" //펀딩목록
                    "PREORDER" -> "Preorder_productClick"
                    "STORE" -> "Store_productClick" //스토어
                    "COMING_SOON" -> "Coming_productClick" //오픈예정
                    else -> "Non-existent type"
                }
                action(action).purchaseAction()
                    .run {
                        val purchaseLabel = when (this@BaseProductDto.productType) {
                            "REWARD" -> listName + "_펀딩"
                            "PREORDER" -> listName + "_프리오더"
                            "STORE" -> listName + "_스토어"
                            "COMING_SOON" -> listName + "_오픈예정"
                            else -> "Non-existent type"
                        }
                        // A null title or maker becomes an empty string, but categoryCode is
                        // passed on even when null; the position is the index as text.
                        purchaseLabel(purchaseLabel)
                            .purchaseId(this@BaseProductDto.id.toString())
                            .purchaseName((this@BaseProductDto.title ?: ""))
                            .purchaseCategory(this@BaseProductDto.categoryCode)
                            .purchaseMaker((this@BaseProductDto.makerName ?: ""))
                            .purchasePosition(index.toString())
                            .projectTypeClick(this@BaseProductDto.productType)
                            .apply {
                                // Store items report the selling price, falling back to the
                                // signature price and then 0. They also hand the discount rate, or
                                // 0, to pr1cd25 as text.
                                if (this@BaseProductDto is StoreDto){
                                    (this@BaseProductDto.sellingPrice ?: this@BaseProductDto.signaturePrice ?: 0).let {
                                        purchasePrice(it)
                                    }
                                    (this@BaseProductDto.discountRate ?: 0).let{
                                        pr1cd25(it.toString())
                                    }
                                }
                                // Recommendation items report only their signature price, or 0.
                                if (this@BaseProductDto is StoreRecommendationProjectDto){
                                    (this@BaseProductDto.signaturePrice ?: 0).let{
                                        purchasePrice(it)
                                    }
                                }
                            }
                    }
            }
    }


    /**
     * Only "CURATION_FUNDING" uses the hashtag click and forwards option; any other card type,
     * null included, gets the ranking click and option is dropped.
     */
    override fun clickIndexTraceModel(
        index: Int,
        cardType: String?,
        option: ((Any) -> Unit)?
    ): TraceModel {
        return when (cardType) {
            "CURATION_FUNDING" -> TraceModelClick.clickHomeHashTag(this, index, option)
            else -> TraceModelClick.clickHomeRanking(this, index)
        }
    }

    /**
     * Exact "STORE" gets the store path and everything else the campaign path; a STORE item with
     * id 7 gives "/web/store/detail/7".
     */
    fun createLinkUrl(): String =
        when (productType) {
            "STORE" -> "/web/store/detail/${id}"
            else -> "/web/campaign/detail/${id}"
        }

    val isStore: Boolean
        get() = productType.equals("STORE", true)

    /**
     * A null or empty list gives null.
     */
    fun firstBadgeUrl(): String? = badgeUrls?.firstOrNull()


    /**
     * Returns null when curationTitle is null. Otherwise it forces the CURATION_FUNDING branch and
     * fills the tag through option. The label joins page, title and suffix with underscores: page
     * "main", title "New" and endFix "a" give "main_New_a". Without endFix, the suffix is
     * ProductType's ga for this type, or the text "null" if ProductType.from finds none.
     */
    fun getCurationClickTraceModel(
        index: Int,
        currentPage: String,
        curationTitle: String?,
        endFix: String? = null,
        pageUrl: String
    ): TraceModel? {
        if (curationTitle == null) return null
        return clickIndexTraceModel(index, "CURATION_FUNDING") {
            // A GA tag gets the label, plus pageUrl as dl. A Wadi tag gets the label as both tagId
            // and listName, plus pageUrl as url. Any other object is left as is.
            if (it is GaTagInterface) {
                "${currentPage}_${curationTitle}_${endFix ?: ProductType.from(productType)?.ga}".let { label ->
                    it.purchaseLabel(label)
                }
                pageUrl.let { url ->
                    it.dl(url)
                }
            } else if (it is WadiTagInterface) {
                "${currentPage}_${curationTitle}_${endFix ?: ProductType.from(productType)?.ga}".let { label ->
                    it.tagId(label)
                }
                "${currentPage}_${curationTitle}_${endFix ?: ProductType.from(productType)?.ga}".let { label ->
                    it.listName(label)
                }
                pageUrl.let { url ->
                    it.url(url)
                }
            }

        }
    }

    //ga impression
    fun impressionGaTag(index: Int, title: String, url: String, listName: String): GaTagInterface {
        // Mirrors clickGaTag but marks the hit non-interactive. EQUITY has its own action here,
        // yet its list label still falls to "Non-existent type".
        return GaTag()
            .title(title)
            .url(url)
            .category(
                "Enhanced Ecommerce"
            )
            .run {
                val action = when (this@BaseProductDto.productType) {
                    "REWARD" -> "productImpression" //펀딩목록
                    "PREORDER" -> "Preorder_productImpression"
                    "STORE" -> "Store_productImpression" //스토어
                    "COMING_SOON" -> "Coming_productImpression" //오픈예정
                    "EQUITY" -> "Equity_productImpression"
                    else -> "Non-existent type"
                }
                action(action)
                    .nonInteraction()
                    .run {
                        val purchaseLabel = when (this@BaseProductDto.productType) {
                            "REWARD" -> listName + "_펀딩"
                            "PREORDER" -> listName + "_프리오더"
                            "STORE" -> listName + "_스토어"
                            "COMING_SOON" -> listName + "_오픈예정"
                            else -> "Non-existent type"
                        }
                        // Unlike the click tag, a null categoryCode becomes an empty string here.
                        purchaseListNameImpression(purchaseLabel)
                            .purchaseListItemIdImpression(this@BaseProductDto.id.toString())
                            .purchaseListItemNameImpression((this@BaseProductDto.title ?: ""))
                            .projectCategoryImpression(this@BaseProductDto.categoryCode ?: "")
                            .projectMakerNameImpression((this@BaseProductDto.makerName ?: ""))
                            .purchaseListItemPositionImpression(index.toString())
                            .projectTypeImpression(this@BaseProductDto.productType)
                            .apply {
                                // Store impressions report the signature price alone, not the
                                // selling price used on click, plus the discount rate, or 0, as
                                // text for il1pi1cd25.
                                if (this@BaseProductDto is StoreDto){
                                    (this@BaseProductDto.signaturePrice ?: 0).let{
                                        projectPriceImpression(it)
                                    }
                                    (this@BaseProductDto.discountRate ?: 0).let{
                                        il1pi1cd25(it.toString())
                                    }
                                }
                                if (this@BaseProductDto is StoreRecommendationProjectDto){
                                    (this@BaseProductDto.signaturePrice ?: 0).let{
                                        projectPriceImpression(it)
                                    }
                                }
                            }
                    }
            }
    }



    /**
     * Always one trace model in a list. CURATION_FUNDING gets the hashtag impression, with a no-op
     * option when none is given; any other type gets the ranking impression.
     */
    override fun impressionIndexTraceModel(
        index: Int,
        cardType: String?,
        option: ((Any) -> Unit)?
    ): List<TraceModel> {
        return listOf<TraceModel>(
            when (cardType) {
                "CURATION_FUNDING" -> TraceModelImpression.impressionHomeHashTag(this, index, option ?: {})
                else -> TraceModelImpression.impressionHomeRanking(this, index)
            }
        )
    }

    /**
     * STORE is the only type whose code changes case, to "store"; EQUITY is not listed, so it
     * becomes "rwd". The entity is then paired with this product in the returned
     * RecentlyViewedModel.
     */
    override fun toRecentlyViewedEntity(): RecentlyViewedModel{
        return RecentlyViewedEntity(
            id = this.id,
            // Mapping productType to projectTypeCode
            campaignType = when (this.productType) {
                "REWARD" -> "REWARD"
                "PREORDER" -> "PREORDER"
                "STORE" -> "store"
                "COMING_SOON" -> "COMING_SOON"
                else -> "rwd" // Default to "rwd" for any other type
            }
        ).run {
            RecentlyViewedModel(
                this,
                this@BaseProductDto
            )
        }
    }

}
