/*
 * One terms entry in a request: terms type and service code, both strings.
 */
package com.lornera.wadiz.network.dto.terms

data class RequestTermsDto(
    val termsType: String,
    val serviceCode: String,
)
