/*
 * Response with one Boolean data field, plus the fields inherited from BaseResponse.
 */
package com.lornera.wadiz.network.dto

data class ResponseKakaoHasUser(
    val data: Boolean,
) : BaseResponse()
