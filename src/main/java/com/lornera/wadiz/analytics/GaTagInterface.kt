/*
 * Builds analytics hit parameters as a string map. Implementers supply a mutable dataMap, an
 * eventActionType and clone(); every default setter writes one short key into dataMap and returns
 * the same tag, so calls chain. Most keys can be set under two names, a short parameter name such
 * as ea and a readable one such as action. The all* setters send one value to either the click key
 * or the impression key, chosen by eventActionType. The companion lists pair those keys with GA4
 * parameter names, and the closing extension functions write each model's fields into one shared
 * tag and take a TraceModel from a clone of it.
 */
package com.lornera.wadiz.analytics

import com.lornera.wadiz.analytics.event.EventActionType
import com.lornera.wadiz.model.HomeEarlyBirdProjectModel
import com.lornera.wadiz.model.HomeEarlyBirdSuperModel
import com.lornera.wadiz.model.SydaTraBanner
import com.lornera.wadiz.model.ProjectSummary
import com.lornera.wadiz.model.ProjectSummaryObservable
import com.lornera.wadiz.model.RecommendHeadUpBannerModel
import com.lornera.wadiz.model.mypage.MyPageBannerModel
import com.lornera.wadiz.model.mypage.MyWadizBannerInterface
import com.lornera.wadiz.model.rewards.FundingProductModel
import com.lornera.wadiz.model.rewards.FundingSoonProductModel
import com.lornera.wadiz.model.rewards.PreOrderProductModel
import com.lornera.wadiz.network.dto.vo.ComingSoonInfo
import com.lornera.wadiz.network.dto.vo.RewardCardInfo

/**
 * Each tag holds one map. A setter replaces any earlier value for its key, and nothing in this
 * interface removes a key, so a reused tag keeps values from earlier calls until they are
 * overwritten.
 */
interface GaTagInterface {
    /**
     * Returns null when the key was never written. Keys are the companion's short names, so
     * getData(EVENT_ACTION) reads what action or ea stored.
     */
    fun getData(key: String): String? = dataMap[key]

    /**
     * Hands out the dataMap property as it is, not a copy, so writes into the result also change
     * the tag.
     */
    fun toMap(): HashMap<String, String> = dataMap

    /**
     * Writes the same ea key as ea(). isClick and isImpression are derived from this value, not
     * from eventActionType.
     */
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

    /**
     * Same key as dl(); getURL reads it back, and whichever of the two setters runs last wins.
     */
    fun url(data: String): GaTagInterface {
        dataMap[URL] = data
        return this
    }

    /**
     * Same key as title(); the later of the two calls wins.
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

    /**
     * Same key as category(); isNotEcommerce compares against whatever value was written last.
     */
    fun ec(data: String): GaTagInterface {
        dataMap[EVENT_CATEGORY] = data
        return this
    }

    /**
     * Same key as label(); the label getter reads it back.
     */
    fun el(data: String): GaTagInterface {
        dataMap[EVENT_LABEL] = data
        return this
    }

    /**
     * Defaults to "1", as nonInteraction does; applyPromoImpressionDefaultValue also writes "1"
     * here.
     */
    fun ni(data: String = "1"): GaTagInterface {
        dataMap[NON_INTERACTION] = data
        return this
    }

    /**
     * Same key and default as purchaseAction. The default equals GA_PROMOTION_ACTION_CLICK.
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
     * Stores the decimal form, so 15000 becomes "15000". Same key as projectPriceImpression.
     */
    fun il1pi1pr(data: Int): GaTagInterface {
        dataMap[PURCHASE_IMPRESSION_PRICE] = data.toString()
        return this
    }

    fun il1pi1ps(data: String): GaTagInterface {
        dataMap[PURCHASE_LIST_ITEM_POSITION] = data
        return this
    }

    /**
     * Same key as projectTypeClick; it is the click-side partner of il1pi1cd21, and
     * allPurchaseContentType picks between the two.
     */
    fun pr1cd21(data: String): GaTagInterface {
        dataMap[PROJECT_CLICK_TYPE] = data
        return this
    }

    fun pr1cd25(data: String): GaTagInterface {
        dataMap[PROJECT_DISCOUNT_PERCENT_CLICK_TYPE] = data
        return this
    }

    /**
     * Same key as both purchasePrice overloads. The Int is converted to its decimal string, so -5
     * becomes "-5".
     */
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
     * A null argument is ignored rather than clearing the key, so a category written earlier on a
     * reused tag survives. purchaseCategory and projectCategoryImpression use the same guard.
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

