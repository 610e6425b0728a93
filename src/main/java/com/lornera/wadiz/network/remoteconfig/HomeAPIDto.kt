/*
 * Home API settings holding a single required main string.
 */
package com.lornera.wadiz.network.remoteconfig

data class HomeAPIDto(
    val main: String,
)
