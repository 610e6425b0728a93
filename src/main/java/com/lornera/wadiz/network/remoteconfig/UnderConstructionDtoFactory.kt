/*
 * Hands the base factory a Moshi type that uses UnderConstructionDto as both the raw type and the
 * argument type.
 */
package com.lornera.wadiz.network.remoteconfig

import com.squareup.moshi.Types

class UnderConstructionDtoFactory : BaseRemoteConfigDtoFactory<UnderConstructionDto>(
    Types.newParameterizedType(UnderConstructionDto::class.java, UnderConstructionDto::class.java)
)
