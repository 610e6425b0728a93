/*
 * Lists view types with numeric codes and indexes them in viewTypeMap so a code can be mapped back
 * to its entry, for example 302 to FUNDING_COMMON_CARD_COMPOSE_VIEW_TYPE.
 */
package app.ui.base

enum class ViewType(val num: Int) {
    SERVICE_HOME_SYDATRA_VIEW_TYPE(299),
    SERVICE_HOME_CATEGORY_VIEW_TYPE(300),
    SERVICE_HOME_HEADER_VIEW_TYPE(301),
    FUNDING_COMMON_CARD_COMPOSE_VIEW_TYPE(302),
    FUNDING_SOON_COMMON_CARD_COMPOSE_VIEW_TYPE(303),
    STORE_COMMON_CARD_COMPOSE_VIEW_TYPE(304),
    MY_NEWS_INBOX_MESSAGE_VIEW_TYPE(305),
    VERTICAL_COMMON_CARD_COMPOSE_VIEW_TYPE(306),
    SEARCH_RESULT_EMPTY_COMPOSE_VIEW_TYPE(307),
    SEARCH_RESULT_KAKAO_BIZBOARD_COMPOSE_VIEW_TYPE(308),
    HOME_FUNDING_COMPOSE_VIEW_TYPE(309),
    HOME_PREORDER_COMPOSE_VIEW_TYPE(310),
    HOME_STORE_COMPOSE_VIEW_TYPE(311),
    HOME_FUNDING_SOON_COMPOSE_VIEW_TYPE(312),
    HOME_RANKING_COMPOSE_VIEW_TYPE(313),
    HOME_MULTI_BOARD_BANNER_COMPOSE_VIEW_TYPE(316),
    HOME_BANNER_CAROUSEL_COMPOSE_VIEW_TYPE(317),
    HOME_QUICK_MENU_COMPOSE_VIEW_TYPE(318),
    HOME_RECENT_CARD_LIST_COMPOSE_VIEW_TYPE(319),
    HOME_COLLECTION_CARD_LIST_COMPOSE_VIEW_TYPE(320),
    HOME_SHORTS_COMPOSE_VIEW_TYPE(321);

    companion object {
        /**
         * Built once when the companion initializes. A lookup of an unknown code returns null. If
         * two entries shared a num, the later one in declaration order would overwrite the
         * earlier.
         */
        val viewTypeMap: HashMap<Int, ViewType> = HashMap<Int, ViewType>().apply {
            values().forEach { viewType ->
                put(viewType.num, viewType)
            }
        }
    }
}