    /**
     * This key has no click or impression variant, so clickKeyList and impressionKeyList both read
     * this single entry.
     */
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
     * Writes il1pi1ca, the impression partner of pr1ca. Null leaves any earlier value in place.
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
        // Only an exact Click takes the click branch; every other eventActionType, not just
        // Impression, writes the impression key. Each pair chosen in these setters maps to the
        // same GA4 name in clickKeyList and impressionKeyList, here item_category, so the exported
        // parameter name is the same either way.
        if (eventActionType == EventActionType.Click) {
            pr1cd21(data)
        } else {
            il1pi1cd21(data)
        }
        return this
    }

    /**
     * Null changes neither key, because both delegates skip null.
     */
    fun allPurchaseCategory(data: String?): GaTagInterface {
        if (eventActionType == EventActionType.Click) {
            purchaseCategory(data)
        } else {
            projectCategoryImpression(data)
        }
        return this
    }

    /**
     * With 9900 on a Click tag this sets pr1pr to "9900"; on any other type it sets il1pi1pr. Both
     * map to price.
     */
    fun allPurchasePrice(data: Int): GaTagInterface {
        if (eventActionType == EventActionType.Click) {
            purchasePrice(data)
        } else {
            projectPriceImpression(data)
        }
        return this
    }

    /**
     * The Int is converted before the branch, so 30 becomes "30" under pr1cd25 or il1pi1cd25. Both
     * feed signature_discount_rate.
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

    /**
     * Takes a string, so callers pass the index already formatted. toImpressionTraceModels writes
     * its 0-based index straight to the impression key instead of calling this.
     */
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
     * The pair here is pal and il1nm. Their names differ, but both map to item_list_id in the key
     * lists.
     */
    fun allPurchaseLabel(data: String): GaTagInterface {
        if (eventActionType == EventActionType.Click) {
            purchaseLabel(data)
        } else {
            purchaseListNameImpression(data)
        }
        return this
    }

    /**
     * Same key and default as ni().
     */
    fun nonInteraction(data: String = "1"): GaTagInterface {
        dataMap[NON_INTERACTION] = data
        return this
    }

    /**
     * Same key as promoa(); applyPromoImpressionDefaultValue writes "view" through here.
     */
    fun promotion(data: String): GaTagInterface {
        dataMap[PROMOTION] = data
        return this
    }

    /**
     * Overwrites four keys with fixed values: promoa "view", ec "Enhanced Ecommerce", ea
     * "promoImpression" and ni "1". These literals equal GA_PROMOTION_ACTION_IMPRESSION,
     * GA_CATEGORY_ENHANCED_ECOMMERCE and KEY_PROMO_IMPRESSION, so isNotEcommerce is false after
     * this call. Promotion id, name, slot and creative are left to the caller.
     */
    fun applyPromoImpressionDefaultValue(): GaTagInterface {
        promotion("view")
        category("Enhanced Ecommerce")
        action("promoImpression")
        nonInteraction("1")
        return this
    }

    /**
     * Backing store behind every setter and getter in this interface. The interface only puts
     * entries into it and never replaces or clears it.
     */
    val dataMap: HashMap<String, String>

    /**
     * Read only by the all* setters to choose click or impression keys. No setter here changes it,
     * and action() does not affect it.
     */
    val eventActionType: EventActionType

    /**
     * Reads the "ea" value, not eventActionType, so the two can disagree. The action must end with
     * the english or korean name, ignoring case (e.g. "promoClick", "Store_productImpression",
     * "클릭"), and the check is false while no action is set.
     */
    val isImpression: Boolean
        get() = action?.endsWith(EventActionType.Impression.english, true) == true ||
            action?.endsWith(EventActionType.Impression.korean, true) == true
    /**
     * Same suffix test as isImpression, but against the Click names. An action that matches
     * neither suffix leaves both checks false.
     */
    val isClick: Boolean
        get() = action?.endsWith(EventActionType.Click.english, true) == true ||
            action?.endsWith(EventActionType.Click.korean, true) == true

    /**
     * Same key as promo1nm, which maps to promotion_name in both promo lists.
     */
    fun promotionContentName(data: String): GaTagInterface {
        dataMap[PROMOTION_CONTENT_NAME] = data
        return this
    }

    /**
     * Writes promo1cr, which the promo lists map to creative_name.
     */
    fun promotionAcidId(data: String): GaTagInterface {
        dataMap[PROMOTION_ACID] = data
        return this
    }

    fun promotionContentId(data: String): GaTagInterface {
        dataMap[PROMOTION_CONTENT_ID] = data
        return this
    }

    /**
     * Writes promo1ps, which the promo lists map to creative_slot.
     */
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

    /**
     * Stores the text as given, without the Int overload's conversion, so a formatted value such
     * as "9,900" is kept verbatim.
     */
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

    /**
     * This overload takes no argument and reads pal back instead of writing it. Returns null when
     * unset.
     */
    fun purchaseLabel(): String? = dataMap[PURCHASE_LABEL]

    val category: String?
        get() = dataMap[EVENT_CATEGORY]
    val action: String?
        get() = dataMap[EVENT_ACTION]
    val label: String?
        get() = dataMap[EVENT_LABEL]

    fun getURL(): String? = dataMap[URL]

    /**
     * The comparison is exact and case-sensitive. An unset category is null and so counts as not
     * ecommerce.
     */
    val isNotEcommerce: Boolean
        get() = "Enhanced Ecommerce" != category

    /**
     * Passes this tag itself. The list helpers clone first and call this on the clone.
     */
    fun toTraceModel(): TraceModel = TraceModel(this)

    /**
     * The implementer decides what the copy holds. Each extension function below calls this once
     * for every TraceModel it produces.
     */
    fun clone(): GaTagInterface

    /**
     * Same key and default as pa().
     */
    fun purchaseAction(data: String = "click"): GaTagInterface {
        dataMap[PURCHASE_ACTION] = data
        return this
    }

    companion object {
        /**
         * Every name here also appears as a GA4 name in the key lists below, so renaming one side
         * alone breaks the match.
         */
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
         * Maps the three event keys to GA4 names. "ev" has no constant or setter in this
         * interface.
         */
        val ga4EventForMap = mapOf(
            EVENT_CATEGORY to "category",
            EVENT_ACTION to "action",
            EVENT_LABEL to "label",
            "ev" to "value"
        )

        /**
         * Short parameter names used as dataMap keys. Setter pairs such as ec and category share
         * one constant.
         */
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

        /**
         * cd21 and cd25 each come in a click form starting pr1 and an impression form starting
         * il1pi1.
         */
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

        /**
         * Both are full GA4 names rather than short keys. IS_SUPER_MAKER maps to itself in both
         * product key lists.
         */
        const val IS_SUPER_MAKER = "is_super_maker"
        const val SIGNATURE_DISCOUNT_RATE = "signature_discount_rate"

        /**
         * KEY_PROMO_CLICK and KEY_PROMO_IMPRESSION equal GA_ACTION_CLICK_AD_PRODUCT and
         * GA_ACTION_IMPRESSION_AD_PRODUCT.
         */
        const val KEY_MAIN = "main"
        const val KEY_PROMO_CLICK = "promoClick"
        const val KEY_PROMO_IMPRESSION = "promoImpression"

        /**
         * Pairs each click-side key with its GA4 parameter name, in an order that
         * impressionKeyList mirrors entry for entry. Only the first entry passes true as the
         * second argument, and only the last two pass a fourth argument; both patterns sit in the
         * same places in the impression list.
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

        /**
         * Entry i here and entry i in clickKeyList carry the same GA4 name; for example, il1pi1pr
         * and pr1pr both map to price. These are the pairs the all* setters choose between.
         */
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
         * Same entries as clickPromoKeyList, because the promotion keys have no click or
         * impression variants.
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
         * These are declared after the lists that use them. That works because const vals are
         * compile-time constants inlined at each use.
         */
        const val PURCHASE_IMPRESSION_CATEGORY = "il1pi1ca"
        const val PURCHASE_IMPRESSION_PRICE = "il1pi1pr"
    }
}

