/*
 * Pairs a coupon template with whether that coupon was used.
 */
package com.lornera.wadiz.network.dto

data class ResponseUserCouponList(
    val isUsed: Boolean,
    val template: CouponTemplate
)
