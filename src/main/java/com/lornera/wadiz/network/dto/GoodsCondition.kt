/*
 * Pairs a unit string with a value kept as a string, both defaulted.
 */
package com.lornera.wadiz.network.dto

data class GoodsCondition(
    val unit: String = "원",
    val value: String = "-1"
)
