package com.lornera.wadiz.analytics

import com.lornera.wadiz.analytics.Ga4TagInterface.EventLevel

/**
 * GA4 parameter keys with their Firebase name and where an ecommerce event puts them: on the event
 * (with the "ec_" prefix), on the single item bundle, or on both.
 */
enum class Ga4Key(val firebaseKey: String, val eventLevel: EventLevel) {
    EVENT_ACTION(Ga4TagInterface.EVENT_ACTION, EventLevel.EVENT),
    EVENT_CATEGORY(Ga4TagInterface.EVENT_CATEGORY, EventLevel.EVENT),
    EVENT_LABEL(Ga4TagInterface.EVENT_LABEL, EventLevel.EVENT),
    EVENT_VALUE("value", EventLevel.EVENT),
    ITEM_LIST_ID("item_list_id", EventLevel.BOTH),
    ITEM_NAME("item_name", EventLevel.BOTH),
    ITEM_ID("item_id", EventLevel.BOTH),
    ITEM_CATEGORY("item_category", EventLevel.BOTH),
    ITEM_CATEGORY2("item_category2", EventLevel.ITEM),
    ITEM_BRAND("item_brand", EventLevel.ITEM),
    PRICE("price", EventLevel.ITEM),
    INDEX("index", EventLevel.ITEM),
    SIGNATURE_DISCOUNT_RATE("signature_discount_rate", EventLevel.EVENT),
    IS_SUPER_MAKER("is_super_maker", EventLevel.EVENT),
    CREATIVE_NAME("creative_name", EventLevel.ITEM),
    CREATIVE_SLOT("creative_slot", EventLevel.ITEM),
    PROMOTION_ID("promotion_id", EventLevel.ITEM),
    PROMOTION_NAME("promotion_name", EventLevel.BOTH),
}
