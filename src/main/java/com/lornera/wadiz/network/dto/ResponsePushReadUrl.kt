/*
 * Holds only a code string and does not extend BaseResponse.
 */
package com.lornera.wadiz.network.dto

data class ResponsePushReadUrl(
    val code: String
)
