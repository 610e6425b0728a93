/*
 * Gives BaseRemoteConfigDtoFactory a Moshi parameterized Type built from
 * RecommendSearchCellTypeDto as raw type and String as argument.
 */
package com.lornera.wadiz.network.remoteconfig

import com.squareup.moshi.Types

class RecommendSearchCellTypeDtoFactory : BaseRemoteConfigDtoFactory<RecommendSearchCellTypeDto>(
    Types.newParameterizedType(
        RecommendSearchCellTypeDto::class.java, String::class.java))
