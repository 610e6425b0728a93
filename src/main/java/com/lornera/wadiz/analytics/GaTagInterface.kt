package com.lornera.wadiz.analytics

import com.lornera.wadiz.analytics.event.EventActionType

interface GaTagInterface {
    /**
     * Null when the key was never set.
     */
    fun getData(key: String): String? = dataMap[key]

    /**
     * Returns dataMap itself, not a copy, so later setter calls also show up in a map obtained
     * earlier.
     */
    fun toMap(): HashMap<String, String> = dataMap

    fun action(data: String): GaTagInterface {
        dataMap[EVENT_ACTION] = data
        return this
    }

    fun category(data: String): GaTagInterface {
        dataMap[EVENT_CATEGORY] = data
        return this
    }

    fun label(data: String): GaTagInterface {
        dataMap[EVENT_LABEL] = data
        return this
    }

    fun url(data: String): GaTagInterface {
        dataMap[URL] = data
        return this
    }

    /**
     * Short-named setters are aliases of the long-named ones that write the same key: dt/title,
     * dl/url, ea/action, ec/category, el/label. Whichever runs last wins.
     */
    fun dt(data: String): GaTagInterface {
        dataMap[TITLE] = data
        return this
    }

    fun dl(data: String): GaTagInterface {
        dataMap[URL] = data
        return this
    }

    fun ea(data: String): GaTagInterface {
        dataMap[EVENT_ACTION] = data
        return this
    }

    fun ec(data: String): GaTagInterface {
        dataMap[EVENT_CATEGORY] = data
        return this
    }

    fun el(data: String): GaTagInterface {
        dataMap[EVENT_LABEL] = data
        return this
    }

    /**
     * Defaults to "1", the same default as nonInteraction.
     */
    fun ni(data: String = "1"): GaTagInterface {
        dataMap[NON_INTERACTION] = data
        return this
    }

    /**
     * Defaults to "click", the same default as purchaseAction.
     */
    fun pa(data: String = "click"): GaTagInterface {
        dataMap[PURCHASE_ACTION] = data
        return this
    }

    fun il1nm(data: String): GaTagInterface {
        dataMap[PURCHASE_LIST_NAME] = data
        return this
    }

    fun il1pi1cd21(data: String): GaTagInterface {
        dataMap[PROJECT_IMPRESSION_TYPE] = data
        return this
    }

    fun il1pi1cd25(data: String): GaTagInterface {
        dataMap[PROJECT_DISCOUNT_PERCENT_IMPRESSION_TYPE] = data
        return this
    }

    /**
     * Shares its key with projectPriceImpression. The Int is stored as text, e.g. 15000 becomes
     * "15000".
     */
    fun il1pi1pr(data: Int): GaTagInterface {
        dataMap[PURCHASE_IMPRESSION_PRICE] = data.toString()
        return this
    }

    fun il1pi1ps(data: String): GaTagInterface {
        dataMap[PURCHASE_LIST_ITEM_POSITION] = data
        return this
    }

    fun pr1cd21(data: String): GaTagInterface {
        dataMap[PROJECT_CLICK_TYPE] = data
        return this
    }

    fun pr1cd25(data: String): GaTagInterface {
        dataMap[PROJECT_DISCOUNT_PERCENT_CLICK_TYPE] = data
        return this
    }

    fun pr1pr(data: Int): GaTagInterface {
        dataMap[PURCHASE_PRICE] = data.toString()
        return this
    }

    fun pr1br(data: String): GaTagInterface {
        dataMap[PURCHASE_MAKER] = data
        return this
    }

    fun pr1nm(data: String): GaTagInterface {
        dataMap[PURCHASE_NAME] = data
        return this
    }

    fun pr1id(data: String): GaTagInterface {
        dataMap[PURCHASE_ID] = data
        return this
    }

    /**
     * Null leaves any earlier pr1ca value in place; it does not remove it.
     */
    fun pr1ca(data: String?): GaTagInterface {
        if (data != null) {
            dataMap[PURCHASE_CATEGORY] = data
        }
        return this
    }

    fun pr1ps(data: String): GaTagInterface {
        dataMap[PURCHASE_POSITION] = data
        return this
    }

    fun pal(data: String): GaTagInterface {
        dataMap[PURCHASE_LABEL] = data
        return this
    }

    fun promoa(data: String): GaTagInterface {
        dataMap[PROMOTION] = data
        return this
    }

    fun promo1nm(data: String): GaTagInterface {
        dataMap[PROMOTION_CONTENT_NAME] = data
        return this
    }

    fun promo1cr(data: String): GaTagInterface {
        dataMap[PROMOTION_ACID] = data
        return this
    }

    fun promo1id(data: String): GaTagInterface {
        dataMap[PROMOTION_CONTENT_ID] = data
        return this
    }

