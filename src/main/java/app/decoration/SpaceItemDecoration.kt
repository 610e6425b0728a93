/*
 * Adds vertical space around rows: firstItemTop above the first row and spaceTop above every other
 * row. The last row also gets spaceTop below it, unless it is also the first.
 */
package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpaceItemDecoration(private val spaceTop: Int = 0, private val firstItemTop: Int = 0) : ItemDecorationBase() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Hidden rows get no top offset, so they take up no space above them; their bottom offset
        // is left untouched.
        if (view.visibility == View.GONE) {
            outRect.top = 0
            return
        }

        if (isFirstItem(parent, view)) {
            outRect.top = firstItemTop
        } else {
            outRect.top = spaceTop
            if (isLastItem(parent, view)) {
                outRect.bottom = spaceTop
            }
        }
    }
}
