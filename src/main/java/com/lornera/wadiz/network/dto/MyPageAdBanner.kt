/*
 * Holds one My Page ad banner and builds its click and impression tracking records. Each record
 * pairs a GA tag and a Wadi tag filled from the same banner fields; only the action and promotion
 * label differ.
 */
package com.lornera.wadiz.network.dto

import com.lornera.wadiz.analytics.GaTag
import com.lornera.wadiz.analytics.GaTagInterface
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.event.wadi.WadiTag
import com.lornera.wadiz.analytics.event.wadi.WadiTagInterface

data class MyPageAdBanner(
    val mainCopy: String?,
    val imageUrl: String?,
    val isAd: Boolean?,
    val adCreativeId: Long?,
    val linkUrl: String?,
    val sectionCode: String?,
) {

    private val gaUrl = "/web/mywadiz/supporter"
    private val gaTitle = "와디즈_마이와디즈"

    /**
     * Rebuilt on every read, so the action set for a click never leaks into an impression tag;
     * null fields arrive as the text "null".
     */
    private val ga: GaTagInterface
        get() =
            GaTag()
                .url(gaUrl)
                .title(gaTitle)
                .category("Enhanced Ecommerce")
                .promotionAcidId(adCreativeId.toString())
                .promotionAreaName(sectionCode.toString())
                .promotionContentName(mainCopy.toString())
                .promotionContentId(linkUrl.toString())

    /**
     * Also rebuilt per read; sectionCode serves as both tag id and promo position.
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
     * Click record: action "promoClick" with promotion "click" on GA.
     */
    val traceClick: TraceModel
        get() = TraceModel(
            gaTag = ga.action("promoClick")
                .promotion("click"),

            wadiModel = wadiModel
                .action("promoClick")
                .build(),
        )

    /**
     * Impression record: action "promoImpression" with promotion "view".
     */
    val traceImpression: TraceModel
        get() = TraceModel(
            gaTag = ga.action("promoImpression")
                .promotion("view"),

            wadiModel = wadiModel
                .action("promoImpression")
                .build(),
        )
}
