package com.lornera.wadiz.network.remoteconfig

import Ic.w_2

/**
 * Binds the base remote-config factory to SearchMainSectionOrderDto for both w_2.j arguments.
 */
class SearchMainSectionOrderDtoFactory :
    BaseRemoteConfigDtoFactory<SearchMainSectionOrderDto>(
        w_2.j(
            SearchMainSectionOrderDto::class.java,
            SearchMainSectionOrderDto::class.java
        )
    )
