/*
 * Nested data classes model a coupon download response: an envelope whose data holds a benefit
 * with one coupon, a list of coupons, or neither.
 */
package com.lornera.wadiz.network.dto.benefit

data class ResponseDownloadCoupon(
    val status: Int = 0,
    val message: String?,
    val code: String? = null,
    val data: DownloadCoupon? = null
) {
    data class DownloadCoupon(
        val benefit: Benefit?
    ) {
        data class Benefit(
            val coupon: Coupon?,
            val coupons: List<Coupon>?
        )
    }

    /**
     * Both coupon and coupons in Benefit use this type.
     */
    data class Coupon(
        val templateNo: Long,
        val couponName: String,
        val discountRate: Int?,
        val discountAmount: Int?,
        val maxDiscountAmount: Int?,
        val minFundingAmount: Int?
    )
}
