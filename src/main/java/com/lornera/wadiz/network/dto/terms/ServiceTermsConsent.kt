/*
 * Service-terms consent flags, one boolean each for funding, equity and startup.
 */
package com.lornera.wadiz.network.dto.terms

data class ServiceTermsConsent(
    val funding: Boolean,
    val equity: Boolean,
    val startup: Boolean,
)
