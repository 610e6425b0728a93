/*
 * Data holder carrying a single required type string for a recommend-search cell.
 */
package com.lornera.wadiz.network.remoteconfig

data class RecommendSearchCellTypeDto(
    val type: String,
)
