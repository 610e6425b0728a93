/*
 * Carries a coming-soon list response: the return code, type and message, the items, and optional
 * advertisement entries.
 */
package com.lornera.wadiz.network.dto

import com.lornera.wadiz.network.dto.vo.AdvertisementAnalyticsModel
import com.lornera.wadiz.network.dto.vo.ComingSoonInfo

/**
 * advertisement is nullable, so callers must check it before use.
 */
data class ResponseComingSoonList(
    override val returnCode: String,
    override val returnType: String,
    override val returnMsg: String,
    val comingSoonList: List<ComingSoonInfo>,
    val advertisement: List<AdvertisementAnalyticsModel>? = null
) : BaseResponse()
