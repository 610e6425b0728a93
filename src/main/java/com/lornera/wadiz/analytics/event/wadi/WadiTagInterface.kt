/*
 * Collects analytics tag data through chained setters and leaves building the event to
 * implementers. Plain properties hold the tag-level values (tagId, tagUrl, tagLabel, action, url,
 * version). Every other setter writes one field of either the `detail` object (data-ec-* and
 * data-promo-* keys) or the `gaDetail` object (GA4-style keys). Implementers supply these two
 * objects and the two build methods that each return a WadiModel.
 */
package com.lornera.wadiz.analytics.event.wadi

import com.lornera.wadiz.analytics.WadiModel

interface WadiTagInterface {
    // G Tag
    var tagId: String?
    var tagUrl: String?
    var tagLabel: String?
    var action: String?

    var url: String?
    var version: Int
    /**
     * No setter in this interface writes to both objects. A value needed in both must be set
     * twice, once on each side (for example, dataEcPrice for `detail` and price for `gaDetail`).
     */
    var detail: WadiTagDetail
    var gaDetail: WadiTagDetailForGA4

    /**
     * Each setter returns its own receiver through apply. This lets calls chain in any order, and
     * a later call to the same setter overwrites an earlier one.
     */
    fun version(data: Int): WadiTagInterface = apply { version = data }
    fun tagId(data: String): WadiTagInterface = apply { tagId = data }
    fun tagUrl(data: String): WadiTagInterface = apply { tagUrl = data }
    fun tagLabel(data: String): WadiTagInterface = apply { tagLabel = data }
    fun action(data: String): WadiTagInterface = apply { action = data }
    fun url(data: String): WadiTagInterface = apply { url = data }

    fun build(): WadiModel
    fun buildGa4(): WadiModel
    
    /***
     * WadiTagDetail, WadiTagDetailForGA4
     */
    // 프로젝트 ID
    fun dataEcId(data: String):WadiTagInterface = apply { detail.`data-ec-id` = data }
    /**
     * Alias of dataEcId. Both write detail.`data-ec-id`, so whichever runs last wins.
     */
    fun projectId(data: String):WadiTagInterface = apply { detail.`data-ec-id` = data }
    // 프로젝트 가격
    fun dataEcPrice(data: String):WadiTagInterface = apply { detail.`data-ec-price` = data }
    /**
     * The Int overload stores the decimal text in the same field as the String form, so 12900
     * becomes "12900".
     */
    fun dataEcPrice(data: Int):WadiTagInterface = apply { detail.`data-ec-price` = data.toString() }
    /**
     * This writes only gaDetail.price and leaves data-ec-price in `detail` untouched.
     */
    fun price(data: String):WadiTagInterface = apply { gaDetail.price = data }
    /**
     * projectPrice writes the same field as dataEcPrice, so whichever runs last wins. This applies
     * to both overloads.
     */
    fun projectPrice(data: String):WadiTagInterface = apply { detail.`data-ec-price` = data }
    fun projectPrice(data: Int):WadiTagInterface = apply { detail.`data-ec-price` = data.toString() }
    // 아이템 ID
    fun itemId(data: String):WadiTagInterface = apply { gaDetail.item_id = data }
    // 프로젝트 카테고리
    fun itemCategory(data: String):WadiTagInterface = apply { gaDetail.item_category = data }
    /**
     * projectCategory and dataEcCategory are interchangeable, and the later call wins.
     * itemCategory writes the separate GA4 field.
     */
    fun projectCategory(data: String):WadiTagInterface = apply { detail.`data-ec-category` = data }
    fun dataEcCategory(data: String):WadiTagInterface = apply { detail.`data-ec-category` = data }
    // 프로젝트 시그니처 할인율 기록
    fun dataEcSignatureDiscountRate(data: String):WadiTagInterface = apply { detail.`data-ec-signature-discount-rate` = data }
    /**
     * This is the GA4 counterpart of dataEcSignatureDiscountRate and is stored independently.
     */
    fun signatureDiscountRate(data: String):WadiTagInterface = apply { gaDetail.signature_discount_rate = data }
    // 프로젝트 이름
    fun itemName(data: String):WadiTagInterface = apply { gaDetail.item_name = data }
    fun projectName(data: String):WadiTagInterface = apply { detail.`data-ec-name` = data }
    fun dataEcName(data: String):WadiTagInterface = apply { detail.`data-ec-name` = data }
    // 프로젝트 포지션
    fun projectPosition(data: String):WadiTagInterface = apply { detail.`data-ec-position` = data }
    fun dataEcPosition(data: String):WadiTagInterface = apply { detail.`data-ec-position` = data }
    /**
     * index is the GA4 field set alongside the position. It is stored independently of
     * data-ec-position.
     */
    fun index(data: String):WadiTagInterface = apply { gaDetail.index = data }
    // Itemlistname 
    fun itemCategory2(data: String):WadiTagInterface = apply { gaDetail.item_category2 = data }
    /**
     * listName and dataEcList below both write data-ec-list, and the last call wins. itemCategory2
     * and itemListId are two separate GA4 fields.
     */
    fun itemListId(data: String):WadiTagInterface = apply { gaDetail.item_list_id = data }
    fun listName(data: String):WadiTagInterface = apply { detail.`data-ec-list` = data }
    fun dataEcList(data: String):WadiTagInterface = apply { detail.`data-ec-list` = data }
    // 메이커
    fun makerName(data: String):WadiTagInterface = apply { detail.`data-ec-brand` = data }
    fun dataEcBrand(data: String):WadiTagInterface = apply { detail.`data-ec-brand` = data }
    /**
     * This writes only the GA4 brand. makerName and dataEcBrand above are aliases for
     * data-ec-brand.
     */
    fun itemBrand(data: String):WadiTagInterface = apply { gaDetail.item_brand = data }
    // contentType
    fun contentType(data: String):WadiTagInterface = apply { detail.`data-ec-contentType` = data }
    fun dataEcContentType(data: String):WadiTagInterface = apply { detail.`data-ec-contentType` = data }
    // 프로모션 이름
    fun promoName(data: String):WadiTagInterface = apply { detail.`data-promo-name` = data }
    /**
     * promotionName and creativeName fill two distinct GA4 fields. promoName fills only
     * data-promo-name.
     */
    fun promotionName(data: String):WadiTagInterface = apply { gaDetail.promotion_name = data }
    fun creativeName(data: String):WadiTagInterface = apply { gaDetail.creative_name = data }
    // 프로모션 ID
    fun promotionId(data: String):WadiTagInterface = apply { gaDetail.promotion_id = data }
    // 프로모션 대분류
    fun promoPosition(data: String):WadiTagInterface = apply { detail.`data-promo-position` = data }
    /**
     * creativeSlot is the GA4 field kept next to promoPosition. It must be set separately from
     * data-promo-position.
     */
    fun creativeSlot(data: String):WadiTagInterface = apply { gaDetail.creative_slot = data }
    // 프로모션 소분류
    fun promoId(data: String):WadiTagInterface = apply { detail.`data-promo-id` = data }
    // 프로모션 ACID
    fun promoAcid(data: String):WadiTagInterface = apply { detail.`data-promo-acid` = data }
}
