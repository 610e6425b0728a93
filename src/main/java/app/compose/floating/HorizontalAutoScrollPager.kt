/*
 * Shows a horizontal pager over a list and, while it is visible enough, moves it forward one page
 * per interval. The pager's layout callback stores its coordinates and a visibility flag. That
 * flag is a key of the launched effect, so a change to it cancels and restarts the scrolling loop.
 * An empty list renders nothing and starts no loop.
 */
package app.compose.floating

import android.graphics.Rect
import android.view.View
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ext.sizeWeight
import app.ext.safeRemainder
import kotlinx.coroutines.delay
import kotlin.math.min

/**
 * HorizontalAutoScrollPager — 一个支持循环显示 + 自动滚动 + 部分可见检测的 Pager 组件
 *
 * 功能：
 * 1. 循环显示（页面索引按数据源大小取余）
 * 2. 自动滚动（Auto scroll）
 * 3. 可见比例达到 10% 时才自动滚动（Visibility-based auto scroll）
 *
 * 数据源为空时不显示 Pager，也不自动滚动。
 *
 * @param modifier 外层修饰符
 * @param items 数据源列表
 * @param pagerState PagerState，默认由 rememberPagerState 创建
 * @param contentPadding 内容内边距
 * @param pageSize 页面尺寸
 * @param pageSpacing 页面间距
 * @param userScrollEnabled 是否允许用户手动滑动
 * @param autoScrollInterval 自动滚动间隔，毫秒
 * @param content 页面内容 Composable
 */
@Composable
fun <T> HorizontalAutoScrollPager(
    modifier: Modifier = Modifier,
    items: List<T>,
    pagerState: PagerState = rememberPagerState { items.sizeWeight() },
    contentPadding: PaddingValues = PaddingValues(0.dp),
    pageSize: PageSize = PageSize.Fill,
    pageSpacing: Dp = 0.dp,
    userScrollEnabled: Boolean = true,
    autoScrollInterval: Long = 3000,
    content: @Composable (T, Int) -> Unit,
) {
    val localView = LocalView.current
    // Remembered per host view, so a new view starts with the flag false until the next layout
    // pass.
    val visibleFlag = remember(localView) { mutableStateOf(false) }
    val itemCount = items.size
    // Written by the layout callback and read by the loop; it is null until the first layout pass.
    val coordinates = remember { mutableStateOf<LayoutCoordinates?>(null) }
    val isVisible by visibleFlag
    val coordinateState by coordinates

    // Restarts whenever the list, the state object or visibility changes, which cancels any
    // running loop and its pending delay.
    LaunchedEffect(key1 = items,key2 = pagerState,key3 = isVisible){
        if (items.isEmpty()) return@LaunchedEffect

        // When hidden, the effect simply ends; a later layout pass that sets the flag true
        // launches it again.
        if (!isVisible) return@LaunchedEffect
        delay(autoScrollInterval)
        while (true) {
            // Reading the delegated state inside the loop returns the latest coordinates on each
            // tick.
            val coord = coordinateState
            val rect = Rect()
            val viewportVisible = isMostlyVisible(coord, rect, localView)
            // Skips the tick while a drag or animation is running or the pager is under the
            // threshold, but the loop keeps going.
            if (!pagerState.isScrollInProgress && viewportVisible) {
                val nextPage = pagerState.currentPage + 1
                // Suspends until the animation ends, so the next delay is counted from then.
                pagerState.animateScrollToPage(nextPage)
            }
            if (!isVisible) break
            delay(autoScrollInterval)
        }
    }
    if (items.isNotEmpty()) {
        HorizontalPager(
            state = pagerState,
            modifier = modifier.onGloballyPositioned { coords ->
                coordinates.value = coords
                // Recomputed on every layout position change; this is the value the effect uses as
                // a key.
                visibleFlag.value = isMostlyVisible(coords, Rect(), localView)
            },
            contentPadding = contentPadding,
            pageSize = pageSize,
            pageSpacing = pageSpacing,
            userScrollEnabled = userScrollEnabled,
        ) { page ->
            content(
                items[page.safeRemainder(itemCount)],
                page,
            )
        }
    }
}

/** 当前可见部分达到 10% 才视为有效可见 */
private fun isMostlyVisible(layout: LayoutCoordinates?, parentRect: Rect, view: View): Boolean {
    if (layout == null) return false
    val bounds = layout.boundsInWindow()
    val visible = view.getGlobalVisibleRect(parentRect)
    // Takes the smaller of two areas: if the host view's visible rect is 1080×30 (32,400) and the
    // pager's window bounds are 1000×400 (400,000), the result is 32,400.
    val visibleArea = min(parentRect.height().toDouble() * parentRect.width(), bounds.width.toDouble() * bounds.height)
    val total = layout.size.width.toDouble() * layout.size.height
    // With a 1000×400 layout, 32,400 / 400,000 × 100 gives 8.1, which is below 10, so the pager
    // counts as not visible.
    val visibilityPercent = visibleArea / total * 100
    return visible && visibilityPercent >= 10.0
}
