/*
 * Store product price and optional discount rate for trace events.
 */
package com.lornera.wadiz.analytics.event

data class GaPriceData(
    val sellingPrice: Int,
    val discountRate: Int?
)
