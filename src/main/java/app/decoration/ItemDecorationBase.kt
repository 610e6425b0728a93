/*
 * Gives decorations shared checks for whether a view sits at the first or the last adapter
 * position.
 */
package app.decoration

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class ItemDecorationBase : RecyclerView.ItemDecoration() {

    protected fun isFirstItem(parent: RecyclerView, view: View): Boolean = parent.getChildAdapterPosition(view) == 0

    protected fun isLastItem(parent: RecyclerView, view: View): Boolean {
        val position = parent.getChildAdapterPosition(view)
        // With no adapter the count is 0, so the position is compared against -1.
        val item = parent.adapter?.itemCount ?: 0
        return position == item - 1
    }
}
