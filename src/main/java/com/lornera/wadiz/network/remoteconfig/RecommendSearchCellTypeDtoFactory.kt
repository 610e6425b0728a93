package com.lornera.wadiz.network.remoteconfig

import json.JsonTypeUtils

/**
 * Hands the base factory a type built from this DTO class with String.
 */
class RecommendSearchCellTypeDtoFactory : BaseRemoteConfigDtoFactory<RecommendSearchCellTypeDto>(
    JsonTypeUtils.newParameterizedType(
        RecommendSearchCellTypeDto::class.java, String::class.java))
