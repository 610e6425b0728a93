/*
 * Builds the base factory for a list of BadgeConfigDto; MutableList::class.java is java.util.List
 * at runtime, the same class as List.
 */
package com.lornera.wadiz.network.remoteconfig

import com.squareup.moshi.Types

class GNBRemoteConfigDtoFactory : BaseRemoteConfigDtoFactory<List<BadgeConfigDto>>(
    Types.newParameterizedType(
        MutableList::class.java,
        BadgeConfigDto::class.java
    )
)
