/*
 * Response mapping collection keys to store product lists; data may be null.
 */
package com.lornera.wadiz.network.dto.store

data class ResponseStoreCollectionsMapDto (
    override val status: Int,
    val data : Map<String,List<StoreProductDto>>?
) : BaseStoreResponse
