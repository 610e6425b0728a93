/*
 * Home section titles; the recommend, early bird and trend parts may each be null.
 */
package com.lornera.wadiz.network.remoteconfig

class HomeSectionTitleDto(
    val recommendSectionTitles: RecommendSectionTitles?,
    val earlyBirdSectionTitles: List<EarlyBirdSectionTitle>?,
    val trendSectionTitles: TrendSectionTitles?,
)
