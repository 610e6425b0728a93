/*
 * Wraps a list of store recommendation entries, where the list itself may be null.
 */
package com.lornera.wadiz.network.dto.store

data class StoreRecommendationProjectsDto(
    val projects: List<StoreRecommendationProjectDto>?
)
