/*
 * Holds a recommendation response's code, message and nullable projects payload.
 */
package com.lornera.wadiz.network.dto.store

data class ResponseStoreRecommendationDto(
    val code: String,
    val message: String,
    val data: StoreRecommendationProjectsDto?
)
