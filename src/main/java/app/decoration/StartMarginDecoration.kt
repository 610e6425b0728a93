/*
 * Puts margin to the left of every item except the first, so gaps appear only between items.
 */
package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class StartMarginDecoration(private val margin: Int) : ItemDecorationBase() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (isFirstItem(parent, view).not()) {
            outRect.left = margin
        }
    }
}
