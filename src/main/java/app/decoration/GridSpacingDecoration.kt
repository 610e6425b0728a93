/*
 * Splits the horizontal spacing across the columns of a grid with spanCount columns and adds
 * vertical spacing between rows. With includeEdge, spacing is also added around the outer edges.
 */
package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration(private val spanCount: Int, private val hSpacing: Int, private val vSpacing: Int, private val includeEdge: Boolean) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view) // item position
        // The column is position modulo spanCount, which holds only when each item fills exactly
        // one span.
        val column: Int = spanCount.let { position.rem(it) } // item column
        // This is integer division: hSpacing 10 with spanCount 3 gives 3, so the per-column shares
        // drop the remainder.
        val newHorizontalSpacing: Int = hSpacing / spanCount

        if (includeEdge) {
            // For example, with spanCount 2 and hSpacing 20, column 0 gets left 20 and right 10,
            // and column 1 gets left 10 and right 20. Both outer edges are 20 and the gap between
            // columns is 20.
            outRect.left = hSpacing - column * newHorizontalSpacing
            outRect.right = (column + 1) * newHorizontalSpacing

            if (position < spanCount) { // top edge
                outRect.top = vSpacing
            }
            outRect.bottom = vSpacing // item bottom
        } else {
            // Without edges, using the same numbers, column 0 gets left 0 and right 10, and column
            // 1 gets left 10 and right 0.
            outRect.left = column * newHorizontalSpacing
            outRect.right = hSpacing - (column + 1) * newHorizontalSpacing
            // Only rows after the first get top spacing, so the grid's top edge stays flush.
            if (position >= spanCount) {
                outRect.top = vSpacing // item top
            }
        }
    }
}
