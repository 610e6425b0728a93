/*
 * Holds a page of equity project cards, their count and a nullable next-page flag, alongside the
 * base status fields.
 */
package com.lornera.wadiz.network.dto

import com.lornera.wadiz.network.dto.vo.invest.EquityProjectCardInfo

data class ResponseEquityProjectCard(
    override val returnCode: String,
    override val returnType: String,
    override val returnMsg: String,
    val investCardList: List<EquityProjectCardInfo> = emptyList(),
    val investCardListCount: Int = 0,
    val nextPageYn: String? = null,
): BaseResponse()
