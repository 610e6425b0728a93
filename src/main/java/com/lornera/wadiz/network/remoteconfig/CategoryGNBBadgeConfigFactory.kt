/*
 * Decodes remote config JSON into a single CategoryGNBBadgeConfig object through the shared base
 * factory.
 */
package com.lornera.wadiz.network.remoteconfig

import com.squareup.moshi.Types

class CategoryGNBBadgeConfigFactory :
    BaseRemoteConfigDtoFactory<CategoryGNBBadgeConfig>(
        Types.newParameterizedType(
            CategoryGNBBadgeConfig::class.java,
            CategoryGNBBadgeConfig::class.java
        ),
    )
