/*
 * Binds AppVersionControlDto to BaseRemoteConfigDtoFactory through a Moshi parameterized type that
 * names the DTO as both raw type and argument.
 */
package com.lornera.wadiz.network.remoteconfig

import com.squareup.moshi.Types

class AppVersionControlConfigDtoFactory :
    BaseRemoteConfigDtoFactory<AppVersionControlDto>(
        type = Types.newParameterizedType(
            AppVersionControlDto::class.java,
            AppVersionControlDto::class.java
        )
    )
