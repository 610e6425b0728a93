/*
 * Builds the birthday coupon Click trace event with its fixed label; BirthdayCouponViewModel
 * passes this object to lazy for closeTrace.
 */
package com.lornera.wadiz.view.dialog

import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.event.EventActionType
import com.lornera.wadiz.analytics.event.TraceModelEvent

object CloseTraceModelProvider : () -> TraceModel {
    override fun invoke(): TraceModel =
        TraceModelEvent.eventBirthdayCoupon("닫기", EventActionType.Click)
}
