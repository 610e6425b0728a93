/*
 * Makes a list look endless by reporting Int.MAX_VALUE items once it holds two or more, and
 * mapping every position back with modulo.
 */
package app.ui.base

import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModel

class LoopingAdapter<T : DiffableItem<*>>(
    override val residMap: Map<Int, Int>,
    override var viewModel: ViewModel?,
) : BindingListAdapter<T>(residMap = residMap, viewModel = viewModel) {
    constructor(
        @LayoutRes resid: Int,
        viewModel: ViewModel?,
    ) : this(residMap = mapOf(0 to resid), viewModel = viewModel)

    val realItemCount: Int
        get() = currentList.size

    override fun getItemCount(): Int =
        when {
            realItemCount == 0 -> 0
            realItemCount == 1 -> 1
            else -> Int.MAX_VALUE
        }

    /**
     * For example, with 3 items position 7 shows item 7 % 3 = 1; an empty list reports 0 items, so
     * no position is requested.
     */
    override fun getItemViewType(position: Int): Int =
        super.getItemViewType(position % realItemCount)

    override fun getItem(position: Int): T {
        return super.getItem(position % realItemCount)
    }
}
