/*
 * Binds one sort order to a selection callback; select() hands that order to it.
 */
package rewards.header

import com.lornera.wadiz.model.rewards.FilterOrderInterface

class FilterOrderSelectAction(
    private val onSelect: (FilterOrderInterface) -> Unit,
    private val filterOrder: FilterOrderInterface
) {
    fun select() {
        onSelect(filterOrder)
    }
}
