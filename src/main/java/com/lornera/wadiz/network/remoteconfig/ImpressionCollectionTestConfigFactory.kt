/*
 * Passes the base factory a Moshi parameterized type of ImpressionCollectionTestConfig, with that
 * same class as its type argument.
 */
package com.lornera.wadiz.network.remoteconfig

import com.squareup.moshi.Types

class ImpressionCollectionTestConfigFactory : BaseRemoteConfigDtoFactory<ImpressionCollectionTestConfig>(
    Types.newParameterizedType(
        ImpressionCollectionTestConfig::class.java,
        ImpressionCollectionTestConfig::class.java,
    )
)
