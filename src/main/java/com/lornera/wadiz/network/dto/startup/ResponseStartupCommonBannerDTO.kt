/*
 * Pairs a list of StartupCommonBannerModel with status strings that all have defaults, so an
 * instance can be built from data alone.
 */
package com.lornera.wadiz.network.dto.startup

import com.lornera.wadiz.network.dto.BaseResponse

data class ResponseStartupCommonBannerDTO(
    override val returnType: String = "",
    override val returnCode: String = "",
    override val returnMsg: String = "",
    val data: List<StartupCommonBannerModel>
) : BaseResponse()
