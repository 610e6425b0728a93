package video.recommend

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Each column's left and right insets sum to the same total, so all items get equal width. With
 * space = 12 and 2 columns, the inner edges get 6 each, a 12 gap. With 3 columns the outer columns
 * get 8 inward and the middle 4 each side, gaps of 12.
 */
class SpacingItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        val layoutManager = parent.layoutManager as? StaggeredGridLayoutManager
        val spanCount = layoutManager?.spanCount ?: 1

        // This unchecked cast throws unless the item uses staggered grid layout params.
        val lp = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
        val spanIndex = lp.spanIndex

        // 하단 간격
        outRect.bottom = space

        if (spanCount > 1) {
            when (spanIndex) {
                0 -> {
                    // 첫 번째 열
                    outRect.left = 0
                    outRect.right = space - space / spanCount
                }

                spanCount - 1 -> {
                    // 마지막 열
                    outRect.left = space - space / spanCount
                    outRect.right = 0
                }

                else -> {
                    // 중간 열들
                    outRect.left = spanIndex * space / spanCount
                    outRect.right = space - (spanIndex + 1) * space / spanCount
                }
            }
        }
    }
}
