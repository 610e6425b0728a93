/*
 * Adds fixed left and right spacing to every row and a top offset to either all rows or only the
 * first. The bottom offset switches to lastBottom on the final adapter position.
 */
package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BoxSpacingDecoration(private val top: Int = 0, private val left: Int = 0, private val right: Int = 0, private val bottom: Int = 0, private val lastBottom: Int = 0, private val ignoreFirst: Boolean = true) : ItemDecorationBase() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // With ignoreFirst true, which is the default, only position 0 gets the top offset; with
        // false, every row gets it.
        if (ignoreFirst.not() || isFirstItem(parent, view)) {
            outRect.top = this.top
        }
        outRect.left = this.left
        outRect.right = this.right
        outRect.bottom = if (isLastPosition(parent, view)) lastBottom else this.bottom
    }

    /**
     * Returns false when no adapter is attached. For example, with 5 items only position 4
     * matches.
     */
    fun isLastPosition(parent: RecyclerView, view: View): Boolean {
        var isLastPosition = false
        parent.adapter?.let {
            val itemCount = it.itemCount
            isLastPosition = parent.getChildAdapterPosition(view) == itemCount - 1
        }
        return isLastPosition
    }
}
