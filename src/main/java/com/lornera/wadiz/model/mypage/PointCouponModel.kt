/*
 * Holds point and coupon amounts, both zero when no data is given.
 */
package com.lornera.wadiz.model.mypage

data class PointCouponModel(
    val point: Int = 0,
    val coupon: Int = 0
)
