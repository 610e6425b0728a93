/*
 * One membership benefit entry, given as a type string and an integer amount.
 */
package com.lornera.wadiz.network.dto.mypage

data class MembershipBenefit(
    val type: String,
    val amount: Int
)
