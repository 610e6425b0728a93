/*
 * Wraps a list of popular keyword strings as a BaseResponse subtype.
 */
package com.lornera.wadiz.network.dto

data class ResponsePopularKeyword(
    val data : List<String>
) : BaseResponse()
