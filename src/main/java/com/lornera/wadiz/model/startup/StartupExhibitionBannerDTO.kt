/*
 * Carries exhibition banner entries together with the shared return code, type and message.
 */
package com.lornera.wadiz.model.startup

import com.lornera.wadiz.network.dto.BaseResponse

data class StartupExhibitionBannerDTO(
    override val returnCode: String,
    override val returnType: String,
    override val returnMsg: String,
    val data: List<StartupExhibitionBannerModel>
) : BaseResponse()
