/*
 * Turns a nullable membership status string into three things: whether it counts as subscribed, an
 * HTML-styled description line, and an analytics trace for a supporter-club banner click. Each
 * method switches on the same status with its own grouping. A null status, or one outside the
 * constants, goes to each method's else branch.
 */
package com.lornera.wadiz.network.dto.mypage

import androidx.annotation.StringDef
import app.ext.formatInt
import app.ext.formatLong
import com.lornera.wadiz.analytics.GaTag
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.event.wadi.WadiTagEvent

class MembershipStatus(val status: String?) {

    companion object {
        const val MEMBERSHIP_FAIL_FIRST_RENEWAL = "FAIL_FIRST_RENEWAL"
        const val MEMBERSHIP_INITIAL = "INITIAL"
        const val MEMBERSHIP_NOT_SUBSCRIBE_INFO = "MEMBERSHIP_NOT_SUBSCRIBE_INFO"
        const val MEMBERSHIP_RENEWAL = "RENEWAL"
        const val MEMBERSHIP_SERVER_ERROR = "SERVER_ERROR"
        const val MEMBERSHIP_SUBSCRIBED = "SUBSCRIBED"
        const val MEMBERSHIP_SUBSCRIBED_UNTIL = "SUBSCRIBED_UNTIL"
        const val MEMBERSHIP_UNSUBSCRIBED = "UNSUBSCRIBED"
    }

    /**
     * Source-only StringDef, so lint can restrict annotated strings to these eight constants; it
     * does nothing at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    @StringDef(
        MEMBERSHIP_INITIAL,
        MEMBERSHIP_SUBSCRIBED,
        MEMBERSHIP_SUBSCRIBED_UNTIL,
        MEMBERSHIP_RENEWAL,
        MEMBERSHIP_UNSUBSCRIBED,
        MEMBERSHIP_FAIL_FIRST_RENEWAL,
        MEMBERSHIP_SERVER_ERROR,
        MEMBERSHIP_NOT_SUBSCRIBE_INFO
    )
    annotation class Status

    /**
     * FAIL_FIRST_RENEWAL counts as subscribed here even though getDescription gives it its own
     * failure message. NOT_SUBSCRIBE_INFO and null reach else and return false.
     */
    fun isSubscribedMembership(): Boolean = when(status) {
        MEMBERSHIP_SUBSCRIBED -> true
        MEMBERSHIP_SUBSCRIBED_UNTIL -> true
        MEMBERSHIP_RENEWAL -> true
        MEMBERSHIP_FAIL_FIRST_RENEWAL -> true
        MEMBERSHIP_INITIAL -> false
        MEMBERSHIP_UNSUBSCRIBED -> false
        MEMBERSHIP_SERVER_ERROR -> false
        else -> false
    }

    /**
     * The returned text has b and font tags, so it must be shown through an HTML-aware renderer.
     */
    fun getDescription(totalCouponAmount: Int?, benefitAmount: Long?): String {
        return when(status) {
            MembershipStatus.MEMBERSHIP_INITIAL ->
                "<b><font color=#00b2b2>첫 달 0원</font></b>으로 <b><font color=#00b2b2>배송비 할인과 쿠폰팩</font></b> 지급"
            // For example, benefitAmount 0 or null gives the coupon-pack line built from
            // totalCouponAmount. Any other amount gives the discount line with the formatted
            // benefit amount.
            MembershipStatus.MEMBERSHIP_SUBSCRIBED,
            MembershipStatus.MEMBERSHIP_SUBSCRIBED_UNTIL,
            MembershipStatus.MEMBERSHIP_RENEWAL ->
                if (benefitAmount != null && benefitAmount != 0L) {
                    "<b><font color=#00b2b2>${benefitAmount.formatLong()}원 할인 혜택</font></b> 받는 중"
                } else {
                    "배송비 할인과 <b><font color=#00b2b2>월 ${totalCouponAmount?.formatInt()}원 쿠폰팩 지급</font></b>"
                }
            MembershipStatus.MEMBERSHIP_UNSUBSCRIBED -> "<b><font color=#00b2b2>배송비 할인과 쿠폰팩</font></b> 지급"
            // SERVER_ERROR, NOT_SUBSCRIBE_INFO and null all get the generic error text from else.
            MembershipStatus.MEMBERSHIP_FAIL_FIRST_RENEWAL -> "정기 결제가 실패했습니다. 결제 정보 확인해주세요"
            else -> "오류가 발생했습니다."
        }
    }

    /**
     * FAIL_FIRST_RENEWAL is grouped with the subscribed statuses here. Else gives the same label
     * as INITIAL.
     */
    fun getSupporterClubTraceModel(membershipName: String?, benefitAmount: Long?): TraceModel {
        val eventLabel = when(status) {
            MEMBERSHIP_INITIAL -> "무료체험"
            MEMBERSHIP_SUBSCRIBED, MEMBERSHIP_SUBSCRIBED_UNTIL, MEMBERSHIP_RENEWAL, MEMBERSHIP_FAIL_FIRST_RENEWAL -> {
                // a missing benefit amount counts as benefits not in use
                if (benefitAmount != null && benefitAmount != 0L) {
                    "멤버십 혜택 사용"
                } else {
                    "$membershipName 혜택 미사용"
                }
            }
            MEMBERSHIP_UNSUBSCRIBED -> "재가입"
            else -> "무료체험"
        }
        // Only the event label depends on status. The screen, path, category and action are fixed,
        // and the same tag feeds both the GA tag and the wadi click event.
        val tag = GaTag()
            .dt("마이와디즈")
            .dl("/web/mywadiz/supporter")
            .ec("마이와디즈 배너")
            .ea("클릭")
            .el(eventLabel)
        return TraceModel(tag, wadiModel = WadiTagEvent.clickCommon(tag))
    }
}
