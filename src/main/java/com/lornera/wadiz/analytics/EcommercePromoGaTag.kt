/*
 * A GaTag preset with the Enhanced Ecommerce category and the promoClick action.
 */
package com.lornera.wadiz.analytics

/**
 * 프로모션 click 이벤트
 * */
open class EcommercePromoGaTag : GaTag() {
    init {
        category("Enhanced Ecommerce")
        action("promoClick")
    }
}