    fun promo1ps(data: String): GaTagInterface {
        dataMap[PROMOTION_AREA_NAME] = data
        return this
    }

    fun isSuperMaker(data: String): GaTagInterface {
        dataMap[IS_SUPER_MAKER] = data
        return this
    }

    fun title(data: String): GaTagInterface {
        dataMap[TITLE] = data
        return this
    }

    fun projectTypeClick(data: String): GaTagInterface {
        dataMap[PROJECT_CLICK_TYPE] = data
        return this
    }

    fun projectTypeImpression(data: String): GaTagInterface {
        dataMap[PROJECT_IMPRESSION_TYPE] = data
        return this
    }

    /**
     * Same null rule as pr1ca: the previous il1pi1ca value is kept.
     */
    fun projectCategoryImpression(data: String?): GaTagInterface {
        if (data != null) {
            dataMap[PURCHASE_IMPRESSION_CATEGORY] = data
        }
        return this
    }

    fun projectMakerNameImpression(data: String): GaTagInterface {
        dataMap[PROJECT_MAKER_NAME] = data
        return this
    }

    fun projectPriceImpression(data: Int): GaTagInterface {
        dataMap[PURCHASE_IMPRESSION_PRICE] = data.toString()
        return this
    }

    fun purchaseListNameImpression(data: String): GaTagInterface {
        dataMap[PURCHASE_LIST_NAME] = data
        return this
    }

    fun purchaseListItemNameImpression(data: String): GaTagInterface {
        dataMap[PURCHASE_LIST_ITEM_NAME] = data
        return this
    }

    fun purchaseListItemIdImpression(data: String): GaTagInterface {
        dataMap[PURCHASE_LIST_ITEM_ID] = data
        return this
    }

    fun purchaseListItemPositionImpression(data: String): GaTagInterface {
        dataMap[PURCHASE_LIST_ITEM_POSITION] = data
        return this
    }

    // The all* setters write the click keys for click events and the impression keys otherwise.
    fun allPurchaseContentType(data: String): GaTagInterface {
        // eventActionType is fixed by the implementation, so one instance only ever fills one of
        // the two key sets. Click writes pr1* keys; anything else, including impression, writes
        // il1* keys.
        if (eventActionType == EventActionType.Click) {
            pr1cd21(data)
        } else {
            il1pi1cd21(data)
        }
        return this
    }

    fun allPurchaseCategory(data: String?): GaTagInterface {
        if (eventActionType == EventActionType.Click) {
            purchaseCategory(data)
        } else {
            projectCategoryImpression(data)
        }
        return this
    }

    fun allPurchasePrice(data: Int): GaTagInterface {
        if (eventActionType == EventActionType.Click) {
            purchasePrice(data)
        } else {
            projectPriceImpression(data)
        }
        return this
    }

    /**
     * The rate is stored as its decimal text, e.g. 30 becomes "30", under cd25.
     */
    fun allPurchaseDiscountRate(data: Int): GaTagInterface {
        if (eventActionType == EventActionType.Click) {
            pr1cd25(data.toString())
        } else {
            il1pi1cd25(data.toString())
        }
        return this
    }

    fun allPurchaseMaker(data: String): GaTagInterface {
        if (eventActionType == EventActionType.Click) {
            purchaseMaker(data)
        } else {
            projectMakerNameImpression(data)
        }
        return this
    }

    fun allPurchasePosition(data: String): GaTagInterface {
        if (eventActionType == EventActionType.Click) {
            purchasePosition(data)
        } else {
            purchaseListItemPositionImpression(data)
        }
        return this
    }

    fun allPurchaseName(data: String): GaTagInterface {
        if (eventActionType == EventActionType.Click) {
            purchaseName(data)
        } else {
            purchaseListItemNameImpression(data)
        }
        return this
    }

    fun allPurchaseId(data: String): GaTagInterface {
        if (eventActionType == EventActionType.Click) {
            purchaseId(data)
        } else {
            purchaseListItemIdImpression(data)
        }
        return this
    }

    /**
     * Click stores "pal" and impression stores "il1nm". Both feed item_list_id in the key lists
     * below.
     */
    fun allPurchaseLabel(data: String): GaTagInterface {
        if (eventActionType == EventActionType.Click) {
            purchaseLabel(data)
        } else {
            purchaseListNameImpression(data)
        }
        return this
    }

    fun nonInteraction(data: String = "1"): GaTagInterface {
        dataMap[NON_INTERACTION] = data
        return this
    }

    fun promotion(data: String): GaTagInterface {
        dataMap[PROMOTION] = data
        return this
    }

