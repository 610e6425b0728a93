/*
 * Builds trace models for product-home list cards and promotions. productItemEvent is the entry
 * point for a card. It always yields the product event, which pairs a GaTag with a built WadiTag.
 * An ad card adds a second, GA-only promo event. promoProductHomeBanner and promoProductTraceModel
 * build promo events with both tags. The action chooses the action-name suffix and the promoa
 * value, and only Impression marks GA hits non-interactive.
 */
package com.lornera.wadiz.analytics.event

import com.lornera.wadiz.analytics.GaTag
import com.lornera.wadiz.analytics.GaTagInterface
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.WadiModel
import com.lornera.wadiz.analytics.event.wadi.WadiTag
import com.lornera.wadiz.analytics.event.wadi.WadiTagInterface
import com.lornera.wadiz.model.SydaTraBanner

object ProductHomeTraceModel {
    /**
     * Builds one product event from the card's own fields. index must be non-null, since both tags
     * read it with !!, which throws on null.
     */
    private fun AnalyticsProductInterface.productHomeItem(
        url: String,
        eventActionType: EventActionType,
        dataEcList: String? = null,
        priceData: GaPriceData? = null
    ): TraceModel {
        // A null or blank list name is derived instead. For example, an ad Store card on a Store
        // page gives AD_스토어홈_프로젝트카드_스토어.
        val ecList = if (dataEcList.isNullOrBlank()) {
            "${if (isAd == true) "AD_" else ""}${pageProductType.korean}홈_프로젝트카드_${productClassType.korean}"
        } else {
            dataEcList
        }
        // The prefix is joined to product and the action. A PreOrder click gives
        // Preorder_productClick, a Funding impression gives productImpression, and None leaves
        // Preorder_product or product.
        val action = "${productClassType.prefix}product${eventActionType.english}"
        // Nullable fields go through Kotlin's toString(), so a null id or title is sent as the
        // text null rather than being dropped.
        val gaTag = GaTag(eventActionType)
            .title("와디즈 ${pageProductType.korean}")
            .url(url)
            .category("Enhanced Ecommerce")
            .action(action)
            .allPurchaseLabel(ecList)
            .allPurchaseId(id.toString())
            .allPurchaseName(title.toString())
            .allPurchaseCategory(categoryCode.toString())
            .allPurchaseMaker(makerName.toString())
            .allPurchasePosition(index!!.toString())
            .apply {
                // GA gets price fields only for Store items that have price data; a missing
                // discount rate is sent as 0.
                if (productClassType == ProductClassType.Store && priceData != null) {
                    allPurchaseDiscountRate((priceData.discountRate ?: 0).toInt())
                    allPurchasePrice(priceData.sellingPrice)
                }
                // Click adds a purchase action and a type click, and Impression adds
                // non-interaction and a type impression. Each uses the English type code, such as
                // STORE; None adds neither.
                when (eventActionType) {
                    EventActionType.Click -> {
                        this.purchaseAction()
                        projectTypeClick(productClassType.english)
                    }
                    EventActionType.Impression -> {
                        nonInteraction()
                        projectTypeImpression(productClassType.english)
                    }
                    EventActionType.None -> {
                    }
                }
                // The super-maker flag is set only when it is true; false and null leave it out.
                if (isSuperMaker == true) {
                    isSuperMaker("true")
                }
            }
        // The Wadi tag reuses the GA action string and uses the list name as both tag id and list
        // name.
        val model = WadiTag()
            .url(url)
            .tagId(ecList)
            .action(action)
            .listName(ecList)
            .projectId(id.toString())
            .projectName(title.toString())
            .projectPosition(index!!.toString())
            .projectCategory(categoryCode.toString())
            .makerName(makerName.toString())
            .contentType(productClassType.english)
            .apply {
                // Unlike GA, every Store item gets price fields here. Without priceData, the price
                // becomes the text null and the rate 0.
                if (productClassType == ProductClassType.Store) {
                    dataEcPrice((priceData?.sellingPrice).toString())
                    dataEcSignatureDiscountRate((priceData?.discountRate ?: 0).toString())
                }
                // Ad cards also carry promo fields, with linkUrl filling both tagUrl and promoId.
                if (isAd == true) {
                    tagUrl(linkUrl.toString())
                    promoAcid(adCreativeId.toString())
                    promoPosition(referSection.toString())
                    promoId(linkUrl.toString())
                }
            }.build()
        return TraceModel(gaTag, wadiModel = model)
    }

