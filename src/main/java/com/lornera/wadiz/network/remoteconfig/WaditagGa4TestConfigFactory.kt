/*
 * Hands the base factory a Moshi type that uses WaditagGa4TestConfig as both the raw type and the
 * argument type.
 */
package com.lornera.wadiz.network.remoteconfig

import com.squareup.moshi.Types

class WaditagGa4TestConfigFactory : BaseRemoteConfigDtoFactory<WaditagGa4TestConfig>(
    Types.newParameterizedType(WaditagGa4TestConfig::class.java, WaditagGa4TestConfig::class.java)
)
