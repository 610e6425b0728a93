/*
 * Terms lists per service, each left null when the response omits it.
 */
package com.lornera.wadiz.network.dto.terms

data class TermsAccepterDto(
    val funding: List<TermsDto>? = null,
    val equity: List<TermsDto>? = null,
    val startup: List<TermsDto>? = null,
)
