/*
 * Builds analytics event data as a map keyed by Ga4Key, filled through chainable setters that all
 * route through the abstract setDataMap, then turns it into Firebase bundles or a Wadi model.
 * asFireBaseModel picks the bundle layout from the event type. UA_EVENT flattens every entry into
 * one bundle and adds a channel tag. The four ecommerce types split entries by each key's
 * eventLevel into event-level "ec_"-prefixed keys and a single item bundle. asUaEventTraceModel
 * pairs the UA Firebase model with the Wadi model built from action, category and label.
 */
package com.lornera.wadiz.analytics

import android.os.Bundle
import androidx.core.os.bundleOf
import app.ext.putParsedValue
import com.lornera.wadiz.analytics.event.wadi.WadiTag
import com.lornera.wadiz.analytics.event.wadi.WadiTagInterface

interface Ga4TagInterface {
    companion object {
        const val EVENT_ACTION = "action"
        const val EVENT_CATEGORY = "category"
        const val EVENT_LABEL = "label"
    }

    /**
     * Holds every tag value; action, category and label below read from it, so they only reflect
     * what was stored through setDataMap or putAll.
     */
    val dataMap: Map<Ga4Key, String>
    val action: String?
        get() = dataMap[Ga4Key.EVENT_ACTION]
    val category: String?
        get() = dataMap[Ga4Key.EVENT_CATEGORY]
    val label: String?
        get() = dataMap[Ga4Key.EVENT_LABEL]

    fun clone(): Ga4TagInterface

    fun putAll(map: Map<Ga4Key, String>)

    /**
     * The when is exhaustive over EventType, so adding a constant means choosing a bundle layout
     * here.
     */
    fun asFireBaseModel(eventType: EventType = EventType.UA_EVENT): FirebaseModel {
        return when (eventType) {
            EventType.UA_EVENT -> FirebaseModel(eventName = eventType.eventName, bundle = uaEvent(dataMap))

            EventType.SELECT_PROMOTION,
            EventType.VIEW_PROMOTION,
            EventType.VIEW_ITEM_LIST,
            EventType.SELECT_ITEM
                -> FirebaseModel(eventName = eventType.eventName, bundle = ecommerce(dataMap))
        }
    }

    fun asUaEventTraceModel(url: String? = null): TraceModel {
        return TraceModel(
            firebaseModel = asFireBaseModel(EventType.UA_EVENT),
            wadiModel = asUaEventWadiModel(url)
        )
    }

    /**
     * Category is sent as the Wadi tag id. A missing url, action or category becomes an empty
     * string, while a missing label is simply not set.
     */
    fun asUaEventWadiModel(url: String? = null): WadiModel {
        return WadiTag()
            .url(url ?: "")
            .action(action.orEmpty())
            .tagId(category.orEmpty())
            .apply {
                label?.let { tagLabel(it) }
            }.build()
    }

    fun creativeName(creativeName: String?): Ga4TagInterface {
        setDataMap(Ga4Key.CREATIVE_NAME, creativeName)
        return this
    }
    fun creativeSlot(creativeSlot: String?): Ga4TagInterface {
        setDataMap(Ga4Key.CREATIVE_SLOT, creativeSlot)
        return this
    }
    fun itemListId(itemListId: String?): Ga4TagInterface {
        setDataMap(Ga4Key.ITEM_LIST_ID, itemListId)
        return this
    }

    fun itemBrand(itemBrand: String?): Ga4TagInterface {
        setDataMap(Ga4Key.ITEM_BRAND, itemBrand)
        return this
    }

    fun itemCategory(itemCategory: String?): Ga4TagInterface {
        setDataMap(Ga4Key.ITEM_CATEGORY, itemCategory)
        return this
    }

    fun itemCategory2(itemCategory2: String?): Ga4TagInterface {
        setDataMap(Ga4Key.ITEM_CATEGORY2, itemCategory2)
        return this
    }

    fun itemId(itemId: String?): Ga4TagInterface {
        setDataMap(Ga4Key.ITEM_ID, itemId)
        return this
    }

    fun index(index: String?): Ga4TagInterface {
        setDataMap(Ga4Key.INDEX, index)
        return this
    }

