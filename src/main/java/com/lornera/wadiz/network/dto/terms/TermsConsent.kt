/*
 * Pairs service and marketing consent and reports whether service consent is given for equity or
 * startup.
 */
package com.lornera.wadiz.network.dto.terms

data class TermsConsent(
    val serviceTermsConsent: ServiceTermsConsent,
    val marketingTermsConsent: MarketingTermsConsent,
) {
    fun isInventOrStartupEnable() = serviceTermsConsent.equity || serviceTermsConsent.startup
}
