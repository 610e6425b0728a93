/*
 * Gives BaseRemoteConfigDtoFactory a Moshi parameterized type that uses LottieConfigDto as both
 * raw and argument type.
 */
package com.lornera.wadiz.network.remoteconfig

import com.squareup.moshi.Types

class LottieConfigDtoFactory : BaseRemoteConfigDtoFactory<LottieConfigDto>(
    Types.newParameterizedType(
        LottieConfigDto::class.java,
        LottieConfigDto::class.java
    )
)
