/*
 * Supplies MakerTabType items and their count as a StateFlow. getType returns null for positions
 * outside the list.
 */
package app.reorder

import kotlinx.coroutines.flow.StateFlow

interface ItemTypeSource {
    fun getItems(): List<MakerTabType>

    fun getType(position: Int): MakerTabType? = getItems().getOrNull(position)

    fun getCountFlow(): StateFlow<Int>
}
