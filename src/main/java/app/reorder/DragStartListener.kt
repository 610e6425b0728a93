/*
 * Callback that receives the RecyclerView view holder whose drag is starting.
 */
package app.reorder

import androidx.recyclerview.widget.RecyclerView

interface DragStartListener {
    fun onStartDrag(viewHolder: RecyclerView.ViewHolder)
}
