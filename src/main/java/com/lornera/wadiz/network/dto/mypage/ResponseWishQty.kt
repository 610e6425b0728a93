/*
 * Wish quantity response wrapping a single required WishQtyDto payload.
 */
package com.lornera.wadiz.network.dto.mypage

data class ResponseWishQty(
    val data: WishQtyDto,
)
