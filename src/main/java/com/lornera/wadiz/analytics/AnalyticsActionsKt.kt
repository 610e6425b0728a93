/*
 * Defines the action codes attached to analytics clicks, grouped by screen and component, and maps
 * many of them to the relative web path a click is attributed to.
 * analyticsActionsWebUrlRegExParser resolves an action in two steps: it strips a trailing index
 * suffix and looks the rest up exactly, and if that fails it scans the map for the longest key
 * appearing anywhere in the raw action. An action that matches nothing resolves to the empty
 * string, and paths containing %d come back unformatted.
 */
@file:JvmName("AnalyticsActionsKt")

package com.lornera.wadiz.analytics

/**
 * Parameter names rather than action codes; none of these four is a key of the path map.
 */
const val PARAM_RECENT_CONTAIN_RECOMMEND = "contain_recommend"
const val PARAM_RECENT_POSITION = "position"
const val PARAM_CURRENT_VERSION = "current_version"
const val PARAM_TARGET_VERSION = "target_version"

/**
 * Banner codes are three characters, so the fallback can find them inside longer actions: "MKB_12"
 * keeps its suffix, because the suffix pattern needs an underscore right before the last digit,
 * yet still resolves to "/web/main" through the contained "MKB".
 */
const val ACTION_HOME_RECOMMEND_SYDATRA_BANNER = "MKB"
const val ACTION_HOME_RECOMMEND_MANAGEMENT_BANNER = "MM1"
const val ACTION_HOME_NEWS_BANNER = "MNB"
const val ACTION_HOME_RECOMMEND_HEAD_UP_BANNER = "MAT"
const val ACTION_HOME_EARLYBIRD_MANAGEMENT_BANNER = "MM2"
const val ACTION_HOME_EXHIBITION_MANAGEMENT_BANNER = "MM3"
const val ACTION_HOME_RECOMMEND_EVENT_BANNER = "ME1"
const val ACTION_HOME_EARLYBIRD_EVENT_BANNER = "ME2"
const val ACTION_HOME_EXHIBITION_EVENT_BANNER = "ME3"
const val ACTION_MY_EVENT_BANNER = "ME4"
/**
 * At two characters this key is contained in any action holding "my", so the fallback returns
 * "/web/mywadiz/main" for such actions unless another contained key is longer, or equally long and
 * declared later.
 */
const val ACTION_MY_EVENT_BANNER_AD = "my"
const val ACTION_HOME_MCB_BANNER = "MCB"
const val ACTION_HOME_W9_BANNER = "MW9"

const val ACTION_INVEST_HOME_SYDATRA_BANNER = "IB1"
const val ACTION_INVEST_HOME_MARKETING_BANNER = "IM1"
const val ACTION_INVEST_HOME_HOT_PROJECT_BANNER = "IH1"
const val ACTION_INVEST_DEMAND_SYDATRA_BANNER = "ID1"
const val ACTION_INVEST_COMINGSOON_SYDATRA_BANNER = "IBC"
const val ACTION_INVEST_COMINGSOON_SUB_BANNER = "ICD"

const val ACTION_EVENT_POPUP_BANNER = "MPB"

const val ACTION_REWARD_HOME_SYDATRA_BANNER = "RMK"
const val ACTION_REWARD_GLOBAL_SYDATRA_BANNER = "RGK"
const val ACTION_REWARD_COMINGSOON_SYDATRA_BANNER = "RCC"
const val ACTION_REWARD_COMINGSOON_SUB_BANNER = "RCA"
const val ACTION_REWARD_DONATE_SYDATRA_BANNER = "RC9"

const val ACTION_REWARD_HOME_CONTENTS = "REWARD"
const val ACTION_REWARD_COMINGSOON_CONTENTS = "RCP"
const val ACTION_PREORDER_CONTENTS = "PML"
const val ACTION_STORE_SYDATRA_BANNER = "SKB"
const val ACTION_STORE_PROJECT_CARD = "STORE"
const val ACTION_STORE_HOME_SYDATRA_BANNER = "SMK"

/**
 * Not a key of the path map, so an action with this code resolves only if it also contains some
 * key.
 */
const val ACTION_LNB = "LNB"

/**
 * These keys share the prefix "REWARD": "REWARD_HOME_12" is not stripped, and in the fallback
 * "REWARD_HOME" (11 characters) beats the also contained "REWARD" (6), giving "/web/wreward/main".
 */
const val ACTION_REWARD_HOME_LIST = "REWARD_HOME"
const val ACTION_REWARD_COMING_SOON_LIST = "REWARD_COMING_SOON"
const val ACTION_REWARD_PREORDER_LIST = "REWARD_PREORDER"

/**
 * "click_curation" itself is not a key; only the longer "click_curation_exhibition" is, and that
 * key is not contained in this shorter string.
 */
