package com.lornera.wadiz.network.remoteconfig

/**
 * 웹뷰 성능 설정 적용대상 url 목록을 담고있는 DTO
 */
data class WebviewPerformanceAllowListConfig(
    val allowedUrls: List<String>
)
