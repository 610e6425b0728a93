/*
 * Defines a second tag record with flat field names, plus a factory that copies a WadiTagDetail
 * into it field by field, passing each value through unchanged except the item name.
 */
package com.lornera.wadiz.analytics.event.wadi

data class WadiTagDetailForGA4(
    var item_list_id: String? = null,
    var item_id: String? = null,
    var item_name: String? = null,
    var index: String? = null,
    var item_category: String? = null,
    var item_category2: String? = null,
    var item_brand: String? = null,
    var price: String? = null,
    var signature_discount_rate: String? = null,
    var writer_id: String? = null,
    var feed_type: String? = null,
    var creative_name: String? = null,
    var creative_slot: String? = null,
    var promotion_name: String? = null,
    var promotion_id: String? = null,
):BaseWadiTagDetail(){
    companion object{
        /**
         * writer_id and feed_type are never filled here and stay null, and no value such as price
         * or index is parsed.
         */
        fun createMappedWadiTagDetailForProduct(detail: WadiTagDetail): WadiTagDetailForGA4{
            // item_name takes data-promo-name when it is non-null, else data-ec-name, so promo "A"
            // with ec "B" gives "A" and promo null gives "B".
            return WadiTagDetailForGA4(
                item_list_id = detail.`data-ec-list`,
                item_id = detail.`data-ec-id`,
                item_name = detail.`data-promo-name` ?: detail.`data-ec-name`,
                index = detail.`data-ec-position`,
                item_category = detail.`data-ec-contentType`,
                item_category2 = detail.`data-ec-category`,
                item_brand = detail.`data-ec-brand`,
                price = detail.`data-ec-price`,
                signature_discount_rate = detail.`data-ec-signature-discount-rate`,
                creative_name = detail.`data-promo-acid`,
                creative_slot = detail.`data-promo-position`,
                promotion_name = detail.`data-promo-name`,
                promotion_id = detail.`data-promo-id`,
            )
        }
    }
}
