/*
 * Wraps a CurationCardModel together with the BaseProductDto it came from and builds impression
 * trace models from that DTO. The ImpressionData overload unpacks url, dt and tagId and delegates
 * to the four-argument version. The four-argument version fills each tag differently by tag kind.
 */
package com.lornera.wadiz.model.card

import com.lornera.wadiz.analytics.GaTagInterface
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.event.wadi.WadiTagInterface
import com.lornera.wadiz.network.dto.home.BaseProductDto

data class CurationCommonCard(
    override val model: CurationCardModel,
    override val originModel: BaseProductDto
) : CurationCardInterface<BaseProductDto> {


    /**
     * Passes the position and the fixed list name "CURATION_FUNDING" to the DTO; the lambda fills
     * in each tag it produces.
     */
    fun getImpressionTraceModel(position: Int, url: String, dt: String, tagId: String): List<TraceModel> {
        return originModel.impressionIndexTraceModel(
            position,
            "CURATION_FUNDING"
        ) { tag ->

            when (tag) {
                is GaTagInterface -> {
                    // GA tags get tagId as the purchase list name and dt as the title, Wadi tags
                    // get tagId as both tag id and list name, and any other tag kind is left
                    // untouched.
                    tag.purchaseListNameImpression(tagId)
                    tag.url(url)
                    tag.title(dt)
                }
                is WadiTagInterface -> {
                    tag.tagId(tagId)
                    tag.listName(tagId)
                    tag.url(url)
                }
            }
        }
    }

    fun getImpressionTraceModel(position: Int, impressionData: ImpressionData): List<TraceModel> {
        return getImpressionTraceModel(
            position,
            impressionData.url,
            impressionData.dt,
            impressionData.tagId
        )
    }
}
