/*
 * Collects indices from a flow. Each one is stored with setRightIndex, and then an animated list
 * scroll is launched in the given scope.
 */
package com.lornera.wadiz.view.category

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class IndexCollector(
    private val scope: CoroutineScope,
    private val rightIndex: MutableState<Int>,
    private val state: LazyListState,
) : FlowCollector<Int> {
    override suspend fun emit(index: Int) {
        rightIndex.setRightIndex(index)
        scope.launch {
            // Moving back by half the visible item count puts the index about mid-screen: index 10
            // with 6 visible items scrolls to 7. Small indices stop at 0. The scroll is launched,
            // so emit does not wait for the animation.
            state.animateScrollToItem((index - state.layoutInfo.visibleItemsInfo.size / 2).coerceAtLeast(0))
        }
    }
}
