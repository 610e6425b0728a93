/*
 * A suspend block that animates the given list back to its first item. The CoroutineScope receiver
 * is unused.
 */
package com.lornera.wadiz.view.category

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

internal class ScrollToStartCoroutine(
    private val state: LazyListState,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.animateScrollToItem(0)
    }
}
