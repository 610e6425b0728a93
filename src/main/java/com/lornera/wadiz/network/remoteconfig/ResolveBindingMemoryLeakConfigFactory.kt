package com.lornera.wadiz.network.remoteconfig

import json.JsonTypeUtils

/**
 * The parameterized type uses this config class as both raw type and argument.
 */
class ResolveBindingMemoryLeakConfigFactory :
    BaseRemoteConfigDtoFactory<ResolveBindingMemoryLeakConfig>(
        JsonTypeUtils.newParameterizedType(ResolveBindingMemoryLeakConfig::class.java, ResolveBindingMemoryLeakConfig::class.java)
    )
