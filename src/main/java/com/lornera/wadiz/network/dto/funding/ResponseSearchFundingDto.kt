/*
 * Wraps a funding search result with a status code; the data may be null.
 */
package com.lornera.wadiz.network.dto.funding

data class ResponseSearchFundingDto(
        val data: SearchFundingDto?,
        val status: Int
)
