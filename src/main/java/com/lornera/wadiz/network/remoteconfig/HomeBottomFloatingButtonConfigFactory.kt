/*
 * Passes the base factory a Moshi parameterized type of HomeBottomFloatingButtonConfig, with that
 * same class as its type argument.
 */
package com.lornera.wadiz.network.remoteconfig

import com.squareup.moshi.Types

class HomeBottomFloatingButtonConfigFactory : BaseRemoteConfigDtoFactory<HomeBottomFloatingButtonConfig>(
    Types.newParameterizedType(
        HomeBottomFloatingButtonConfig::class.java,
        HomeBottomFloatingButtonConfig::class.java
    )
)
