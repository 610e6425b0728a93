/*
 * Pairs a count with a list of store products; nothing here ties count to the list's size.
 */
package com.lornera.wadiz.network.dto.store

data class StoreDataDto(
    val count: Int,
    val list: List<StoreProductDto>,
)
