package com.lornera.wadiz.network.remoteconfig

import Ic.w_2

/**
 * Binds the base remote-config factory to SearchTagTitleDto for both w_2.j arguments.
 */
class SearchTagTitleDtoFactory : BaseRemoteConfigDtoFactory<SearchTagTitleDto>(
    w_2.j(
        SearchTagTitleDto::class.java,
        SearchTagTitleDto::class.java
    )
)
