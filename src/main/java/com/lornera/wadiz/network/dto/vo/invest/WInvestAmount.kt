/*
 * Same shape as InvestAmount: one Long invest amount that defaults to zero.
 */
package com.lornera.wadiz.network.dto.vo.invest

data class WInvestAmount(
    val investAmount: Long = 0L,
)