    /**
     * Builds a GA-only promo event for an ad card. promoa is click for Click and view for both
     * Impression and None.
     */
    private fun AnalyticsPromoProductInterface.promoProductHomeItem(
        url: String, eventActionType: EventActionType
    ): TraceModel {
        val gaTag = GaTag()
            .title("와디즈 ${pageProductType.korean}")
            .url(url)
            .category("Enhanced Ecommerce")
            .action("promo${eventActionType.english}")
            .promotionAcidId(adCreativeId.toString())
            .promotionAreaName(referSection.toString())
            .promotionContentName(title.toString())
            .promotionContentId(linkUrl.toString())
            .promoa(if (eventActionType == EventActionType.Click) "click" else "view")
            .apply {
                if (eventActionType == EventActionType.Impression) {
                    nonInteraction()
                }
            }
        return TraceModel(gaTag)
    }

    /**
     * 상품홈 리스트 유형별 상품 트레이스 모델.
     *
     * @param dataEcList 각 모델별 허용된 리스트명. 기본적으로 없으면 내부 규칙으로 생성.
     * @param priceData 스토어 상품일때 할인율과 가격
     */
    fun productItemEvent(
        data: AnalyticsProductInterface,
        url: String,
        eventActionType: EventActionType,
        dataEcList: String? = null,
        priceData: GaPriceData? = null
    ): List<TraceModel> {
        // The product event comes first, and the promo event is appended only when isAd is true,
        // so the list holds one or two models.
        val traceList = mutableListOf<TraceModel>()
        traceList.add(data.productHomeItem(url, eventActionType, dataEcList, priceData))
        if (data.isAd == true) {
            traceList.add(data.promoProductHomeItem(url, eventActionType))
        }
        return traceList
    }

    /**
     * 상품홈 배너 트레이스 모델.
     */
    fun promoProductHomeBanner(
        banner: SydaTraBanner,
        url: String,
        productClassType: ProductClassType,
        eventActionType: EventActionType,
        promoArea: String
    ): TraceModel {
        // The banner index is appended to the area, so promoArea top with index 2 gives top_2.
        // This name serves as GA area name, Wadi tag id and position.
        val promoAreaName = promoArea + "_${banner.index}"
        // Click gives promoClick, Impression gives promoImpression, and None yields the bare
        // promo.
        val promoAction = "promo${eventActionType.english}"
        val promoa = if (eventActionType == EventActionType.Click) "click" else "view"
        val gaTag = GaTag()
            .title("와디즈 ${productClassType.korean}")
            .url(url)
            .category("Enhanced Ecommerce")
            .action(promoAction)
            .promotionAcidId(banner.acid.toString())
            .promotionAreaName(promoAreaName)
            .promotionContentName(banner.flatTitle)
            .promotionContentId(banner.linkUrl())
            .promoa(promoa)
            .apply {
                if (eventActionType == EventActionType.Impression) {
                    nonInteraction()
                }
            }
        val model = WadiTag()
            .url(url)
            .tagId(promoAreaName)
            .action(promoAction)
            .promoAcid(banner.acid.toString())
            .promoPosition(promoAreaName)
            .promoName(banner.flatTitle)
            .promoId(banner.linkUrl())
        return TraceModel(gaTag, wadiModel = model.build())
    }

    /**
     * Builds GA and Wadi promo tags from the item itself. The GA title is the class type label
     * followed by 홈, and referSection serves as both tag id and position.
     */
    fun AnalyticsPromoProductInterface.promoProductTraceModel(
        url: String,
        eventActionType: EventActionType,
    ): TraceModel {
        // Same action scheme as the banner: promoClick, promoImpression, or promo for None.
        val promoAction = "${"promo"}${eventActionType.english}"
        val promoa = if (eventActionType == EventActionType.Click) "click" else "view"
        val gaTag = GaTag()
            .title("${productClassType.korean} 홈")
            .url(url)
            .category("Enhanced Ecommerce")
            .action(promoAction)
            .promotionAcidId(adCreativeId.toString())
            .promotionAreaName(referSection.toString())
            .promotionContentName(title.toString())
            .promotionContentId(linkUrl.toString())
            .promoa(promoa)
            .apply {
                if (eventActionType == EventActionType.Impression) {
                    nonInteraction()
                }
            }
        val model = WadiTag()
            .url(url)
            .tagId(referSection.toString())
            .action(promoAction)
            .promoAcid(adCreativeId.toString())
            .promoPosition(referSection.toString())
            .promoName(title.toString())
            .promoId(linkUrl.toString())
        return TraceModel(gaTag, wadiModel = model.build())
    }
}
