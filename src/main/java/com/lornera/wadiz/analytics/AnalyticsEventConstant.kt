package com.lornera.wadiz.analytics

/**
 * Values are Korean screen names and stay in upper-case constant style.
 */
@Suppress("ConstPropertyName")
object AnalyticsEventConstant {

    // 펀딩홈
    const val CATEGORY_EVENT_SCREEN_NAME_FUNDING_HOME = "펀딩홈"

    // 펀딩 카테고리 전체보기
    const val CATEGORY_EVENT_SCREEN_NAME_FUNDING_CATEGORY_ALL = "펀딩_카테고리_전체보기"

    // 펀딩 카테고리 상세
    const val CATEGORY_EVENT_SCREEN_NAME_FUNDING_CATEGORY_DETAIL = "펀딩_카테고리_상세"

}
