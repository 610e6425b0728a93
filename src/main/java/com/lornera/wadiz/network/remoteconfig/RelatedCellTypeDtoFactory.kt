/*
 * Gives BaseRemoteConfigDtoFactory a Moshi parameterized Type built from RelatedCellTypeDto as raw
 * type and String as argument.
 */
package com.lornera.wadiz.network.remoteconfig

import com.squareup.moshi.Types

class RelatedCellTypeDtoFactory : BaseRemoteConfigDtoFactory<RelatedCellTypeDto>(
    Types.newParameterizedType(RelatedCellTypeDto::class.java, String::class.java))
