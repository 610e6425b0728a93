/*
 * Holds an optional count and an optional list of PreOrder items, either of which may be null.
 */
package com.lornera.wadiz.network.dto.preorder

data class PreOrderDto(
    val count: Int?,
    val list: List<PreOrder>?
)
