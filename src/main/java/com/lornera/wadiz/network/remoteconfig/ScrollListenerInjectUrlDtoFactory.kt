package com.lornera.wadiz.network.remoteconfig

import Ic.w_2

/**
 * Binds the base remote-config factory to ScrollListenerInjectUrlDto for both w_2.j arguments.
 */
class ScrollListenerInjectUrlDtoFactory :
    BaseRemoteConfigDtoFactory<ScrollListenerInjectUrlDto>(
        w_2.j(
            ScrollListenerInjectUrlDto::class.java,
            ScrollListenerInjectUrlDto::class.java
        )
    )
