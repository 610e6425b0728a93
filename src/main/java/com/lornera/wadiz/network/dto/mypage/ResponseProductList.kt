/*
 * Product list response; every field is nullable and defaults to null.
 */
package com.lornera.wadiz.network.dto.mypage

import com.lornera.wadiz.network.dto.home.BaseProductDto

data class ResponseProductList(
    val data: List<BaseProductDto>? = null,
    val code: Int? = null,
    val message: String? = null
)
