/*
 * Decodes remote config JSON into an EventCollectionUrlsConfig; being internal, it is usable only
 * inside this module.
 */
package com.lornera.wadiz.network.remoteconfig

import com.squareup.moshi.Types

internal class EventCollectionUrlsConfigFactory : BaseRemoteConfigDtoFactory<EventCollectionUrlsConfig>(
    Types.newParameterizedType(
        EventCollectionUrlsConfig::class.java,
        EventCollectionUrlsConfig::class.java,
    )
)
