package app.ui.ext2

import androidx.compose.foundation.pager.PagerState

/**
 * Signed distance from page, for example current 2 with fraction 0.25 and page 1 gives 1.25.
 */
fun PagerState.pageOffset(page: Int): Float {
    return ((this.currentPage - page) + this.currentPageOffsetFraction)
}
