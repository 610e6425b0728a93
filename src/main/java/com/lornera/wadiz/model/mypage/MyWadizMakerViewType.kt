/*
 * Lists each row kind on the maker page with its integer view type, and derives a diff id for each
 * kind.
 */
package com.lornera.wadiz.model.mypage

import java.util.UUID

enum class MyWadizMakerViewType(val viewType: Int) {
    T_MENU(3),
    T_SUB_MENU(4),
    T_BLACK_TITLE(5),
    T_MAKER_LOGOUT(6),
    T_SINGLE_TITLE_MENU(7),
    T_BANNER_TYPE_1(8),
    T_BANNER_TYPE_2(9),
    T_TRANSPARENT_DECORATION(10),
    T_MAKER_MODEL(11),
    T_MAKER_LOGIN(12),
    T_MAKER_PROJECT_CARD(13),
    T_MAKER_PROJECT_OPEN_DISCLOSURE(14),
    T_MAKER_PROJECT_RECENT_EDIT(15),
    T_MAKER_CHEER_INDICATOR(16),
    T_MAKER_ERROR_CARD(17),
    T_MAKER_DASHBOARD_TITLE(18),
    T_MAKER_STORE_SUMMARY(19),
    T_MAKER_STORE_PROJECT_CARD(20),
    T_MAKER_ERROR(21),
    T_MAKER_ENCORE_CURATION(22),
    T_UNKNOWN(-1)
    ;

    // Stable ids for the single maker cards, a random id for every other item
    val diffId: Int
        get() =
            when (this) {
                // These three single cards get 100000 plus their view type (T_MAKER_MODEL gives
                // 100011), so their id stays the same between reads; every other kind gets a new
                // random Int on each access, cut from the UUID's top 64 bits.
                T_MAKER_MODEL,
                T_MAKER_LOGIN,
                T_MAKER_LOGOUT,
                -> 100000 + viewType
                else -> UUID.randomUUID().mostSignificantBits.toInt()
            }
}
