/*
 * Maps an index to mapper(items[index]); an index outside the list throws from the lookup.
 */
package com.lornera.wadiz.view.category

class IndexedItemMapper(
    private val mapper: Function1<Any, Any>,
    private val items: List<Any>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = mapper(items[index])
}
