/*
 * Fetches the item at an index from items and returns transform of it. The index must be within
 * items.
 */
package com.lornera.wadiz.view.category

internal class MappedItemFunction(
    private val transform: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(idx: Int) = transform(items[idx])
}
