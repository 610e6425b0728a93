/*
 * Wraps a display-ads map as data beside a code and message.
 */
package com.lornera.wadiz.network.dto

data class ResponseDisplayAdsMap(
    override val code: String = "",
    override val message: String = "",
    val data: DisplayAdsMap
) : BaseResponseDTO()
