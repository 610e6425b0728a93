/*
 * Holds the short-form videos shown under recently viewed projects, with a state flow seeded from
 * the initial list. Every instance returns the same diff key, its class name.
 */
package com.lornera.wadiz.model.recent

import com.lornera.wadiz.network.dto.ShortFormDataResponse
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * 홈 > 최근 본 프로젝트 > 최근 본 비디오
 */
data class RecentVideoModel(
    var shorts: List<ShortFormDataResponse>,
    val shortsStateFlow: MutableStateFlow<List<ShortFormDataResponse>> = MutableStateFlow(shorts),
) : BaseRecentProjectModel(RecentProjectEnum.TYPE_RECENT_VIDEO.ordinal) {

    override fun diff(): String {
        return RecentVideoModel::class.toString()
    }
}
