package com.lornera.wadiz.network.remoteconfig

import json.JsonTypeUtils

/**
 * Hands the base factory a type built from WExtenalConfig.
 */
class WExtenalConfigFactory : BaseRemoteConfigDtoFactory<WExtenalConfig>(
    JsonTypeUtils.newParameterizedType(WExtenalConfig::class.java, WExtenalConfig::class.java)
)
