/*
 * Adds price and discount rate to the shared e-commerce data, sending "0" for either when it is
 * null.
 */
package com.lornera.wadiz.analytics

interface StoreEcommerceDataInterface : EcommerceDataInterface {

    val price: Long?

    val discountRate: Int?

    override fun createEcommerceData(index: Int?, url: String?): EcommerceData {
        return super.createEcommerceData(index, url)
            .price(price?.toString() ?: "0")
            .signatureDiscountRate(discountRate?.toString() ?: "0")
    }
}
