package com.lornera.wadiz.network.remoteconfig

import json.JsonTypeUtils

/**
 * Binds the base factory to AppVersionControlDto through the type built here.
 */
class AppVersionControlConfigDtoFactory :
    BaseRemoteConfigDtoFactory<AppVersionControlDto>(
        classOfT = JsonTypeUtils.newParameterizedType(
            AppVersionControlDto::class.java,
            AppVersionControlDto::class.java
        )
    )
