/*
 * Pairs an optional count with an optional list of upcoming campaigns.
 */
package com.lornera.wadiz.network.dto.fundingSoon

data class FundingSoonDto(
        val count: Int?,
        val list: List<FundingSoon>?
)
