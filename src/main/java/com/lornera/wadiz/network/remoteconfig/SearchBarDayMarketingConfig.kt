/*
 * Remote-config switch with a URL, defaulting to off and an empty url.
 */
package com.lornera.wadiz.network.remoteconfig

data class SearchBarDayMarketingConfig(
    val isOn: Boolean = false,
    val url: String = ""
)
