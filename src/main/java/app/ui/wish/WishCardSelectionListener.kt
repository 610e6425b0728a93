/*
 * Extends the wish card actions with a compose flag and a set of selected items.
 */
package app.ui.wish

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow

interface WishCardSelectionListener<T> : WishCardActions<T> {
    val composeEnabled: StateFlow<Boolean>
    val selectedItems: MutableStateFlow<Set<Any>>
}
