/*
 * Carries five non-null strings: a code, its codeName, a description, info and a default message.
 */
package com.lornera.wadiz.network.dto.startup

data class InquiryDefaultMessageDto(
    val code: String,
    val codeName: String,
    val description: String,
    val info: String,
    val inquiryDefaultMessage: String
)
