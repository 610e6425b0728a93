/*
 * Turns a product list entry into tracking events, extending the promotion contract so that ad
 * entries also carry promotion data. Both trace-model methods go through getTraceModels, which
 * builds product data from createEcommerceData and promotion data from createPromoEcommerceData.
 * Non-ad entries yield one model; ads yield a product model followed by a promotion model.
 */
package com.lornera.wadiz.analytics

import com.lornera.wadiz.analytics.Ga4TagInterface.EventType.SELECT_ITEM
import com.lornera.wadiz.analytics.Ga4TagInterface.EventType.SELECT_PROMOTION
import com.lornera.wadiz.analytics.Ga4TagInterface.EventType.VIEW_ITEM_LIST
import com.lornera.wadiz.analytics.Ga4TagInterface.EventType.VIEW_PROMOTION

interface EcommerceDataInterface : EcommercePromoDataInterface {

    val isAd: Boolean
    val id: Long?
    val isSuperMaker: Boolean?
    val projectType: String?
    val categoryCode: String?
    val makerName: String?
    val itemListId: String?
    val linkUrl: String?
    override val title: String?
    override fun createClickTraceModels(index: Int?, url: String?): List<TraceModel> {
        return getTraceModels(index, url, false)
    }

    override fun createEcommerceData(index: Int?, url: String?): EcommerceData {
        // A null id or index becomes the string "null" through toString(). An ad without a list id
        // leaves it unset, so its tag id falls back to the creative slot.
        return EcommerceData(isAd)
            .itemListId(if (isAd) itemListId else itemListId ?: "")
            .itemId(id.toString())
            .itemName(title ?: "")
            .itemBrand(makerName ?: "")
            .itemCategory(projectType)
            .itemCategory2(categoryCode ?: "")
            .index(index.toString())
            .isSuperMaker(isSuperMaker)
            .linkUrl(linkUrl ?: "")
            .url(url ?: "")
    }

    override fun createImpressionTraceModels(index: Int?, url: String?): List<TraceModel> {
        return getTraceModels(index, url, true)
    }

    private fun getTraceModels(
        index: Int?,
        url: String?,
        isImpression: Boolean,
    ): List<TraceModel> {
        // For example, an ad click gives SELECT_ITEM then SELECT_PROMOTION, while a non-ad
        // impression gives only VIEW_ITEM_LIST.
        val default = createEcommerceData(index, url)
        val ad = createPromoEcommerceData(index, url)
        val eventType = if (isImpression) VIEW_ITEM_LIST else SELECT_ITEM
        return mutableListOf<TraceModel>().apply {
            // 기본 이벤트
            add(
                TraceModel(
                    firebaseModel = default.getGa4Data(eventType),
                    wadiModel = if (isAd) {
                        // For ads, the Wadi payload comes from the merged data, so it carries the
                        // promotion and creative fields and can take its tag id from the creative
                        // slot. The product's linkUrl and url are kept because createEcommerceData
                        // never leaves them null.
                        default.merge(ad).getWadiTagData(eventType)
                    } else {
                        default.getWadiTagData(eventType)
                    }
                )
            )
            // 광고일 경우 프로모션 이벤트 추가
            if (isAd) {
                val promoEventType = if (isImpression) VIEW_PROMOTION else SELECT_PROMOTION
                // The promotion model carries only the GA4 event; no Wadi model is passed for it.
                add(TraceModel(firebaseModel = ad.getGa4Data(promoEventType)))
            }
        }
    }
}
