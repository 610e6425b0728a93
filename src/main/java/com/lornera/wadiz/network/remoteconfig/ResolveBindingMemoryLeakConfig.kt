/*
 * Holds one nullable enable flag, so an unset value stays distinct from false.
 */
package com.lornera.wadiz.network.remoteconfig

data class ResolveBindingMemoryLeakConfig(
    val enable: Boolean?
)
