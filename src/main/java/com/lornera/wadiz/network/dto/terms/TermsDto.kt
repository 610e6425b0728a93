/*
 * One terms entry with a nullable type and its update value as text.
 */
package com.lornera.wadiz.network.dto.terms

data class TermsDto(
    val termsType: String?,
    val updated: String
)
