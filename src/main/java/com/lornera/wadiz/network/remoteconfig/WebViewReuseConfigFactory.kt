package com.lornera.wadiz.network.remoteconfig

import json.JsonTypeUtils

/**
 * WebViewReuse DTO 팩토리
 */
class WebViewReuseConfigFactory : BaseRemoteConfigDtoFactory<WebViewReuse>(
    JsonTypeUtils.newParameterizedType(WebViewReuse::class.java, WebViewReuse::class.java)
)
