/*
 * Builds the ecommerce fields for one item or promotion and renders them as a GA4 Firebase event
 * or as a WadiModel. Setters forward into a private Ga4Tag keyed by Ga4Key and return this for
 * chaining. linkUrl and url stay in plain fields that only the Wadi output reads. The isAd flag is
 * fixed at construction: it prefixes ad list ids, gates promotion names and lets the Wadi tag id
 * fall back to the creative slot.
 */
package com.lornera.wadiz.analytics

import com.lornera.wadiz.analytics.Ga4Key.*
import com.lornera.wadiz.analytics.Ga4TagInterface.EventType
import com.lornera.wadiz.analytics.event.wadi.WadiTag
import com.lornera.wadiz.analytics.event.wadi.WadiTagInterface

class EcommerceData(private val isAd: Boolean) {
    private val ga4Tag = Ga4Tag()
    private var linkUrl: String? = null
    private var url: String? = null

    fun creativeName(creativeName: String?) = apply {
        ga4Tag.creativeName(creativeName)
    }

    fun creativeSlot(creativeSlot: String?) = apply {
        ga4Tag.creativeSlot(creativeSlot)
    }

    fun getGa4Data(eventType: EventType): FirebaseModel {
        return ga4Tag.asFireBaseModel(eventType)
    }

    fun getWadiTagData(eventType: EventType): WadiModel {
        // The tag id prefers a non-empty item list id, then the creative slot for ads, then an
        // empty string. For example, an ad with no list id and creative slot MAIN yields MAIN,
        // while a non-ad without a list id yields an empty string.
        val itemListId = ga4Tag.dataMap[ITEM_LIST_ID]
        val tagId: String =
            if (!itemListId.isNullOrEmpty()) itemListId
            else if (isAd) ga4Tag.dataMap[CREATIVE_SLOT] ?: ""
            else ""
        return WadiTag().apply {
            action(eventType.eventName)
            tagId(tagId)
            tagUrl(this@EcommerceData.linkUrl ?: "")
            url(this@EcommerceData.url ?: "")
            // Each stored Ga4Key that has a matching Wadi setter is copied over; IS_SUPER_MAKER
            // and any other key are left out of the Wadi output.
            ga4Tag.dataMap.forEach { (k, v) ->
                when (k) {
                    ITEM_LIST_ID -> itemListId(v)
                    ITEM_NAME -> itemName(v)
                    ITEM_ID -> itemId(v)
                    ITEM_CATEGORY -> itemCategory(v)
                    ITEM_CATEGORY2 -> itemCategory2(v)
                    ITEM_BRAND -> itemBrand(v)
                    PRICE -> price(v)
                    INDEX -> index(v)
                    SIGNATURE_DISCOUNT_RATE -> signatureDiscountRate(v)
                    IS_SUPER_MAKER -> Unit
                    CREATIVE_NAME -> creativeName(v)
                    CREATIVE_SLOT -> creativeSlot(v)
                    PROMOTION_ID -> promotionId(v)
                    PROMOTION_NAME -> promotionName(v)
                    else -> Unit
                }
            }
        }.buildGa4()
    }

    fun index(index: String?) = apply {
        ga4Tag.index(index)
    }

    fun isSuperMaker(b: Boolean?) = apply {
        ga4Tag.isSuperMaker(b)
    }

    fun itemBrand(itemBrand: String?) = apply {
        ga4Tag.itemBrand(itemBrand)
    }

    fun itemCategory(itemCategory: String?) = apply {
        ga4Tag.itemCategory(itemCategory)
    }

    fun itemCategory2(itemCategory2: String?) = apply {
        ga4Tag.itemCategory2(itemCategory2)
    }

    fun itemId(itemId: String?) = apply {
        ga4Tag.itemId(itemId)
    }

    fun itemListId(itemListId: String?) = apply {
        // A null id leaves the key unset. For ads the id gets an AD_ prefix unless it already has
        // one, so best becomes AD_best and AD_best stays as it is; non-ad ids pass through
        // unchanged.
        itemListId?.let {
            val listName =
                if (!it.startsWith("AD_") && isAd) "AD_$itemListId"
                else itemListId
            ga4Tag.itemListId(listName)
        }
    }

    fun itemName(itemName: String?) = apply {
        ga4Tag.itemName(itemName)
    }

    fun linkUrl(url: String?) = apply {
        linkUrl = url
    }

    /**
     * The result takes isAd from promoData. This map is copied first, so promoData's values win on
     * shared keys. For linkUrl and url, this instance's non-null value wins, even when it is an
     * empty string.
     */
    fun merge(promoData: EcommerceData): EcommerceData {
        val merge = EcommerceData(promoData.isAd)
        merge.ga4Tag.putAll(ga4Tag.dataMap)
        merge.ga4Tag.putAll(promoData.ga4Tag.dataMap)
        merge.linkUrl(linkUrl ?: promoData.linkUrl)
        merge.url(url ?: promoData.url)

        return merge
    }

    fun price(price: String?) = apply {
        ga4Tag.price(price)
    }

    fun promotionId(promotionId: String?) = apply {
        ga4Tag.promotionId(promotionId)
    }

    fun promotionName(promotionName: String?) = apply {
        // Non-ad builders drop the promotion name, and a null name is ignored in either case.
        if (promotionName != null && isAd) {
            ga4Tag.promotionName(promotionName)
        }
    }

    fun signatureDiscountRate(signatureDiscountRate: String?) = apply {
        ga4Tag.signatureDiscountRate(signatureDiscountRate)
    }

    fun url(url: String?) = apply {
        this.url = url
    }

    fun isSuperMaker(value: String?) = apply {
        ga4Tag.isSuperMaker(value)
    }
}
