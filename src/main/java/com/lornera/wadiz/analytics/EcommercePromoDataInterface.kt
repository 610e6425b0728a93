/*
 * The tracking contract for promotion-only entries. Every path builds its data with
 * createPromoEcommerceData. Each impression or click yields a single model that holds both the GA4
 * and the Wadi event for VIEW_PROMOTION or SELECT_PROMOTION.
 */
package com.lornera.wadiz.analytics

import com.lornera.wadiz.analytics.Ga4TagInterface.EventType.SELECT_PROMOTION
import com.lornera.wadiz.analytics.Ga4TagInterface.EventType.VIEW_PROMOTION

interface EcommercePromoDataInterface : DefaultEcommerceDataInterface {
    val adCreativeId: String?
    val promotionId: String?
    val sectionCode: String?
    val title: String?
    override fun createEcommerceData(index: Int?, url: String?): EcommerceData {
        return createPromoEcommerceData(index, url)
    }

    override fun createImpressionTraceModels(index: Int?, url: String?): List<TraceModel> {
        val models = mutableListOf<TraceModel>()
        val ecommerceData = createPromoEcommerceData(index, url)
        models.add(
            TraceModel(
                firebaseModel = ecommerceData.getGa4Data(VIEW_PROMOTION),
                wadiModel = ecommerceData.getWadiTagData(VIEW_PROMOTION),
            )
        )
        return models
    }

    override fun createClickTraceModels(index: Int?, url: String?): List<TraceModel> {
        val models = mutableListOf<TraceModel>()
        val ecommerceData = createPromoEcommerceData(index, url)
        models.add(
            TraceModel(
                firebaseModel = ecommerceData.getGa4Data(SELECT_PROMOTION),
                wadiModel = ecommerceData.getWadiTagData(SELECT_PROMOTION),
            )
        )
        return models
    }

    fun createPromoEcommerceData(index: Int?, url: String?): EcommerceData {
        // This data is always built as an ad, so the promotion name is kept. With no item list id
        // set, the Wadi tag id falls back to the creative slot, which here is the section code. A
        // null title still becomes an empty name, and a null adCreativeId becomes the string null.
        return EcommerceData(true)
            .promotionId(promotionId ?: "")
            .promotionName(title ?: "")
            .creativeName(adCreativeId.toString())
            .creativeSlot(sectionCode ?: "")
            .linkUrl(promotionId ?: "")
            .url(url)
    }
}
