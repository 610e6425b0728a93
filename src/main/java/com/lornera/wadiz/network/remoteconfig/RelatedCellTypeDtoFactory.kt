package com.lornera.wadiz.network.remoteconfig

import json.JsonTypeUtils

/**
 * Hands the base factory a type built from this DTO class with String.
 */
class RelatedCellTypeDtoFactory : BaseRemoteConfigDtoFactory<RelatedCellTypeDto>(
    JsonTypeUtils.newParameterizedType(RelatedCellTypeDto::class.java, String::class.java))
