/*
 * One numbered page of ranking entries, with optional impression traces and shared paging and
 * promotion constants.
 */
package com.lornera.wadiz.model.home

import com.lornera.wadiz.analytics.TraceModel

data class RankingPage(
    val pageNumber: Int,
    val ranking: List<RankingModel>,
    val impressionTraceModels: List<TraceModel>? = null
) {
    companion object {
        const val CHUNK_SIZE = 4
        const val PROMOTION_POSITION_MMCBR = "MMCBR"
    }
}