    fun itemName(itemName: String?): Ga4TagInterface {
        setDataMap(Ga4Key.ITEM_NAME, itemName)
        return this
    }

    fun price(price: String?): Ga4TagInterface {
        setDataMap(Ga4Key.PRICE, price)
        return this
    }

    fun signatureDiscountRate(signatureDiscountRate: String?): Ga4TagInterface {
        setDataMap(Ga4Key.SIGNATURE_DISCOUNT_RATE, signatureDiscountRate)
        return this
    }

    /**
     * Only a true value is recorded; false or null leaves any existing IS_SUPER_MAKER entry as it
     * is rather than clearing it.
     */
    fun isSuperMaker(value: Boolean?): Ga4TagInterface {
        if (value == true) {
            setDataMap(Ga4Key.IS_SUPER_MAKER, "true")
        }
        return this
    }
    fun isSuperMaker(value: String?): Ga4TagInterface {
        // toBooleanStrictOrNull accepts only the exact strings "true" or "false", so "TRUE" or
        // "yes" are ignored; for example "true" stores "true".
        if (value?.toBooleanStrictOrNull() == true) {
            setDataMap(Ga4Key.IS_SUPER_MAKER, "true")
        }
        return this
    }

    fun promotionId(promotionId: String?): Ga4TagInterface {
        setDataMap(Ga4Key.PROMOTION_ID, promotionId)
        return this
    }

    fun promotionName(promotionName: String?): Ga4TagInterface {
        setDataMap(Ga4Key.PROMOTION_NAME, promotionName)
        return this
    }

    fun value(value: String?): Ga4TagInterface {
        setDataMap(Ga4Key.EVENT_VALUE, value)
        return this
    }

    fun action(value: String?): Ga4TagInterface {
        setDataMap(Ga4Key.EVENT_ACTION, value)
        return this
    }

    fun category(value: String?): Ga4TagInterface {
        setDataMap(Ga4Key.EVENT_CATEGORY, value)
        return this
    }

    fun label(value: String?): Ga4TagInterface {
        setDataMap(Ga4Key.EVENT_LABEL, value)
        return this
    }

    /**
     * Implemented by the concrete tag, and every chainable setter funnels through it; how a null
     * value is stored is up to that implementation.
     */
    fun setDataMap(key: Ga4Key, value: String?)

    private fun uaEvent(eventData: Map<Ga4Key, String?>): Bundle = bundleOf().apply {
        eventData.forEach { (key, value) ->
            putString(key.firebaseKey, value)
        }
        // Written after the loop, so it overwrites any data entry whose firebaseKey is
        // "channel_type".
        putString("channel_type", "ANDROID_APP")
    }

    private fun ecommerce(eventData: Map<Ga4Key, String>): Bundle = Bundle().apply {
        val itemBundle = Bundle()
        // For example, a key with eventLevel BOTH and firebaseKey "price" ends up as "ec_price" on
        // the event bundle and as "price" inside the item bundle.
        eventData.forEach { (key, value) ->
            when (key.eventLevel) {
                EventLevel.EVENT -> {
                    putParsedValue("ec_${key.firebaseKey}", value)
                }
                EventLevel.ITEM -> {
                    itemBundle.putParsedValue(key.firebaseKey, value)
                }
                EventLevel.BOTH -> {
                    putParsedValue("ec_${key.firebaseKey}", value)
                    itemBundle.putParsedValue(key.firebaseKey, value)
                }
            }
        }
        // Always exactly one item, even when no key is item-level; in that case the item bundle is
        // empty.
        putParcelableArray("items", arrayOf(itemBundle))
    }


    /**
     * Used by ecommerce to decide whether a key goes to the event bundle, the item bundle, or
     * both.
     */
    enum class EventLevel { EVENT, ITEM, BOTH }
    enum class EventType(val eventName: String) {
        UA_EVENT("ua_event"),
        SELECT_ITEM("select_item"),
        SELECT_PROMOTION("select_promotion"),
        VIEW_ITEM_LIST("view_item_list"),
        VIEW_PROMOTION("view_promotion"),
    }
}
