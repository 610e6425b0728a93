/*
 * Gives BaseRemoteConfigDtoFactory a Moshi parameterized type with RecentConfigDto as the raw type
 * and String as its argument.
 */
package com.lornera.wadiz.network.remoteconfig

import com.squareup.moshi.Types

class RecentConfigDtoFactory : BaseRemoteConfigDtoFactory<RecentConfigDto>(
    Types.newParameterizedType(
        RecentConfigDto::class.java,
        String::class.java
    )
)
