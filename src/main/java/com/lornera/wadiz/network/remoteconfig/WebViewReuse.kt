package com.lornera.wadiz.network.remoteconfig

/**
 * 웹뷰 재사용 설정을 담는 DTO
 */
data class WebViewReuse(
    val enable: Boolean?,
    val urls: List<String>?,
    val minTimeout: String?,
    val maxTimeout: String?,
)
