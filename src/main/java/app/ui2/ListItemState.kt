/*
 * Contract for a list item: observable priority, order and selection, a visibility flag, a string
 * callback, and click, long-click and dismiss handlers.
 */
package app.ui2

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt

interface ListItemState {
    val priority: ObservableInt
    val callback: (String) -> Unit
    val selected: ObservableBoolean
    val isVisible: Boolean

    val order: ObservableInt

    fun onItemClick()
    fun onItemLongClick()
    fun onDismiss()

}
