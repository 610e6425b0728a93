/*
 * Passes the base factory a Moshi parameterized type of HomeSwipeConfig, with that same class as
 * its argument.
 */
package com.lornera.wadiz.network.remoteconfig

import com.squareup.moshi.Types

class HomeSwipeConfigFactory : BaseRemoteConfigDtoFactory<HomeSwipeConfig>(
    Types.newParameterizedType(
        HomeSwipeConfig::class.java,
        HomeSwipeConfig::class.java
    )
)
