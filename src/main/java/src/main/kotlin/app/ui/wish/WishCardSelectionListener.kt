package app.ui.wish

import ke.M_2
import ke.y_2

/**
 * Adds composeEnabled and the current selection on top of WishCardActions.
 */
interface WishCardSelectionListener<T> : WishCardActions<T> {
    val composeEnabled: M_2<Boolean>
    val selectedItems: y_2<Set<Any>>
}
