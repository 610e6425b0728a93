/*
 * Hands the base factory a Moshi type that uses WExtenalConfig as both the raw type and the
 * argument type.
 */
package com.lornera.wadiz.network.remoteconfig

import com.squareup.moshi.Types

class WExtenalConfigFactory : BaseRemoteConfigDtoFactory<WExtenalConfig>(
    Types.newParameterizedType(WExtenalConfig::class.java, WExtenalConfig::class.java)
)
