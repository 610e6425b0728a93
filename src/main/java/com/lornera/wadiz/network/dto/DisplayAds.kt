/*
 * Wraps a list of display ads as one object, without filtering out invalid ones.
 */
package com.lornera.wadiz.network.dto

data class DisplayAds(
    val displayAds: List<DisplayAd>
)
