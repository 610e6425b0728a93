/*
 * Order response holding a single MyOder payload and no status fields.
 */
package com.lornera.wadiz.network.dto.mypage

data class ResponseMyWadizMyOrderDTO(
    val data: MyOder,
)
