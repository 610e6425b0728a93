/*
 * Holds the filters and paging for an upcoming campaign request; any field left out is null.
 */
package com.lornera.wadiz.network.dto.fundingSoon

data class RequestFundingSoonDto(
        val categoryCode: String? = null,
        val keyword: String? = null,
        val limit: Int? = null,
        val order: String? = null,
        val startNum: Int? = null
)
