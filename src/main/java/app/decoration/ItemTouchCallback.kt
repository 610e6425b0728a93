/*
 * Lets the user reorder rows by long-press dragging them up or down, forwarding each move to the
 * ItemMoveListener. It also tells the dragged holder when it is picked up and when it is released.
 * Swipe directions are declared, but swiping is disabled, so onSwiped is never needed. Every
 * holder handled here must implement SelectionListener, since both selection callbacks cast to it.
 */
package app.decoration

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.reorder.ItemMoveListener
import app.reorder.SelectionListener

class ItemTouchCallback(private val adapter: ItemMoveListener) : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val drag: Int = ItemTouchHelper.UP + ItemTouchHelper.DOWN
        val swipe: Int = ItemTouchHelper.START + ItemTouchHelper.END
        return makeMovementFlags(drag, swipe)
    }

    override fun isLongPressDragEnabled(): Boolean = true

    override fun isItemViewSwipeEnabled(): Boolean = false

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        // Dragging over a row of a different view type is refused, so moves stay within the same
        // kind of row.
        if (viewHolder.itemViewType!= target.itemViewType) return false
        // Returning true tells ItemTouchHelper that the move was accepted.
        adapter.onItemMoved(viewHolder.adapterPosition, target.adapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // A drag start arrives with a holder. The idle call, whose holder can be null, is skipped
        // before the cast.
        if (actionState!= ItemTouchHelper.ACTION_STATE_IDLE) {
            (viewHolder as SelectionListener).onSelectionChanged()
        }
        super.onSelectedChanged(viewHolder, actionState)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        // After the base class resets the view's state, the holder is told its selection has
        // ended.
        super.clearView(recyclerView, viewHolder)
        (viewHolder as SelectionListener).onSelectionCleared()
    }
}
