package com.lornera.wadiz.network.dto.category

// 카테고리 응답 DTO
data class CategoryDTO(
    val data: List<CategoryInfoDTO>,
    val message: String? = "",
    val status: Int? = null,
)
