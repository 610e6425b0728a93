package com.lornera.wadiz.network.dto.benefit

/**
 * targetConditionKey 제한 쿠폰 사용 대상 관리 키 (로그인 인증, 아이피 인증, 부정 사용 방지 등..)
 * targetConditionName 제한 대상 조건이름
 * targetConditionLinkKeyword E쿠폰 제한 조건 안내페이지 요청을 위한 키워드
 * */
data class LimitedTargetConditions(
    val targetConditionKey: String?,
    val targetConditionName: String?,
    val targetConditionLinkKeyword: String?
)