    /**
     * Overwrites any category, action, promotion or non-interaction value set before it. Call it
     * first, then override. The action matches KEY_PROMO_IMPRESSION.
     */
    fun applyPromoImpressionDefaultValue(): GaTagInterface {
        promotion("view")
        category("Enhanced Ecommerce")
        action("promoImpression")
        nonInteraction("1")
        return this
    }

    /**
     * Every setter writes into this map and returns this, so implementations must hand back the
     * same instance on each read. A fresh map per access would silently drop every value set.
     */
    val dataMap: HashMap<String, String>

    val eventActionType: EventActionType

    /**
     * Reads the "ea" value, not eventActionType, so the two can disagree. The match ignores case
     * against either the english or korean name, and is false while no action is set.
     */
    val isImpression: Boolean
        get() = action?.equals(EventActionType.Impression.english, true) == true ||
            action?.equals(EventActionType.Impression.korean, true) == true
    val isClick: Boolean
        get() = action?.equals(EventActionType.Click.english, true) == true ||
            action?.equals(EventActionType.Click.korean, true) == true

    fun promotionContentName(data: String): GaTagInterface {
        dataMap[PROMOTION_CONTENT_NAME] = data
        return this
    }

    fun promotionAcidId(data: String): GaTagInterface {
        dataMap[PROMOTION_ACID] = data
        return this
    }

    fun promotionContentId(data: String): GaTagInterface {
        dataMap[PROMOTION_CONTENT_ID] = data
        return this
    }

    fun promotionAreaName(data: String): GaTagInterface {
        dataMap[PROMOTION_AREA_NAME] = data
        return this
    }

    fun purchaseMaker(data: String): GaTagInterface {
        dataMap[PURCHASE_MAKER] = data
        return this
    }

    fun purchaseId(data: String): GaTagInterface {
        dataMap[PURCHASE_ID] = data
        return this
    }

    fun purchaseName(data: String): GaTagInterface {
        dataMap[PURCHASE_NAME] = data
        return this
    }

    fun purchaseLabel(data: String): GaTagInterface {
        dataMap[PURCHASE_LABEL] = data
        return this
    }

    fun purchasePosition(data: String): GaTagInterface {
        dataMap[PURCHASE_POSITION] = data
        return this
    }

    fun purchasePrice(data: Int): GaTagInterface {
        dataMap[PURCHASE_PRICE] = data.toString()
        return this
    }

    fun purchasePrice(data: String): GaTagInterface {
        dataMap[PURCHASE_PRICE] = data
        return this
    }

    fun purchaseCategory(data: String?): GaTagInterface {
        if (data != null) {
            dataMap[PURCHASE_CATEGORY] = data
        }
        return this
    }

    fun purchaseLabel(): String? = dataMap[PURCHASE_LABEL]

    val category: String?
        get() = dataMap[EVENT_CATEGORY]
    val action: String?
        get() = dataMap[EVENT_ACTION]
    val label: String?
        get() = dataMap[EVENT_LABEL]

    fun getURL(): String? = dataMap[URL]

    /**
     * Exact, case-sensitive comparison with the category written by
     * applyPromoImpressionDefaultValue. It is true when no category is set.
     */
    val isNotEcommerce: Boolean
        get() = "Enhanced Ecommerce" != category

    fun toTraceModel(): TraceModel = TraceModel(this)

    fun clone(): GaTagInterface

    fun purchaseAction(data: String = "click"): GaTagInterface {
        dataMap[PURCHASE_ACTION] = data
        return this
    }

