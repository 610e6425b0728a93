/*
 * Binds an index to a callback, giving a no-argument handler that reports that index.
 */
package com.lornera.wadiz.view.category

internal class IndexClickAction(
    private val onClick: (Int) -> Unit,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        onClick(index)
    }
}
