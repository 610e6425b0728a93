/*
 * Carries one Boolean flag, pushSettings, which is true when the constructor is given no value.
 */
package com.lornera.wadiz.network.remoteconfig

data class WebToNativeFeatures(
    val pushSettings: Boolean = true
)
