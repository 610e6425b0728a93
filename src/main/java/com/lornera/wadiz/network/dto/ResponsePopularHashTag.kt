/*
 * Wraps a list of popular hashtag strings as a BaseResponse subtype.
 */
package com.lornera.wadiz.network.dto

data class ResponsePopularHashTag(
    val data : List<String>
) : BaseResponse()
