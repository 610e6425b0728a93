/*
 * Wraps showRecentCategorySearch as a plain no-argument composable. It holds the recent-search
 * State, the list state and the event callback. The State object itself is passed on, so
 * showRecentCategorySearch reads the current list.
 */
package com.lornera.wadiz.view.category

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.bridge.BridgeActions
import app.entity.RecentCategorySearchEntity
import androidx.compose.foundation.lazy.LazyListState

internal class HeaderBarContent(
    private val recentSearches: State<List<RecentCategorySearchEntity>>,
    private val listState: LazyListState,
    private val onEvent: (BridgeActions, Any?) -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        showRecentCategorySearch(
            recentSearches = recentSearches,
            listState = listState,
            onEvent = onEvent,
        )
    }
}
