/*
 * Request body naming store collections, capping how many products each returns.
 */
package com.lornera.wadiz.network.dto.store

data class RequestStoreCollectionsMapDto(
    var collections: List<String>?,
    //최대 size
    var eachListSize : Int = 6
)
