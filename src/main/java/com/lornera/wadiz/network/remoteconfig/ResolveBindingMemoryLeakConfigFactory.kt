/*
 * Gives BaseRemoteConfigDtoFactory a Moshi parameterized Type whose raw type and single type
 * argument are both ResolveBindingMemoryLeakConfig.
 */
package com.lornera.wadiz.network.remoteconfig

import com.squareup.moshi.Types

class ResolveBindingMemoryLeakConfigFactory :
    BaseRemoteConfigDtoFactory<ResolveBindingMemoryLeakConfig>(
        Types.newParameterizedType(ResolveBindingMemoryLeakConfig::class.java, ResolveBindingMemoryLeakConfig::class.java)
    )
