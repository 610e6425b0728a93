package com.lornera.wadiz.network.remoteconfig

import com.squareup.moshi.Types

/**
 * Unlike the sibling factories here, the second Types.newParameterizedType argument is String rather than the config
 * class.
 */
class SearchBarDayMarketingConfigFactory :
    BaseRemoteConfigDtoFactory<SearchBarDayMarketingConfig>(
        Types.newParameterizedType(
            SearchBarDayMarketingConfig::class.java,
            String::class.java
        )
    )
