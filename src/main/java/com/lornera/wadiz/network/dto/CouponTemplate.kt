/*
 * Carries only a coupon template number as an Int.
 */
package com.lornera.wadiz.network.dto

data class CouponTemplate(
    val templateNo: Int
)
