/*
 * Holds one goods entry's identity, text, condition, remaining count and funded total.
 */
package com.lornera.wadiz.network.dto

data class Goods(
    val campaign: Campaign? = null,
    val id: Long,
    val title: String,
    val detail: String,
    val condition: GoodsCondition,
    val remain: Int,
    val funded: Long
)
