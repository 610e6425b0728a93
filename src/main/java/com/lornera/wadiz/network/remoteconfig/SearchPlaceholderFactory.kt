/*
 * Passes the base factory a Moshi parameterized type with SearchPlaceholder as its raw type and
 * String as its one type argument.
 */
package com.lornera.wadiz.network.remoteconfig

import com.squareup.moshi.Types

class SearchPlaceholderFactory : BaseRemoteConfigDtoFactory<SearchPlaceholder>(
    Types.newParameterizedType(
        SearchPlaceholder::class.java,
        String::class.java
    )
)
