/*
 * Gives BaseRemoteConfigDtoFactory a Moshi parameterized type that uses QuickMenuConfigDto as both
 * raw and argument type.
 */
package com.lornera.wadiz.network.remoteconfig

import com.squareup.moshi.Types

class QuickMenuConfigDtoFactory : BaseRemoteConfigDtoFactory<QuickMenuConfigDto>(
    Types.newParameterizedType(QuickMenuConfigDto::class.java, QuickMenuConfigDto::class.java)
)
