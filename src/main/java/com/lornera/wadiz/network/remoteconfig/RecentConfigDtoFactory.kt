package com.lornera.wadiz.network.remoteconfig

import json.JsonTypeUtils

/**
 * Hands the built type to the base factory for parsing.
 */
class RecentConfigDtoFactory : BaseRemoteConfigDtoFactory<RecentConfigDto>(
    JsonTypeUtils.newParameterizedType(
        RecentConfigDto::class.java,
        String::class.java
    )
)
