/*
 * Wraps a single invest amount as a Long that defaults to zero.
 */
package com.lornera.wadiz.network.dto.vo.invest

data class InvestAmount(
    val investAmount: Long = 0L,
)
