/*
 * Wraps an optional PreOrderDto and message together with an integer status that is never null.
 */
package com.lornera.wadiz.network.dto.preorder

data class ResponsePreOrderDto(
    val data: PreOrderDto?,
    val message: String?,
    val status: Int
)
