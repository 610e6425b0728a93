/*
 * Builds the birthday coupon Click trace event with its fixed label; BirthdayCouponViewModel
 * passes this object to lazy for couponTrace.
 */
package com.lornera.wadiz.view.dialog

import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.event.EventActionType
import com.lornera.wadiz.analytics.event.TraceModelEvent

object CouponTraceModelProvider : () -> TraceModel {
    override fun invoke(): TraceModel =
        TraceModelEvent.eventBirthdayCoupon("쿠폰함 바로가기", EventActionType.Click)
}
