/*
 * Preset analytics tag whose category and action are fixed when constructed.
 */
package com.lornera.wadiz.analytics

open class EcommerceStoreGaTag : GaTag() {
    init {
        category("Enhanced Ecommerce")
        action("Store_productClick")
    }
}
