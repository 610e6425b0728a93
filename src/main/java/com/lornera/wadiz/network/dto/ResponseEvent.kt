/*
 * Carries an event banner response; Moshi reads eventInfo from the wMobileEventBannerInfo key, and
 * it may be null.
 */
package com.lornera.wadiz.network.dto

import com.squareup.moshi.Json

import com.lornera.wadiz.network.dto.vo.EventInfo

data class ResponseEvent(
    override val returnCode: String,
    override val returnType: String,
    override val returnMsg: String,
    @Json(name = "wMobileEventBannerInfo")
    val eventInfo: EventInfo? = null
) : BaseResponse()
