package com.lornera.wadiz.network.remoteconfig

import json.JsonTypeUtils

/**
 * Hands the base factory a type built from UnderConstructionDto.
 */
class UnderConstructionDtoFactory : BaseRemoteConfigDtoFactory<UnderConstructionDto>(
    JsonTypeUtils.newParameterizedType(UnderConstructionDto::class.java, UnderConstructionDto::class.java)
)
