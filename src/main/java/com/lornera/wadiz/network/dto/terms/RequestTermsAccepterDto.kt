/*
 * Request body carrying the list of terms entries to accept.
 */
package com.lornera.wadiz.network.dto.terms

data class RequestTermsAccepterDto(
    val termsList: List<RequestTermsDto>,
)
