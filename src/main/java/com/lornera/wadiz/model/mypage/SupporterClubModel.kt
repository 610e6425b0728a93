/*
 * Derives supporter-club display values from a membership status and the coupon and membership
 * amounts. All three public values are computed once, at construction, from the private
 * constructor fields.
 */
package com.lornera.wadiz.model.mypage

import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.network.dto.mypage.MembershipStatus

data class SupporterClubModel(
    private val totalCouponAmount: Int = 0,
    private val membershipAmount: Long?=null,
    private val membershipName: String?=null,
    private val membershipStatus: MembershipStatus = MembershipStatus("INITIAL")
) {
    val isSubscribedMembership = membershipStatus.isSubscribedMembership()

    val descriptionHtml = membershipStatus.getDescription(totalCouponAmount, membershipAmount)

    val traceModel = membershipStatus.getSupporterClubTraceModel(membershipName, membershipAmount)
}
