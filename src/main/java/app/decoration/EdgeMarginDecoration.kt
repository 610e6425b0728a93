/*
 * The first item gets first on its left and margin on its right, the last item gets last on its
 * right, and all other items get margin on their right.
 */
package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class EdgeMarginDecoration(private val margin: Int, private val first: Int, private val last: Int) : ItemDecorationBase() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        when {
            // This case is checked first, so in a single-item list that item gets margin on its
            // right rather than last.
            isFirstItem(parent, view) -> {
                outRect.left = first
                outRect.right = margin
            }
            isLastItem(parent, view) -> outRect.right = last
            else -> outRect.right = margin
        }
    }
}
