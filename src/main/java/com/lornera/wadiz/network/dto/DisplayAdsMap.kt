/*
 * Groups display-ad lists by string key, and defaults to an empty map when none are given.
 */
package com.lornera.wadiz.network.dto

data class DisplayAdsMap(
    val displayAdsMap: Map<String, List<DisplayAd>> = emptyMap()
)
