/*
 * Cycles a list of items through a vertical pager that advances itself one page at a time. The
 * pager gets a large virtual page count from loopCountFor, and each page is mapped back to an item
 * index with safeRemainder, so the list repeats across pages. A launched effect drives the
 * advancing only while the lifecycle is at least STARTED.
 */
package app.compose.floating

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.repeatOnLifecycle
import app.ext.safeRemainder
import kotlinx.coroutines.delay

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun <T> VerticalAutoScrollPager(
    modifier: Modifier = Modifier,
    items: List<T>,
    pagerState: PagerState = rememberPagerState(pageCount = {
        loopCountFor(items)
    }),
    contentPadding: PaddingValues = PaddingValues(0.dp),
    pageSize: PageSize = PageSize.Fill,
    pageSpacing: Dp = 0.dp,
    userScrollEnabled: Boolean = true,
    autoScrollIntervalMillis: Long = 3000L, // default: 3 seconds
    content: @Composable (T) -> Unit
) {
    val lifecycleOwner = LocalLifecycleOwner.current

    // Keyed on items and autoScrollIntervalMillis, so this restarts when either changes; an empty
    // list does not scroll.
    LaunchedEffect(items, autoScrollIntervalMillis) {
        // 아이템이 없으면 페이저가 진행되지 않는다.
        if (items.isEmpty()) return@LaunchedEffect

        // repeatOnLifecycle cancels the loop when the owner drops below STARTED and reruns the
        // block, initial delay included, when it comes back.
        lifecycleOwner.repeatOnLifecycle(androidx.lifecycle.Lifecycle.State.STARTED) {
            // 자동 스크롤 루프
            delay(autoScrollIntervalMillis)
            while (true) {
                // Steps from the current page, so a manual swipe changes where the next automatic
                // step starts.
                pagerState.animateScrollToPage(pagerState.currentPage + 1)
                delay(autoScrollIntervalMillis)
            }
        }
    }

    // Skipping the pager for an empty list keeps the content lambda from indexing into a list with
    // no items.
    if (items.isNotEmpty()) {
        VerticalPager(
            state = pagerState,
            modifier = modifier,
            contentPadding = contentPadding,
            pageSize = pageSize,
            beyondViewportPageCount = 0,
            pageSpacing = pageSpacing,
            userScrollEnabled = userScrollEnabled,
            reverseLayout = false,
            key = null,
        ) { page ->
            val index = page.safeRemainder(items.size)
            content(items[index])
        }
    }
}

private fun loopCountFor(items: List<*>): Int {
    // 충분히 큰 가상 페이지 수. 아이템 수에 100을 곱하고, 상한을 둔다.
    val desired = items.size * 100
    val cap = 100_000
    // For example, 3 items give 300 pages, while 2,000 items would give 200,000 and are capped to
    // 100,000.
    return desired.coerceAtMost(cap)
}
