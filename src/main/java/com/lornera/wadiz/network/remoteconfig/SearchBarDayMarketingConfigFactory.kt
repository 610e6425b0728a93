package com.lornera.wadiz.network.remoteconfig

import Ic.w_2

/**
 * Unlike the sibling factories here, the second w_2.j argument is String rather than the config
 * class.
 */
class SearchBarDayMarketingConfigFactory :
    BaseRemoteConfigDtoFactory<SearchBarDayMarketingConfig>(
        w_2.j(
            SearchBarDayMarketingConfig::class.java,
            String::class.java
        )
    )
