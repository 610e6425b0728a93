/*
 * Membership product details: name, shipping fee, total coupon amount and a list of benefits.
 */
package com.lornera.wadiz.network.dto.mypage

data class MembershipProduct(
    val productName: String,
    val shippingFee: Int,
    val totalCouponAmount: Int,
    val benefits: List<MembershipBenefit>
)
