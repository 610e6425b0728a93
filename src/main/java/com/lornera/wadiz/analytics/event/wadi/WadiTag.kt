/*
 * Collects tag fields in mutable properties and turns them into a WadiModel, using either the
 * general detail (build) or the GA4 detail (buildGa4). Both paths build a WadiEvent from the same
 * fields and nest it in the model as actions. They differ only in which detail object is checked
 * and attached. A detail whose properties are all nullable and all null is sent as null instead of
 * an empty object. Each build reads the current property values, so set them before calling it.
 */
package com.lornera.wadiz.analytics.event.wadi

import com.lornera.wadiz.analytics.WadiModel
import kotlin.reflect.full.memberProperties

/***********************************************************************************************
 *
 * Wadi Tag
 *
 **********************************************************************************************/
class WadiTag : WadiTagInterface {

    override var action: String? = null

    override var tagId: String? = null

    override var tagLabel: String? = null

    override var tagUrl: String? = null

    override var url: String? = null

    override var detail: WadiTagDetail = WadiTagDetail()

    override var gaDetail: WadiTagDetailForGA4 = WadiTagDetailForGA4()

    /**
     * Copied into every built model; defaults to 2.
     */
    override var version: Int = 2

    // True only when every property is nullable and currently null
    private fun Any.isAllNullInside(): Boolean {
        for (p in this::class.memberProperties) {
            // A non-nullable property means the object is always kept.
            if (!p.returnType.isMarkedNullable) {
                return false
            }
        }
        // Reads each property by reflection; a class with no properties gives true.
        return this::class.memberProperties.all { it.getter.call(this) == null }
    }

    override fun build(): WadiModel {
        val event = WadiEvent(
            tagid = this.tagId,
            action = this.action,
            tagurl = this.tagUrl,
            url = this.url ?: "",
            detail = if (detail.isAllNullInside()) {
                null
            } else {
                this.detail
            },
            taglabel = this.tagLabel
        )

        // A missing url becomes a single space here but an empty string in the event.
        val result =
            WadiModel(
                pageUrl = this.url ?: " ",
                action = this.action,
                tagId = this.tagId,
                targetUrl = this.tagUrl,
                tagLabel = this.tagLabel,
                actions = event,
                version = this.version
            )

        return result
    }

    override fun buildGa4(): WadiModel {
        // Same as build, but checks and attaches gaDetail instead of detail.
        val event = WadiEvent(
            tagid = this.tagId,
            action = this.action,
            tagurl = this.tagUrl,
            url = this.url ?: "",
            detail = if (gaDetail.isAllNullInside()) {
                null
            } else {
                this.gaDetail
            },
            taglabel = this.tagLabel
        )

        val result =
            WadiModel(
                pageUrl = this.url ?: " ",
                action = this.action,
                tagId = this.tagId,
                targetUrl = this.tagUrl,
                tagLabel = this.tagLabel,
                actions = event,
                version = this.version
            )

        return result
    }

}
