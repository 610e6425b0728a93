/*
 * Holds one store curation; keyword and both images default to null, so callers may leave them
 * out.
 */
package com.lornera.wadiz.network.dto.store

data class StoreCurationDto(
    val curationNo: Int,
    val keyword: CurationKeywordDto? = null,
    val mainCopy: String,
    val featuredImage: CurationImageDto? = null,
    val backgroundImage: CurationImageDto? = null,
    val collectionKeyword: String,
)
