/*
 * Decodes a remote config JSON object into a plain map from string keys to string values.
 */
package com.lornera.wadiz.network.remoteconfig

import com.squareup.moshi.Types

class CategoryMapConfigFactory :
    BaseRemoteConfigDtoFactory<Map<String, String>>(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            String::class.java,
        ),
    )
