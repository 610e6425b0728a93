/*
 * Coupon counts and point balance, all required non-null Ints.
 */
package com.lornera.wadiz.network.dto.mypage

data class MyWadizCouponPointDTO(
    val availableCouponCount: Int,
    val downloadableCouponCount: Int,
    val pointBalance: Int
)
