/*
 * Groups one RecommendTabTitle per recommend section; all six fields are nullable, so callers must
 * handle any absent title.
 */
package com.lornera.wadiz.network.remoteconfig

data class RecommendSectionTitles(
    val personalFunding: RecommendTabTitle?,

    val storeRecommend: RecommendTabTitle?,

    val ranking: RecommendTabTitle?,

    val recent: RecommendTabTitle?,

    val personalLike: RecommendTabTitle?,

    val social: RecommendTabTitle?
)
