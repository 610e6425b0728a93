/*
 * Feeds combinedProjects each combination of selected filter, reload flag and projectFilter
 * output.
 */
package com.lornera.wadiz.view.recent

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter

internal class RecentProjectsObserver(private val model: RecentProjectDialogViewModel) {
    suspend operator fun invoke() {
        runCatching {
            // Nothing is emitted until all three flows emit; blank filters and false flags are
            // dropped, and newer combinations cancel stale handling.
            combine(model.selectedFilter.filter { it.isNotBlank() }, model.reloadFlag.filter { it }, projectFilter(model)).collectLatest(combinedProjects(model))
        }.getOrThrow()

    }
}
