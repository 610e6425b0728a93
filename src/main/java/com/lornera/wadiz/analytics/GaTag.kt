/*
 * Concrete tag backed by a string-keyed HashMap that can copy another tag's entries and convert
 * itself into a Wadi model.
 */
package com.lornera.wadiz.analytics

import com.lornera.wadiz.analytics.event.EventActionType
import com.lornera.wadiz.analytics.event.wadi.WadiTag

/**
 * 태깅 클래스
 */
open class GaTag(
    override val eventActionType: EventActionType = EventActionType.None,
) : GaTagInterface {
    override val dataMap: HashMap<String, String> = hashMapOf()

    /**
     * Copies only the map entries; eventActionType falls back to the default None, so clone does
     * not keep it.
     */
    constructor(gaTag: GaTagInterface) : this() {
        dataMap.putAll(gaTag.dataMap)
    }

    override fun clone(): GaTagInterface {
        return GaTag(this)
    }

    override fun toString(): String {
        return dataMap.toString()
    }

    /**
     * Category becomes the Wadi tag id, and a null URL is sent as an empty string.
     */
    fun toWadiModel(): WadiModel {
        return WadiTag().apply {
            url = this@GaTag.getURL().orEmpty()
            tagId = this@GaTag.category
            action = this@GaTag.action
            tagLabel = this@GaTag.label
        }.build()
    }
}
