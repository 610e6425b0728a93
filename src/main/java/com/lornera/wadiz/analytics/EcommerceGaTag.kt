/*
 * A GaTag preset with the Enhanced Ecommerce category and the productClick action.
 */
package com.lornera.wadiz.analytics

open class EcommerceGaTag: GaTag() {
    init {
        category("Enhanced Ecommerce")
        action("productClick")
    }
}
