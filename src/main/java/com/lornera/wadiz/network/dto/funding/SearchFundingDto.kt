/*
 * Holds a search count and a list of funding items, either of which may be null.
 */
package com.lornera.wadiz.network.dto.funding

data class SearchFundingDto(
        val count: Int?,
        val list: List<FundingDto>?
)
