/*
 * Wraps upcoming campaign data with an optional message and a status code.
 */
package com.lornera.wadiz.network.dto.fundingSoon

data class ResponseFundingSoonDto(
    val data: FundingSoonDto?,
    val message: String?,
    val status: Int
)
