package com.lornera.wadiz.network.remoteconfig

import com.squareup.moshi.Types

/**
 * Binds the base remote-config factory to SearchMainSectionOrderDto for both Types.newParameterizedType arguments.
 */
class SearchMainSectionOrderDtoFactory :
    BaseRemoteConfigDtoFactory<SearchMainSectionOrderDto>(
        Types.newParameterizedType(
            SearchMainSectionOrderDto::class.java,
            SearchMainSectionOrderDto::class.java
        )
    )
