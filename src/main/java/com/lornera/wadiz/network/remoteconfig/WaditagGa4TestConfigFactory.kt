package com.lornera.wadiz.network.remoteconfig

import json.JsonTypeUtils

/**
 * Hands the base factory a type built from WaditagGa4TestConfig.
 */
class WaditagGa4TestConfigFactory : BaseRemoteConfigDtoFactory<WaditagGa4TestConfig>(
    JsonTypeUtils.newParameterizedType(WaditagGa4TestConfig::class.java, WaditagGa4TestConfig::class.java)
)
