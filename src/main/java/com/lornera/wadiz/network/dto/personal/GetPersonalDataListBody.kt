/*
 * Request body that groups project numbers by kind; each list defaults to empty, so callers fill
 * in only the kinds they need.
 */
package com.lornera.wadiz.network.dto.personal

data class GetPersonalDataListBody(
    val fundingNos: List<Long> = emptyList(),
    val comingSoonNos: List<Long> = emptyList(),
    val storeNos: List<Long> = emptyList(),
    val preorderNos: List<Long> = emptyList(),
)
