/*
 * Decodes feature control remote config JSON into a FeatureControlsDto using the shared base
 * factory.
 */
package com.lornera.wadiz.network.remoteconfig

import com.squareup.moshi.Types

class FeatureControlsDtoFactory : BaseRemoteConfigDtoFactory<FeatureControlsDto>(
    Types.newParameterizedType(
        FeatureControlsDto::class.java,
        FeatureControlsDto::class.java
    )
)
