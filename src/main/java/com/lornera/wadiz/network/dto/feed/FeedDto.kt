/*
 * Pairs a nullable feed page with a status forwarded to BaseSearchApiCommonResponse.
 */
package com.lornera.wadiz.network.dto.feed

import com.lornera.wadiz.network.dto.BaseSearchApiCommonResponse

data class FeedDto(
    val data: FeedResultOfCursorList?,
    override val status: Int
) : BaseSearchApiCommonResponse(status)
