/*
 * A non-interaction GaTag preset for Enhanced Ecommerce product impressions.
 */
package com.lornera.wadiz.analytics

open class EcommerceProductImpressionGaTag:GaTag() {
    init {
        category("Enhanced Ecommerce")
        action("productImpression")
        nonInteraction("1")
    }
}
