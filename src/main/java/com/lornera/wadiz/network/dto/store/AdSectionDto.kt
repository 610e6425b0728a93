package com.lornera.wadiz.network.dto.store

/**
 * 광고 섹션 데이터
 */
data class AdSectionDto(
    val sectionCode: String,
    val imageUrl: String? = null,
    val linkUrl: String? = null,
    val mainCopy: String? = null,
    val subCopy: String? = null,
    val bgColor: String?,
    val publisherType: String? = null,
    val isLossPossible: Boolean? = false,
    val lossPossibleInfo: String? = null,
    val isAd: Boolean? = false,
    val projectId: Long? = 0,
)
