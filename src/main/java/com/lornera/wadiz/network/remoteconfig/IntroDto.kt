/*
 * Intro settings with a required on flag and a required URL string.
 */
package com.lornera.wadiz.network.remoteconfig

data class IntroDto(
    val isOn: Boolean,
    val url: String,
)