const val ACTION_HOME_RECOMMEND_CURATION = "click_curation"
const val ACTION_HOME_RECOMMEND_PERSONAL_CURATOR = "PersonalCurator"
const val ACTION_HOME_RECOMMEND_STORE_CURATOR = "storeCurator"
const val ACTION_HOME_RECOMMEND_CURATION_EXHIBITION = "click_curation_exhibition"
const val ACTION_HOME_RECOMMEND_RANKING = "ranking"
const val ACTION_HOME_RECOMMEND_SOCIAL = "socialProject"
const val ACTION_HOME_RECOMMEND_SOCIAL_FIND = "click_social_find_follower"
const val ACTION_HOME_RECOMMEND_FUNDING_OPEN = "click_funding_open"
const val ACTION_HOME_RECOMMEND_W9 = "click_w9"
const val ACTION_HOME_RECOMMEND_RECENT = "click_recent"
const val ACTION_HOME_RECOMMEND_LIKEABLE_V2 = "likeable"
const val ACTION_HOME_RECOMMEND_MCB = "banner.MCB"

const val ACTION_HOME_EARLYBIRD_SUPER_EARLYBIRD = "click_super_earlybird"
const val ACTION_HOME_EARLYBIRD_CARD = "click_earlybird_card"
const val ACTION_HOME_EARLYBIRD_CARD_V2 = "earlyBird"

const val ACTION_HOME_EXHIBITION_MORE = "click_exhibition_collection_more"
/**
 * The map key is this template cut before %s, so a formatted action reaches its path through the
 * substring fallback.
 */
const val ACTION_HOME_EXHIBITION_PROJECT = "click_exhibition_%s"
/**
 * Prefix key: an action such as "collection-12" has no underscore suffix to strip, misses the
 * exact lookup and reaches "/web/main/planned" through the fallback's contains check.
 */
const val ACTION_HOME_EXHIBITION_COLLECTION = "collection-"

const val ACTION_HOME_TREND_HOT = "trendHot"
const val ACTION_HOME_TREND_LIKE = "trendLike"
const val ACTION_HOME_TREND_SUPPORT = "trendSupport"
const val ACTION_HOME_TREND_DEBUT = "trendDebut"

/**
 * Of these codes only the first five are keys; "Detail_IR_2" loses just "_2", since the optional
 * letter group matches lowercase letters only, and then hits "Detail_IR" exactly.
 */
const val ACTION_STARTUP_REGISTRATION = "Registration"
const val ACTION_STARTUP_MAIN = "Main"
const val ACTION_STARTUP_DETAIL = "Detail"
const val ACTION_STARTUP_DETAIL_IR = "Detail_IR"
const val ACTION_STARTUP_DETAIL_ADMIN = "Detail_Administrator"
const val ACTION_STARTUP_ADMINISTRATOR = "Administrator"
const val ACTION_STARTUP_PACKAGE = "Package"
const val ACTION_STARTUP_MENU = "Menu"

/**
 * Maps an action code to the relative web path it is attributed to. Several codes share one path.
 * mapOf keeps declaration order, and that order decides ties between equally long keys in the
 * substring fallback of analyticsActionsWebUrlRegExParser.
 */
