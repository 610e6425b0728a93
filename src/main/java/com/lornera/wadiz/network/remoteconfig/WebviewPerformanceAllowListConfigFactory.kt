package com.lornera.wadiz.network.remoteconfig

import json.JsonTypeUtils

/**
 * WebviewPerformanceAllowListConfig DTO 팩토리
 */
class WebviewPerformanceAllowListConfigFactory : BaseRemoteConfigDtoFactory<WebviewPerformanceAllowListConfig>(
    JsonTypeUtils.newParameterizedType(WebviewPerformanceAllowListConfig::class.java, WebviewPerformanceAllowListConfig::class.java)
)