    companion object {
        val ga4ParameterHoisting: List<String> = listOf(
            "item_id",
            "item_list_id",
            "item_name",
            "item_category",
            "signature_discount_rate",
            "promotion_name",
            "is_super_maker"
        )

        /**
         * Maps the short event keys to GA4 field names. "ev" has no constant and no setter here.
         */
        val ga4EventForMap = mapOf(
            EVENT_CATEGORY to "category",
            EVENT_ACTION to "action",
            EVENT_LABEL to "label",
            "ev" to "value"
        )

        const val EVENT_CATEGORY = "ec"
        const val EVENT_ACTION = "ea"
        const val EVENT_LABEL = "el"

        const val PURCHASE_ACTION = "pa"
        const val NON_INTERACTION = "ni"

        const val PURCHASE_MAKER = "pr1br"
        const val PURCHASE_ID = "pr1id"
        const val PURCHASE_NAME = "pr1nm"
        const val PURCHASE_PRICE = "pr1pr"
        const val PURCHASE_CATEGORY = "pr1ca"
        const val PURCHASE_LABEL = "pal"

        const val PROJECT_CLICK_TYPE = "pr1cd21"
        const val PROJECT_DISCOUNT_PERCENT_CLICK_TYPE = "pr1cd25"
        const val PROJECT_IMPRESSION_TYPE = "il1pi1cd21"
        const val PROJECT_DISCOUNT_PERCENT_IMPRESSION_TYPE = "il1pi1cd25"

        const val PURCHASE_POSITION = "pr1ps"
        const val PURCHASE_LIST_NAME = "il1nm"
        const val PURCHASE_LIST_ITEM_NAME = "il1pi1nm"
        const val PURCHASE_LIST_ITEM_ID = "il1pi1id"
        const val PURCHASE_LIST_ITEM_POSITION = "il1pi1ps"
        const val URL = "dl"
        const val TITLE = "dt"

        const val PROMOTION = "promoa"
        const val PROMOTION_AREA_NAME = "promo1ps"
        const val PROMOTION_CONTENT_NAME = "promo1nm"
        const val PROMOTION_CONTENT_ID = "promo1id"
        const val PROMOTION_ACID = "promo1cr"

        const val PROJECT_MAKER_NAME = "il1pi1br"

        const val UURL = "u"

        const val IS_SUPER_MAKER = "is_super_maker"
        const val SIGNATURE_DISCOUNT_RATE = "signature_discount_rate"

        const val KEY_MAIN = "main"
        const val KEY_PROMO_CLICK = "promoClick"
        const val KEY_PROMO_IMPRESSION = "promoImpression"

        /**
         * Entry i here and entry i in impressionKeyList carry the same GA4 name. Keep both lists
         * in the same order when adding a field.
         */
        val clickKeyList: List<GAEcommerceKey> = listOf(
            GAEcommerceKey(PURCHASE_LABEL, true, "item_list_id"),
            GAEcommerceKey(PURCHASE_NAME, false, "item_name"),
            GAEcommerceKey(PURCHASE_ID, false, "item_id"),
            GAEcommerceKey(PROJECT_CLICK_TYPE, false, "item_category"),
            GAEcommerceKey(PURCHASE_CATEGORY, false, "item_category2"),
            GAEcommerceKey(PURCHASE_MAKER, false, "item_brand"),
            GAEcommerceKey(PURCHASE_PRICE, false, "price"),
            GAEcommerceKey(PURCHASE_POSITION, false, "index"),
            GAEcommerceKey(PROJECT_DISCOUNT_PERCENT_CLICK_TYPE, false, "signature_discount_rate", true),
            GAEcommerceKey(IS_SUPER_MAKER, false, "is_super_maker", true),
        )

        val impressionKeyList: List<GAEcommerceKey> = listOf(
            GAEcommerceKey(PURCHASE_LIST_NAME, true, "item_list_id"),
            GAEcommerceKey(PURCHASE_LIST_ITEM_NAME, false, "item_name"),
            GAEcommerceKey(PURCHASE_LIST_ITEM_ID, false, "item_id"),
            GAEcommerceKey(PROJECT_IMPRESSION_TYPE, false, "item_category"),
            GAEcommerceKey(PURCHASE_IMPRESSION_CATEGORY, false, "item_category2"),
            GAEcommerceKey(PROJECT_MAKER_NAME, false, "item_brand"),
            GAEcommerceKey(PURCHASE_IMPRESSION_PRICE, false, "price"),
            GAEcommerceKey(PURCHASE_LIST_ITEM_POSITION, false, "index"),
            GAEcommerceKey(PROJECT_DISCOUNT_PERCENT_IMPRESSION_TYPE, false, "signature_discount_rate", true),
            GAEcommerceKey(IS_SUPER_MAKER, false, "is_super_maker", true),
        )

        /**
         * Identical to clickPromoKeyList. A change to one promo mapping must be made in both.
         */
        val impressionPromoKeyList: List<GAEcommerceKey> = listOf(
            GAEcommerceKey(PROMOTION_ACID, false, "creative_name"),
            GAEcommerceKey(PROMOTION_AREA_NAME, false, "creative_slot"),
            GAEcommerceKey(PROMOTION_CONTENT_ID, false, "promotion_id"),
            GAEcommerceKey(PROMOTION_CONTENT_NAME, false, "promotion_name"),
        )

        val clickPromoKeyList: List<GAEcommerceKey> = listOf(
            GAEcommerceKey(PROMOTION_ACID, false, "creative_name"),
            GAEcommerceKey(PROMOTION_AREA_NAME, false, "creative_slot"),
            GAEcommerceKey(PROMOTION_CONTENT_ID, false, "promotion_id"),
            GAEcommerceKey(PROMOTION_CONTENT_NAME, false, "promotion_name"),
        )

        /**
         * These must stay const. Const values are inlined into the key lists above, so declaring
         * them after the lists is harmless. A plain val declared here would still be null while
         * those lists are built.
         */
        const val PURCHASE_IMPRESSION_CATEGORY = "il1pi1ca"
        const val PURCHASE_IMPRESSION_PRICE = "il1pi1pr"
    }
}
