/*
 * Names the two store analytics click kinds: order and category.
 */
package com.lornera.wadiz.model.home.store

enum class StoreAnalyticsCommonType {
    ORDER_CLICK,
    CATEGORY_CLICK
}
