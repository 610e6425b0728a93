/*
 * A non-interaction GaTag preset for Enhanced Ecommerce promotion impressions.
 */
package com.lornera.wadiz.analytics

open class EcommercePromoImpressionGaTag : GaTag() {
    init {
        category("Enhanced Ecommerce")
        action("promoImpression")
        nonInteraction("1")
    }
}
