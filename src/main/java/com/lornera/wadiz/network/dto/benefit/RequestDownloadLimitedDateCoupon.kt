package com.lornera.wadiz.network.dto.benefit

/**
 * Request body with only issueKey, which is non-null here, unlike in LimitedDateCouponIssue.
 */
data class RequestDownloadLimitedDateCoupon(
    /**
     * [issueKey] 쿠폰 사용을 위한 고유 키값
     * */
    val issueKey: String
)
