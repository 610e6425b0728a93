/*
 * Carries a user's nullable birth year, birth day and birthday flag as a response.
 */
package com.lornera.wadiz.network.dto

data class ResponseUserBirthDay(
    val birthYear: String?,
    val birthDay: String?,
    val isBirthDay: Boolean?
): BaseResponse()
