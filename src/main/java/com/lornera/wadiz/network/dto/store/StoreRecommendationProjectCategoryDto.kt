package com.lornera.wadiz.network.dto.store

/**
 * equals and hashCode compare both code and name, not code alone.
 */
data class StoreRecommendationProjectCategoryDto(
    /** 카테고리 식별 코드 */
    val code: String,
    val name: String,
)
