/*
 * Passes the base factory a Moshi parameterized type of ShareScreenshotDto with a String argument.
 */
package com.lornera.wadiz.network.remoteconfig

import com.squareup.moshi.Types

class HomeShareScreenshotDtoFactory : BaseRemoteConfigDtoFactory<ShareScreenshotDto>(
    Types.newParameterizedType(
        ShareScreenshotDto::class.java,
        String::class.java
    )
)
