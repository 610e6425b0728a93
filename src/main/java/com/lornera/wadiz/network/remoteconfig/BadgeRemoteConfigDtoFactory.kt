/*
 * Parses remote config JSON shaped as a map from string keys to lists of BadgeConfigDto, and can
 * write it back.
 */
package com.lornera.wadiz.network.remoteconfig

import com.squareup.moshi.Types

class BadgeRemoteConfigDtoFactory :
    BaseRemoteConfigDtoFactory<Map<String, List<BadgeConfigDto>>>(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            Types.newParameterizedType(List::class.java, BadgeConfigDto::class.java),
        ),
    )
