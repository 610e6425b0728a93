package com.lornera.wadiz.network.remoteconfig

import json.JsonTypeUtils

/**
 * Hands the built type to the base factory for parsing.
 */
class LottieConfigDtoFactory : BaseRemoteConfigDtoFactory<LottieConfigDto>(
    JsonTypeUtils.newParameterizedType(
        LottieConfigDto::class.java,
        LottieConfigDto::class.java
    )
)
