/*
 * Holds a store response's status, shared through BaseStoreResponse, plus nullable product data.
 */
package com.lornera.wadiz.network.dto.store

data class ResponseStoreProductDto(
    override val status: Int,
    val data: StoreDataDto?
): BaseStoreResponse
