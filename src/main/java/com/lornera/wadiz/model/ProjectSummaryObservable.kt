/*
 * A lighter project summary whose progress is an ObservableInt, so bound views can follow changes
 * after construction. -1 means no progress, which isExistProgress checks.
 */
package com.lornera.wadiz.model

import androidx.databinding.ObservableInt
import com.lornera.wadiz.analytics.AnalyticsInterface
import com.lornera.wadiz.analytics.ContentsAnalytics

data class ProjectSummaryObservable(
    override val id: Long,
    override val title: String,
    var progress: ObservableInt = ObservableInt(-1),
    override val image: String?,
    override val category: String? = "",
    override val isReward: Boolean,
    val isFunding: Boolean = true
) : BaseProjectModel() {
    /**
     * Starts as a fixed home-curation click event and can be reassigned.
     */
    var analyticsProjectsContentsInterface: AnalyticsInterface =
        ContentsAnalytics("contents_home_click", "click_curation")

    fun isExistProgress(): Boolean =
        progress.get() > -1
}
