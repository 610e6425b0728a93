/*
 * Store category list response; status comes from BaseStoreResponse, data may be null.
 */
package com.lornera.wadiz.network.dto.store

data class ResponseStoreCategoryDto(
    override val status: Int,
    val data : List<StoreCategoryDto>?
) : BaseStoreResponse