const val GA_TITLE_HOME = "홈"
const val GA_TITLE_STORE_HOME = "스토어 홈"
const val GA_TITLE_MY_WADIZ = "마이와디즈"
const val GA_TITLE_MY_WADIZ_SUPPORTER = "서포터 탭"
const val GA_TITLE_MY_WADIZ_MAKER = "메이커 탭"
const val GA_TITLE_BENEFIT = "혜택"

/**
 * FUNDING maps to "REWARD" and FUNDING_SOON to "COMING_SOON", so the values do not follow the
 * constant names.
 */
const val GA_PROJECT_TYPE_FUNDING_SOON = "COMING_SOON"
const val GA_PROJECT_TYPE_PREORDER = "PREORDER"
const val GA_PROJECT_TYPE_STORE = "STORE"
const val GA_PROJECT_TYPE_EQUITY = "EQUITY"
const val GA_PROJECT_TYPE_FUNDING = "REWARD"

/**
 * Ends in an underscore, unlike the other action values here.
 */
const val GA_ACTION_NOTIFICATION_CLICK = "알림클릭_"
const val GA_ACTION_CLICK = "클릭"
const val GA_ACTION_IMPRESSION = "노출"
const val GA_ACTION_MODAL_OPEN = "모달열림"
const val GA_ACTION_MODAL_CLOSE = "모달닫힘"
const val GA_ACTION_FUNDING_SOON_NOTIFICATION_ON = "알림신청_추가"
const val GA_ACTION_FUNDING_SOON_NOTIFICATION_OFF = "알림신청_취소"
const val GA_ACTION_FUNDING_SOON_OFF_IN_MODAL = "알림신청_취소완료"
const val GA_ACTION_WISH_ON = "찜하기_추가"
const val GA_ACTION_WISH_OFF = "찜하기_취소"
const val GA_ACTION_DELETE = "삭제"
const val GA_ACTION_ALL_DELETE = "전체삭제"

