/*
 * Maker profile response; the three status fields default to empty strings, while data has no
 * default.
 */
package com.lornera.wadiz.network.dto.mypage

import com.lornera.wadiz.network.dto.BaseResponse

class ResponseMyWadizMakerDTO(
    override val returnCode: String = "",
    override val returnType: String = "",
    override val returnMsg: String = "",
    val data: MyWadizMakerDTO,
) : BaseResponse()
