/*
 * Gives BaseRemoteConfigDtoFactory a Moshi Type built with ActivityAlarmMenusDto as both the raw
 * type and its argument.
 */
package com.lornera.wadiz.network.remoteconfig

import com.squareup.moshi.Types

class ActivityAlarmMenusDtoFactory : BaseRemoteConfigDtoFactory<ActivityAlarmMenusDto>(
    type = Types.newParameterizedType(
        ActivityAlarmMenusDto::class.java,
        ActivityAlarmMenusDto::class.java
    )
)
