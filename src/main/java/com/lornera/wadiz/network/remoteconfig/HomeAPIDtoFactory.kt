/*
 * Passes the base factory a Moshi parameterized type of HomeAPIDto with a String argument.
 */
package com.lornera.wadiz.network.remoteconfig

import com.squareup.moshi.Types

class HomeAPIDtoFactory : BaseRemoteConfigDtoFactory<HomeAPIDto>(
    Types.newParameterizedType(
        HomeAPIDto::class.java,
        String::class.java
    )
)