private const val ECOMMERCE_ACTION_PRODUCT_CLICK = "productClick"
private const val ECOMMERCE_ACTION_PROMO_CLICK = "promoClick"
private const val ECOMMERCE_ACTION_PROMO_IMPRESSION = "promoImpression"
private const val ECOMMERCE_ACTION_STORE_PRODUCT_CLICK = "Store_productClick"

/**
 * The AD values equal KEY_PROMO_CLICK and KEY_PROMO_IMPRESSION, and the PRODUCT and STORE clicks
 * equal the private ECOMMERCE_ACTION values above. Each click action has an impression twin with
 * the same prefix.
 */
const val GA_ACTION_CLICK_AD_PRODUCT = "promoClick"
const val GA_ACTION_CLICK_EQUITY = "Equity_productClick"
const val GA_ACTION_CLICK_FUNDING_SOON = "Coming_productClick"
const val GA_ACTION_CLICK_PREORDER = "Preorder_productClick"
const val GA_ACTION_CLICK_PRODUCT = "productClick"
const val GA_ACTION_CLICK_STORE = "Store_productClick"
const val GA_ACTION_IMPRESSION_AD_PRODUCT = "promoImpression"
const val GA_ACTION_IMPRESSION_EQUITY = "Equity_productImpression"
const val GA_ACTION_IMPRESSION_FUNDING_SOON = "Coming_productImpression"
const val GA_ACTION_IMPRESSION_PREORDER = "Preorder_productImpression"
const val GA_ACTION_IMPRESSION_PRODUCT = "productImpression"
const val GA_ACTION_IMPRESSION_STORE = "Store_productImpression"

/**
 * Equals the literal used in isNotEcommerce and applyPromoImpressionDefaultValue, so all three
 * must change together.
 */
const val GA_CATEGORY_ENHANCED_ECOMMERCE = "Enhanced Ecommerce"
const val GA_CATEGORY_EVENT_BANNER = "이벤트배너"
const val GA_CATEGORY_EXHIBITION = "홈_기획전"
const val GA_CATEGORY_GNB = "GNB"
const val GA_CATEGORY_GNB_MAKER_MODAL = "만들기모달"
const val GA_CATEGORY_SYDATRA_BANNER = "키비주얼배너"
const val GA_CATEGORY_MYWADIZ_MAKER = "마이와디즈_메이커탭"
const val GA_CATEGORY_MYWADIZ_SUPPORTER = "마이와디즈_서포터탭"
const val GA_CATEGORY_MY_WADIZ_RECENT = "마이와디즈_최근본"
const val GA_CATEGORY_MY_WADIZ_RELATED = "마이와디즈_최근본연관"
const val GA_CATEGORY_NOTIFICATION = "알림"
const val GA_CATEGORY_QUICK_MENU_ITEM = "홈_퀵메뉴"
const val GA_CATEGORY_RECENT_SEARCH = "홈_최근검색어"
const val GA_CATEGORY_RECENT_SEARCH_FUNDING = "홈_최근검색어_펀딩"
const val GA_CATEGORY_RECENT_SEARCH_INVEST = "홈_최근검색어_투자"
const val GA_CATEGORY_RECENT_SEARCH_OPEN = "홈_최근검색어_오픈예정"
const val GA_CATEGORY_RECENT_SEARCH_PREORDER = "홈_최근검색어_프리오더"
const val GA_CATEGORY_RECENT_SEARCH_STORE = "홈_최근검색어_스토어"
const val GA_CATEGORY_STORE_BEST = "스토어(베스트)"
const val GA_CATEGORY_STORE_HOME = "스토어(홈)"

