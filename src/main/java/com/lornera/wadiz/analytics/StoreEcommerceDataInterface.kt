package com.lornera.wadiz.analytics

interface StoreEcommerceDataInterface : EcommerceDataInterface {

    fun getPrice(): Long?

    fun getDiscountRate(): Int?

    override fun createEcommerceData(index: Int?, url: String?): EcommerceData {
        // A missing price or discount rate is sent as "0", never as null.
        return super.createEcommerceData(index, url)
            .price(getPrice()?.toString() ?: "0")
            .signatureDiscountRate(getDiscountRate()?.toString() ?: "0")
    }
}
