/*
 * Curation list response; unlike the BaseStoreResponse types, status here is a String.
 */
package com.lornera.wadiz.network.dto.store

data class ResponseStoreCurationDto(
    val status: String,
    val data: List<StoreCurationDto>? = null
)
