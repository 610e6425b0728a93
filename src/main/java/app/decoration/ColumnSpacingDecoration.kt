/*
 * Spaces items along a row: start goes before the first item, mid after every item, and end after
 * the last item in place of mid.
 */
package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ColumnSpacingDecoration(private val start: Int, private val mid: Int, private val end: Int) : ItemDecorationBase() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (isFirstItem(parent, view)) {
            outRect.left = start
        }
        // For example, with 3 items the right offsets are mid, mid, end.
        outRect.right = if (isLastItem(parent, view)) end else mid
    }
}
