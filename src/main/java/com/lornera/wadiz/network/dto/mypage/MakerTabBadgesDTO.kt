/*
 * Response envelope carrying MakerTabBadges, with return code, message and type defaulting to
 * empty strings.
 */
package com.lornera.wadiz.network.dto.mypage

import com.lornera.wadiz.network.dto.BaseResponse

data class MakerTabBadgesDTO(
    override val returnCode: String = "",
    override val returnMsg: String = "",
    override val returnType: String = "",
    val data: MakerTabBadges
) : BaseResponse()
