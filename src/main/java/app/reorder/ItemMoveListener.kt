/*
 * Callback that reports an item moving from one position to another.
 */
package app.reorder

interface ItemMoveListener {
    fun onItemMoved(fromPosition: Int, toPosition: Int)
}
