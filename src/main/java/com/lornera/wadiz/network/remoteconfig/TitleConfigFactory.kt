package com.lornera.wadiz.network.remoteconfig

import Ic.w_2

/**
 * List::class.java carries no element type, so TitleConfigDto is passed alongside it.
 */
class TitleConfigFactory : BaseRemoteConfigDtoFactory<List<TitleConfigDto>>(
    w_2.j(
        List::class.java,
        TitleConfigDto::class.java
    )
)
