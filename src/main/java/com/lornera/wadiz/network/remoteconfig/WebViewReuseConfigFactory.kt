package com.lornera.wadiz.network.remoteconfig

import com.squareup.moshi.Types

/**
 * WebViewReuse DTO 팩토리
 */
class WebViewReuseConfigFactory : BaseRemoteConfigDtoFactory<WebViewReuse>(
    Types.newParameterizedType(WebViewReuse::class.java, WebViewReuse::class.java)
)
