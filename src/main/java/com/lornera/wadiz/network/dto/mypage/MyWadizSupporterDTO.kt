/*
 * Groups a supporter's summary counts, card name, equity status, coupon points, unread message
 * count and membership flag; every field is nullable.
 */
package com.lornera.wadiz.network.dto.mypage

data class MyWadizSupporterDTO(val summaryInfo: MyWadizSummaryInfoDTO?,
                               val billingCardName:String?,
                               val equityStatus:MyWadizEquityStatusDTO?,
                               val couponPoint:MyWadizCouponPointDTO?,
                               val unreadMessageCountAsSupporter:Int?,
                               val joinedPremiumMembership: Boolean?,
                                )
