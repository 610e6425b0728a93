package app.ui.ext2

import D.B_2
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
fun B_2.getCenterOffset(index: Int): Int? {
    val viewportSize = x().c() + x().e()
    // Null when no entry in x().h() has this index.
    val itemInfo = x().h().find { it.getIndex() == index } ?: return null
    val itemCenterOffset = itemInfo.a() / 2
    // With a viewport sum of 1000 and a() of 200, this gives -(500 - 100) = -400.
    val startOffset = -(viewportSize / 2 - itemCenterOffset)
    return startOffset
}

/**
 * 현재 화면에 완전히 보이는 첫 아이템의 인덱스 찾기
 */
fun B_2.findCenterItemIndex(): Int? {
    val visibleItemsInfo = x().h()
    if (visibleItemsInfo.isEmpty()) return null

    val viewportStart = x().e()
    val viewportEnd = x().c()
    return visibleItemsInfo.firstOrNull { item ->
        val itemStart = item.c()
        val itemEnd = itemStart + item.a()
        // Only entries lying wholly within e()..c() qualify, and the first in list order wins.
        itemStart >= viewportStart && itemEnd <= viewportEnd
    }?.getIndex()
}

/**
 * True only when both s() and t() are zero.
 */
fun B_2.isAtOrigin(): Boolean =
    s() == 0 && t() == 0

fun B_2.scrollDirectionFlow(): Flow<ScrollDirection> {
    // The baseline is taken when this function is called and is shared by every collector of the
    // returned flow.
    var previousIndex = s()
    var previousOffset = t()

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

private fun B_2.getFirstVisibleIndex() = s()

private fun B_2.getFirstVisibleOffset() = t()

suspend fun B_2.scrollToCenterItem(selectedIndex: Int) {
    // Negative indices are ignored.
    if (selectedIndex < 0) return

    getCenterOffset(selectedIndex)?.let { offset ->
        l(selectedIndex, offset)
        return
    }

    // getCenterOffset only resolves indices found in x().h(), so M runs first and the offset is
    // recomputed; if it is still null, nothing more happens.
    M(selectedIndex, 100)
    getCenterOffset(selectedIndex)?.let { offset ->
        M(selectedIndex, offset)
    }
}
