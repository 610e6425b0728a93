package com.lornera.wadiz.network.remoteconfig

import json.JsonTypeUtils

/**
 * Binds the base factory to AnalyticsDto through the type built here.
 */
class AnalyticsDtoFactory : BaseRemoteConfigDtoFactory<AnalyticsDto>(
    classOfT = JsonTypeUtils.newParameterizedType(
        AnalyticsDto::class.java,
        AnalyticsDto::class.java
    )
)
