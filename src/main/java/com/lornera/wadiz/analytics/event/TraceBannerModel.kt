/*
 * Gives a banner its click and impression trace models from its own fields. Implementers set gaUrl
 * and gaTitle before reading traceClick or traceImpression, since the GA tag reads them. Each read
 * builds fresh tags.
 */
package com.lornera.wadiz.analytics.event

import com.lornera.wadiz.analytics.GaTag
import com.lornera.wadiz.analytics.GaTagInterface
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.event.wadi.WadiTag
import com.lornera.wadiz.analytics.event.wadi.WadiTagInterface

interface TraceBannerModel {

    var gaUrl: String
    var gaTitle: String

    val adCreativeId: Long?
    val isAd: Boolean?
    val sectionCode: String?
    val mainCopy: String?
    val linkUrl: String?
    val imageUrl: String?

    private val ga: GaTagInterface
        get() = GaTag()
            .url(gaUrl)
            .title(gaTitle)
            .category("Enhanced Ecommerce")
            .promotionAcidId(adCreativeId.toString())
            .promotionAreaName(sectionCode.toString())
            .promotionContentName(mainCopy.toString())
            .promotionContentId(linkUrl.toString())

    /**
     * The Wadi counterpart: sectionCode fills tag id and position, and linkUrl fills tag URL and
     * promo id.
     */
    private val wadiModel: WadiTagInterface
        get() = WadiTag()
            .tagId(sectionCode.toString())
            .tagUrl(linkUrl.toString())
            .promoAcid(adCreativeId.toString())
            .promoPosition(sectionCode.toString())
            .promoName(mainCopy.toString())
            .promoId(linkUrl.toString())

    /**
     * Click adds promoClick and click, and the impression variant adds promoImpression and view.
     * Unlike ProductHomeTraceModel, the impression here does not call nonInteraction.
     */
    val traceClick: TraceModel
        get() {
            return TraceModel(
                gaTag = ga.action("promoClick").promotion("click"),
                wadiModel = wadiModel.action("promoClick").build()
            )
        }

    val traceImpression: TraceModel
        get() {
            return TraceModel(
                gaTag = ga.action("promoImpression").promotion("view"),
                wadiModel = wadiModel.action("promoImpression").build()
            )
        }
}
