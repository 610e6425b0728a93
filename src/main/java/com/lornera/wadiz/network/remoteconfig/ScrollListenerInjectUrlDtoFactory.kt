package com.lornera.wadiz.network.remoteconfig

import com.squareup.moshi.Types

/**
 * Binds the base remote-config factory to ScrollListenerInjectUrlDto for both Types.newParameterizedType arguments.
 */
class ScrollListenerInjectUrlDtoFactory :
    BaseRemoteConfigDtoFactory<ScrollListenerInjectUrlDto>(
        Types.newParameterizedType(
            ScrollListenerInjectUrlDto::class.java,
            ScrollListenerInjectUrlDto::class.java
        )
    )
