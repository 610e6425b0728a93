/*
 * Response envelope wrapping SignaturePoint, defaulting to empty codes and a zero-point
 * SignaturePoint.
 */
package com.lornera.wadiz.network.dto.mypage

import com.lornera.wadiz.network.dto.BaseResponse

data class SignaturePointDTO(
    override val returnCode: String = "",
    override val returnMsg: String = "",
    override val returnType: String = "",
    val data: SignaturePoint = SignaturePoint()
) : BaseResponse()
