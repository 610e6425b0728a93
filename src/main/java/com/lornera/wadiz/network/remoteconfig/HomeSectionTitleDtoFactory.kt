/*
 * Passes the base factory a Moshi parameterized type of HomeSectionTitleDto with a String
 * argument.
 */
package com.lornera.wadiz.network.remoteconfig

import com.squareup.moshi.Types

class HomeSectionTitleDtoFactory : BaseRemoteConfigDtoFactory<HomeSectionTitleDto>(
    Types.newParameterizedType(
        HomeSectionTitleDto::class.java,
        String::class.java
    )
)
