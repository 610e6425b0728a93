/*
 * Callback that receives the position of an item that has been dismissed.
 */
package app.reorder

interface ItemDismissListener {
    fun onItemDismissed(position: Int)
}
