package com.lornera.wadiz.analytics

/**
 * BaseAnalyticsImpl을 상속받고 eventName 기본값을 banner_click으로 둔 타입
 */
data class BannerAnalytics(override val eventCategory: String, override val action: String, override val eventName: String = EVENT_NAME_BANNER_CLICK) :
    BaseAnalyticsImpl(eventName, eventCategory, action)
