package com.lornera.wadiz.network.dto.benefit

/**
 * issueKey 쿠폰 타입 발급을 위한 고유 키 값
 * templateNo 상품권 고유 번호
 * */
data class LimitedDateCouponIssue(
    val issueKey: String?,
    val templateNo: Int?
)
