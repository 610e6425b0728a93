package com.lornera.wadiz.network.remoteconfig

import com.squareup.moshi.Types

/**
 * WebviewPerformanceAllowListConfig DTO 팩토리
 */
class WebviewPerformanceAllowListConfigFactory : BaseRemoteConfigDtoFactory<WebviewPerformanceAllowListConfig>(
    Types.newParameterizedType(WebviewPerformanceAllowListConfig::class.java, WebviewPerformanceAllowListConfig::class.java)
)
