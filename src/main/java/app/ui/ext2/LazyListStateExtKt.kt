package app.ui.ext2

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlin.math.abs

/**
 * LazyListState의 특정 인덱스 아이템을 중앙에 위치시키기 위한 StartOffset 계산
 * (아이템이 현재 화면에 보이지 않으면 null)
 */
fun LazyListState.getCenterOffset(index: Int): Int? {
    val viewportSize = layoutInfo.viewportEndOffset + layoutInfo.viewportStartOffset
    // Null when no entry in layoutInfo.visibleItemsInfo has this index.
    val itemInfo = layoutInfo.visibleItemsInfo.find { it.index == index } ?: return null
    val itemCenterOffset = itemInfo.size / 2
    // With a viewport sum of 1000 and an item size of 200, this gives -(500 - 100) = -400.
    val startOffset = -(viewportSize / 2 - itemCenterOffset)
    return startOffset
}

/**
 * 현재 화면에 완전히 보이는 첫 아이템의 인덱스 찾기
 */
fun LazyListState.findCenterItemIndex(): Int? {
    val visibleItemsInfo = layoutInfo.visibleItemsInfo
    if (visibleItemsInfo.isEmpty()) return null

    val viewportStart = layoutInfo.viewportStartOffset
    val viewportEnd = layoutInfo.viewportEndOffset
    return visibleItemsInfo.firstOrNull { item ->
        val itemStart = item.offset
        val itemEnd = itemStart + item.size
        // Only entries lying wholly within the viewport qualify, and the first in list order wins.
        itemStart >= viewportStart && itemEnd <= viewportEnd
    }?.index
}

/**
 * True only when the first visible index and its scroll offset are both zero.
 */
fun LazyListState.isAtOrigin(): Boolean =
    firstVisibleItemIndex == 0 && firstVisibleItemScrollOffset == 0

fun LazyListState.scrollDirectionFlow(): Flow<ScrollDirection> {
    // The baseline is taken when this function is called and is shared by every collector of the
    // returned flow.
    var previousIndex = firstVisibleItemIndex
    var previousOffset = firstVisibleItemScrollOffset

    return combine(
        snapshotFlow { getFirstVisibleIndex() },
        snapshotFlow { getFirstVisibleOffset() },
    ) { currentIndex, currentOffset ->
        val isScrollingDown = when {
            // A change of index decides direction on its own, whatever the offset.
            currentIndex > previousIndex -> true
            currentIndex < previousIndex -> false
            else -> currentOffset > previousOffset
        }

        // 변화량이 너무 작은 경우는 무시 (20px)
        if (currentIndex == previousIndex && abs(currentOffset - previousOffset) <= 20) {
            // The baseline is left unchanged here, so small moves add up until they pass 20.
            null
        } else {
            // 현재 값을 이전 값으로 업데이트
            previousIndex = currentIndex
            previousOffset = currentOffset
            isScrollingDown
        }
    }.filterNotNull().map {
        if (it) ScrollDirection.SCROLL_DOWN else ScrollDirection.SCROLL_UP
    }
}

private fun LazyListState.getFirstVisibleIndex() = firstVisibleItemIndex

private fun LazyListState.getFirstVisibleOffset() = firstVisibleItemScrollOffset

suspend fun LazyListState.scrollToCenterItem(selectedIndex: Int) {
    // Negative indices are ignored.
    if (selectedIndex < 0) return

    getCenterOffset(selectedIndex)?.let { offset ->
        animateScrollToItem(selectedIndex, offset)
        return
    }

    // getCenterOffset only resolves indices found in layoutInfo.visibleItemsInfo, so M runs first and the offset is
    // recomputed; if it is still null, nothing more happens.
    scrollToItem(selectedIndex, 100)
    getCenterOffset(selectedIndex)?.let { offset ->
        scrollToItem(selectedIndex, offset)
    }
}
