package com.lornera.wadiz.network.remoteconfig

import json.JsonTypeUtils

/**
 * Binds the base factory to ActivityAlarmMenusDto through the type built here.
 */
class ActivityAlarmMenusDtoFactory : BaseRemoteConfigDtoFactory<ActivityAlarmMenusDto>(
    classOfT = JsonTypeUtils.newParameterizedType(
        ActivityAlarmMenusDto::class.java,
        ActivityAlarmMenusDto::class.java
    )
)
