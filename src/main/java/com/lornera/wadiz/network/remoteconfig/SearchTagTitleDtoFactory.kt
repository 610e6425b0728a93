package com.lornera.wadiz.network.remoteconfig

import com.squareup.moshi.Types

/**
 * Binds the base remote-config factory to SearchTagTitleDto for both Types.newParameterizedType arguments.
 */
class SearchTagTitleDtoFactory : BaseRemoteConfigDtoFactory<SearchTagTitleDto>(
    Types.newParameterizedType(
        SearchTagTitleDto::class.java,
        SearchTagTitleDto::class.java
    )
)
