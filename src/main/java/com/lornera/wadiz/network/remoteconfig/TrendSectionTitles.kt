/*
 * Holds one TrendTitle for each of four trend sections in a single immutable value.
 */
package com.lornera.wadiz.network.remoteconfig

data class TrendSectionTitles(
    val hotTrend: TrendTitle,
    val likeTrend: TrendTitle,
    val supportedTrend: TrendTitle,
    val debutTrend: TrendTitle
)