val analyticsActionsWebUrlParser = mapOf(
    ACTION_HOME_RECOMMEND_SYDATRA_BANNER to "/web/main",
    ACTION_HOME_RECOMMEND_MANAGEMENT_BANNER to "/web/main",
    ACTION_HOME_NEWS_BANNER to "/web/main",
    ACTION_HOME_RECOMMEND_HEAD_UP_BANNER to "/web/main",


    ACTION_HOME_EARLYBIRD_MANAGEMENT_BANNER to "/web/main/earlybird",
    ACTION_HOME_EXHIBITION_MANAGEMENT_BANNER to "/web/main/planned",
    ACTION_HOME_RECOMMEND_EVENT_BANNER to "/web/main",
    ACTION_HOME_EARLYBIRD_EVENT_BANNER to "/web/main/earlybird",
    ACTION_HOME_EXHIBITION_EVENT_BANNER to "/web/main/planned",
    ACTION_MY_EVENT_BANNER to "/web/mywadiz/main",
    ACTION_MY_EVENT_BANNER_AD to "/web/mywadiz/main",


    ACTION_INVEST_HOME_SYDATRA_BANNER to "/web/winvest/main",
    ACTION_INVEST_HOME_MARKETING_BANNER to "/web/winvest/main",
    ACTION_INVEST_HOME_HOT_PROJECT_BANNER to "/web/winvest/main",
    ACTION_INVEST_DEMAND_SYDATRA_BANNER to "/web/winvest/demand",
    ACTION_INVEST_COMINGSOON_SYDATRA_BANNER to "/web/winvest/comingsoon",
    ACTION_INVEST_COMINGSOON_SUB_BANNER to "/web/winvest/comingsoon",

    ACTION_EVENT_POPUP_BANNER to "/popupbanner",

    // 리워드 배너
    ACTION_REWARD_HOME_SYDATRA_BANNER to "/web/wreward/main",
    ACTION_REWARD_GLOBAL_SYDATRA_BANNER to "/web/preorder/main",
    ACTION_REWARD_COMINGSOON_SYDATRA_BANNER to "/web/wreward/comingsoon",
    ACTION_REWARD_COMINGSOON_SUB_BANNER to "/web/wreward/comingsoon",
    ACTION_REWARD_DONATE_SYDATRA_BANNER to "/web/wreward/donation",
    ACTION_REWARD_HOME_LIST to "/web/wreward/main",
    ACTION_REWARD_COMING_SOON_LIST to "/web/wreward/comingsoon",
    ACTION_REWARD_PREORDER_LIST to "/web/preorder/main",

    ACTION_HOME_RECOMMEND_PERSONAL_CURATOR to "/web/main",
    ACTION_HOME_RECOMMEND_STORE_CURATOR to "/web/main",
    ACTION_HOME_RECOMMEND_CURATION_EXHIBITION to "/web/main",
    ACTION_HOME_RECOMMEND_RANKING to "/web/main",
    ACTION_HOME_RECOMMEND_SOCIAL to "/web/main",
    ACTION_HOME_RECOMMEND_SOCIAL_FIND to "/web/main",
    ACTION_HOME_RECOMMEND_FUNDING_OPEN to "/web/main",
    ACTION_HOME_RECOMMEND_W9 to "/web/main",
    ACTION_HOME_RECOMMEND_RECENT to "/web/main",
    ACTION_HOME_RECOMMEND_LIKEABLE_V2 to "/web/main",

    ACTION_HOME_RECOMMEND_MCB to "/web/main",

    ACTION_HOME_EARLYBIRD_SUPER_EARLYBIRD to "/web/main/earlybird",
    ACTION_HOME_EARLYBIRD_CARD to "/web/main/earlybird",
    ACTION_HOME_EARLYBIRD_CARD_V2 to "/web/main/earlybird",
    ACTION_HOME_EXHIBITION_MORE to "/web/main/planned",
    ACTION_HOME_EXHIBITION_PROJECT.substringBefore("%s") to "/web/main/planned",
    ACTION_HOME_EXHIBITION_COLLECTION to "/web/main/planned",

    ACTION_HOME_TREND_HOT to "/web/main/trend",
    ACTION_HOME_TREND_LIKE to "/web/main/trend",
    ACTION_HOME_TREND_SUPPORT to "/web/main/trend",
    ACTION_HOME_TREND_DEBUT to "/web/main/trend",

    // 리워드 콘텐츠
    ACTION_REWARD_HOME_CONTENTS to "/web/wreward/main",
    ACTION_REWARD_COMINGSOON_CONTENTS to "/web/wreward/comingsoon",

    // 창업스튜디오
    ACTION_STARTUP_REGISTRATION to "/web/wstartup/registration/info",
    ACTION_STARTUP_MAIN to "/web/wstartup/main",
    ACTION_STARTUP_DETAIL to "/web/wstartup/detail",
    ACTION_STARTUP_DETAIL_IR to "/web/wstartup/detail/%d/contact",
    ACTION_STARTUP_DETAIL_ADMIN to "/web/wstartup/detail/%d/administrator",

    // 스토어 배너
    ACTION_STORE_SYDATRA_BANNER to "/web/store/main",
    ACTION_STORE_PROJECT_CARD to "/web/store/main",
)

/**
 * Never returns null: the result is a mapped path, or the empty string when neither the exact nor
 * the substring step finds one.
 */
fun analyticsActionsWebUrlRegExParser(action: String): String {
    // Removes one trailing "_<digit>", optionally preceded by "_<lowercase letter>": "ME1_a_3" and
    // "ME1_3" both become "ME1", while "MKB_12" and "click_w9" stay unchanged because an
    // underscore must sit directly before the final digit.
    val eliminatedIndex = action.replace("(_[a-z])?_[0-9]$".toRegex(), "")
    var parsedActionUrl = analyticsActionsWebUrlParser[eliminatedIndex] ?: ""
    if (parsedActionUrl.isEmpty()) {
        // Stays null when no key is contained in the action, so the lookup below finds nothing and
        // the result is the empty string.
        var matchedUrlKey: String? = null
        // Walks the keys in declaration order and keeps the longest key contained in the original
        // action; among equally long keys the last one wins. Short keys such as
        // "my" match many strings.
        analyticsActionsWebUrlParser.entries.forEach {
            val key = it.key
            // Checks the raw action, not the stripped one, and the zero start admits the first
            // contained key; for "my_MKB_12" both "my" and "MKB" are contained and "MKB" wins by
            // length.
            if (action.contains(key) && key.length >= (matchedUrlKey?.length ?: 0)) {
                matchedUrlKey = key
            }
        }
        parsedActionUrl = analyticsActionsWebUrlParser[matchedUrlKey] ?: ""
    }
    return parsedActionUrl
}
