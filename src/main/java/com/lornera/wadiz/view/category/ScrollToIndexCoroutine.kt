/*
 * A suspend block that jumps the list to the index held in rightIndex, without animation.
 * getRightIndex is read when the block runs, not when it is built. The CoroutineScope receiver is
 * unused.
 */
package com.lornera.wadiz.view.category

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class ScrollToIndexCoroutine(
    private val state: LazyListState,
    private val rightIndex: MutableState<Int>,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.scrollToItem(rightIndex.getRightIndex())
    }
}
