/*
 * Pairs the base response status fields with a demand card list that defaults to empty.
 */
package com.lornera.wadiz.network.dto

data class ResponseEquityDemand(
    override val returnCode: String,
    override val returnType: String,
    override val returnMsg: String,
    val demandCardListCardList: List<EquityDemandCard> = emptyList(),
) : BaseResponse()
