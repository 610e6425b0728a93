/*
 * Query parameters for a funding list request; unset fields stay null, and endYn defaults to ALL.
 */
package com.lornera.wadiz.network.dto.funding

data class RequestFundingDto(
    val category: String?=null,
    val keyword : String?=null,
    val limit: Int?=null,
    val order : String?=null,
    val startNum: Int?=null,
    val endYn : String="ALL",
    val collection : String=""
)
