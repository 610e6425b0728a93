/*
 * Gives every item the same top, bottom and right offsets, and gives only the first item a left
 * offset.
 */
package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PaddingItemDecoration(private val top: Int, private val bottom: Int, private val first: Int, private val end: Int) : ItemDecorationBase() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // All other items keep a left offset of 0.
        if (isFirstItem(parent, view)) {
            outRect.left = first
        }
        outRect.top = this.top
        outRect.bottom = this.bottom
        outRect.right = this.end
    }
}
