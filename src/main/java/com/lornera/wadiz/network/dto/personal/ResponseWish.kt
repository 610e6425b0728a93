/*
 * Wraps a non-null ResponseWishData payload in its data field.
 */
package com.lornera.wadiz.network.dto.personal

data class ResponseWish(
    val data: ResponseWishData
)
