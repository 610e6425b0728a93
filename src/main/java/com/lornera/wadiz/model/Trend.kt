/*
 * Holds one trend section: an optional title with a string-resource fallback, a tooltip flag and
 * toggle, tracing data and its projects.
 */
package com.lornera.wadiz.model

import androidx.annotation.StringRes
import com.lornera.wadiz.analytics.TraceModel
import tooltip.TooltipToggle

data class Trend(
    val title: String? = null,
    @StringRes val defaultTitle: Int,
    val isVisibleTooltip: Boolean,
    val projects: List<ProjectSummaryObservable>,
    val tooltipInterface: TooltipToggle? = null,
    val traceModel: TraceModel,
) {
    /**
     * False when the project list is empty.
     */
    fun hasContents() : Boolean = projects.isNotEmpty()
}
