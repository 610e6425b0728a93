/*
 * Wraps a list of equity project cards, with no status fields.
 */
package com.lornera.wadiz.network.dto

import com.lornera.wadiz.network.dto.vo.invest.EquityProjectCardInfo

data class ResponseEquityCollection(
    val data: List<EquityProjectCardInfo>
)
