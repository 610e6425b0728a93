/*
 * Membership summary; every field is nullable and defaults to null when absent.
 */
package com.lornera.wadiz.network.dto.mypage

data class MembershipInfo(
    val benefitAmount: Long? = null,
    val state: String? = null,
    val product: MembershipProduct? = null
)
