package com.lornera.wadiz.network.remoteconfig

import json.JsonTypeUtils

/**
 * Hands the built type to the base factory for parsing.
 */
class QuickMenuConfigDtoFactory : BaseRemoteConfigDtoFactory<QuickMenuConfigDto>(
    JsonTypeUtils.newParameterizedType(QuickMenuConfigDto::class.java, QuickMenuConfigDto::class.java)
)