const val GA_NAME_COMMON_FUNDING = "공통_상품카드_펀딩"
const val GA_NAME_COMMON_FUNDING_SOON = "공통_상품카드_오픈예정"
const val GA_NAME_COMMON_PREORDER = "공통_상품카드_프리오더"
const val GA_NAME_COMMON_STORE = "공통_상품카드_스토어"
/**
 * These start with an underscore and are fragments rather than full names like the ones around
 * them.
 */
const val GA_NAME_FUNDING = "_펀딩"
const val GA_NAME_FUNDING_SOON = "_오픈예정"
const val GA_NAME_FUNDING_SOON_NOTIFICATION_CANCEL = "오픈예정_취소하기"
const val GA_NAME_HOME_PRODUCT_CARD_AD_BANNER = "AD_홈_운영배너"
const val GA_NAME_HOME_PRODUCT_CARD_AD_FUNDING = "AD_홈_상품카드_펀딩"
const val GA_NAME_HOME_PRODUCT_CARD_AD_FUNDING_SOON = "AD_홈_상품카드_오픈예정"
const val GA_NAME_HOME_PRODUCT_CARD_AD_PREORDER = "AD_홈_상품카드_프리오더"
const val GA_NAME_HOME_PRODUCT_CARD_AD_STORE = "AD_홈_상품카드_스토어"
const val GA_NAME_HOME_PRODUCT_CARD_FUNDING = "홈_상품카드_펀딩"
const val GA_NAME_HOME_PRODUCT_CARD_FUNDING_SOON = "홈_상품카드_오픈예정"
const val GA_NAME_HOME_PRODUCT_CARD_LIVE_RANK_COMING_SOON = "홈_실시간랭킹_오픈예정"
const val GA_NAME_HOME_PRODUCT_CARD_LIVE_RANK_EQUITY = "홈_실시간랭킹_투자"
const val GA_NAME_HOME_PRODUCT_CARD_LIVE_RANK_FUNDING = "홈_실시간랭킹_펀딩"
const val GA_NAME_HOME_PRODUCT_CARD_LIVE_RANK_PREORDER = "홈_실시간랭킹_프리오더"
const val GA_NAME_HOME_PRODUCT_CARD_LIVE_RANK_STORE = "홈_실시간랭킹_스토어"
const val GA_NAME_HOME_PRODUCT_CARD_PREORDER = "홈_상품카드_프리오더"
const val GA_NAME_HOME_PRODUCT_CARD_RECENT_FUNDING = "홈_최근본_펀딩"
const val GA_NAME_HOME_PRODUCT_CARD_RECENT_FUNDING_SOON = "홈_최근본_오픈예정"
const val GA_NAME_HOME_PRODUCT_CARD_RECENT_PREORDER = "홈_최근본_프리오더"
const val GA_NAME_HOME_PRODUCT_CARD_RECENT_STORE = "홈_최근본_스토어"
const val GA_NAME_HOME_PRODUCT_CARD_STORE = "홈_상품카드_스토어"
const val GA_NAME_PREORDER = "_프리오더"
const val GA_NAME_PROJECT_CARD = "프로젝트카드"
const val GA_NAME_RECENT_PROJECT = "나의활동_최근본_상품카드"
const val GA_NAME_STORE = "_스토어"

/**
 * "click" equals the pa and purchaseAction default, and "view" equals the value
 * applyPromoImpressionDefaultValue writes.
 */
const val GA_PROMOTION_ACTION_CLICK = "click"
const val GA_PROMOTION_ACTION_IMPRESSION = "view"
const val GA_PROMOTION_AREA_NAME_AD = "MMC"
const val GA_PROMOTION_AREA_NAME_AD_BANNER = "MMB"
const val GA_PROMOTION_AREA_NAME_INBOX = "ACCD"

/**
 * Writes one model's item or promotion fields into gaTag, then adds a single TraceModel built from
 * a clone, so a normal return always holds one element. gaTag is changed in place and keeps these
 * values afterwards, and keys a branch does not touch keep what the caller set. A null receiver,
 * or any type not listed, reaches error and throws IllegalStateException.
 */
