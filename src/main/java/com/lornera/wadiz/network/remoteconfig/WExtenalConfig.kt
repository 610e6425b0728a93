/*
 * Holds a single integer interval as an immutable value with generated equality.
 */
package com.lornera.wadiz.network.remoteconfig

data class WExtenalConfig(
    val interval: Int
)
