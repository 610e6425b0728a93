/*
 * Response envelope holding MakerProjectData, with return code, type and message defaulting to
 * empty strings.
 */
package com.lornera.wadiz.network.dto.mypage

import com.lornera.wadiz.network.dto.BaseResponse

data class MakerProjectStateDTO(
    val data: MakerProjectData,
    override val returnCode: String = "",
    override val returnType: String = "",
    override val returnMsg: String = "",
) : BaseResponse()