fun <T> T.toImpressionTraceModel(
    gaTag: GaTagInterface
): List<TraceModel> = mutableListOf<TraceModel>().apply {
    // Branches are tried in order and the first type match wins, so a value implementing several
    // of these types uses the earliest one.
    when (this@toImpressionTraceModel) {
        is HomeEarlyBirdProjectModel -> {
            gaTag
                .purchaseListItemIdImpression(id.toString())
                .purchaseListItemNameImpression(title)
                .toTraceModel()
        }
        is RewardCardInfo -> {
            // A null title is written as an empty string rather than skipped, so it replaces any
            // earlier name on the tag.
            gaTag
                .purchaseListItemIdImpression(campaignId.toString())
                .purchaseListItemNameImpression(title ?: "")

        }
        is ComingSoonInfo -> {
            gaTag
                .purchaseListItemIdImpression(campaignId.toString())
                .purchaseListItemNameImpression(title ?: "")

        }
        is FundingSoonProductModel -> {
            gaTag
                .promotionContentId(fundingSoon?.campaignId.toString())
                .purchaseListItemNameImpression(fundingSoon?.title ?: "")
        }
        is PreOrderProductModel -> {
            gaTag
                .purchaseListItemIdImpression(preOrder?.campaignId?.toString() ?: "")
                .purchaseListItemNameImpression(preOrder?.title ?: "")
        }
        is FundingProductModel -> {
            gaTag
                .purchaseListItemIdImpression(funding?.campaignId.toString())
                .purchaseListItemNameImpression(funding?.title ?: "")
        }
        is RecommendHeadUpBannerModel -> {
            // The banner branches write promotion id and name keys rather than list item keys, so
            // list item keys already on gaTag stay as they were.
            gaTag
                .promotionContentId(url ?: "")
                .promotionContentName(title.get() ?: "")
        }
        is SydaTraBanner -> {
            gaTag
                .promotionContentId(linkUrl())
                .promotionContentName(flatTitle)
        }
        is MyWadizBannerInterface ->{
            gaTag
                .promotionContentId(link.get() ?: "")
                .promotionContentName(promotionTitle())
        }
        is MyPageBannerModel -> {
            gaTag
                .promotionContentId(linkUrl)
                .promotionContentName(promotionTitle())
        }
        else -> error("Unknown Data Type")
    }

    // The TraceModel is built from a clone taken after the writes, not from gaTag itself.
    add(gaTag.clone().toTraceModel())
}

/**
 * A null list returns an empty list without touching gaTag. Otherwise each element is written into
 * the same gaTag and a clone is taken, giving one TraceModel per element in list order; three
 * ProjectSummary items give three models, each made after writing that item's id to il1pi1id. An
 * unknown element type throws at that element, so nothing is returned and gaTag keeps the earlier
 * items' writes.
 */
fun <T> List<T>?.toImpressionTraceModels(
    gaTag: GaTagInterface,
    recordPosition: Boolean = false
): List<TraceModel> = mutableListOf<TraceModel>().apply {
    this@toImpressionTraceModels?.forEachIndexed { index, it ->
        when (it) {
            is ProjectSummaryObservable -> {
                gaTag
                    .purchaseListItemIdImpression(it.id.toString())
                    .purchaseListItemNameImpression(it.title)
                
            }
            is HomeEarlyBirdSuperModel -> {
                gaTag
                    .purchaseListItemIdImpression(it.id.toString())
                    .purchaseListItemNameImpression(it.title)
                
            }
            is HomeEarlyBirdProjectModel -> {
                gaTag
                    .purchaseListItemIdImpression(it.id.toString())
                    .purchaseListItemNameImpression(it.title)
                
            }
            is ProjectSummary -> {
                gaTag
                    .purchaseListItemIdImpression(it.id.toString())
                    .purchaseListItemNameImpression(it.title)
                
            }
            is RewardCardInfo -> {
                gaTag
                    .purchaseListItemIdImpression(it.campaignId.toString())
                    .purchaseListItemNameImpression(it.title ?: "")
            }
            else -> error("Unknown Data Type")
        }

        // Without recordPosition this function never writes the position key, so any il1pi1ps the
        // caller set is the same for every element. With it, the first element gets "0", the
        // second "1" and so on.
        if (recordPosition) {
            gaTag.purchaseListItemPositionImpression(index.toString())
        }

        // A clone is taken per element after its writes, so each TraceModel is built from a
        // different clone.
        add(gaTag.clone().toTraceModel())
        
    }
}
