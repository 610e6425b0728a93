/*
 * Hands BaseRemoteConfigDtoFactory a Moshi Type that uses AnalyticsDto as both raw type and
 * argument.
 */
package com.lornera.wadiz.network.remoteconfig

import com.squareup.moshi.Types

class AnalyticsDtoFactory : BaseRemoteConfigDtoFactory<AnalyticsDto>(
    type = Types.newParameterizedType(
        AnalyticsDto::class.java,
        AnalyticsDto::class.java
    )
)
