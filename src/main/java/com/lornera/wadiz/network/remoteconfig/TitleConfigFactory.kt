/*
 * Binds the base remote-config factory to a List of TitleConfigDto.
 */
package com.lornera.wadiz.network.remoteconfig

import com.squareup.moshi.Types

class TitleConfigFactory : BaseRemoteConfigDtoFactory<List<TitleConfigDto>>(
    Types.newParameterizedType(
        List::class.java,
        TitleConfigDto::class.java
    )
)
