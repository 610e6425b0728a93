/*
 * Wraps a MakerCardDTO payload with the return code, type and message overridden from
 * BaseResponse, each defaulted.
 */
package com.lornera.wadiz.network.dto.mypage

import com.lornera.wadiz.network.dto.BaseResponse

data class MyWadizMakerCardDTO(
    val data: MakerCardDTO,
    override val returnCode: String = "",
    override val returnType: String = "",
    override val returnMsg: String = ""
) : BaseResponse()
