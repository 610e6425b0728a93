/*
 * Pairs a required keyword with an image that may be null.
 */
package com.lornera.wadiz.network.dto.store

data class CurationKeywordDto(
    val keyword: String,
    val image: CurationImageDto? = null
)
