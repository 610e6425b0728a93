/*
 * Holds a single state string as an immutable value, with no check on which values it may take.
 */
package com.lornera.wadiz.network.remoteconfig

data class WaditagGa4TestConfig(
    val state: String
)
