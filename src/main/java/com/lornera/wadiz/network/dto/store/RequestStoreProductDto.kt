/*
 * Paged store product request; isWaDelivery defaults to null when callers omit it.
 */
package com.lornera.wadiz.network.dto.store

data class RequestStoreProductDto(
    var categoryAndLabels : List<String>?,
    var startNum : Int,
    val limit : Int,
    val order : String?,
    val isWaDelivery : Boolean? = null
)
