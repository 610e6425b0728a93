/*
 * Store search sort orders, each pairing a request parameter with a display title.
 */
package com.lornera.wadiz.model.rewards

import java.io.Serializable

/**
 * 스토어 검색필터 순서
 */
enum class StoreFilterOrder(override val param: String, override val title : String) : Serializable ,
    FilterOrderInterface {
    POPULAR("popular", "인기순"),
    RECOMMEND("recommend", "추천순"),
    SATISFACTION("satisfaction", "만족도 높은순"),
    RECENT("recent", "최신순");

    companion object {
        private val map = values().associateBy(StoreFilterOrder::param)
        /**
         * Looks up an order by its parameter. "satisfaction-descending" also maps to SATISFACTION,
         * and any other unknown value returns null.
         */
        fun fromParam(param: String): StoreFilterOrder? {
            return if (param == "satisfaction-descending") {
                SATISFACTION
            } else {
                map[param]
            }
        }
    }
}
