/*
 * Holds one marketing consent value per service and picks one by service code; getConsent returns
 * funding or startup, while equity is only read from its property.
 */
package com.lornera.wadiz.network.dto.terms

import com.lornera.wadiz.model.settings.eventalarm.ServiceCode

data class MarketingTermsConsent(
    val funding: MarketingConsentValue,
    val equity: MarketingConsentValue,
    val startup: MarketingConsentValue,
) {
    fun getConsent(serviceCode: ServiceCode): MarketingConsentValue {
        return when (serviceCode) {
            ServiceCode.FUNDING -> funding
            ServiceCode.STARTUP -> startup
        }
    }
}
