/*
 * Models one category entry that a list adapter can diff and that can be passed around as
 * Serializable.
 */
package app.category2

import app.ui.base.DiffableItem
import java.io.Serializable

class CategoryItem(
    val index: Int? = null,
    val name: String? = null,
    val code: String?,
    private val icon : String? = null,
    private val description: String? = null,
    private val collectionName: String? = null,
    override val viewType: Int = 0
) : DiffableItem<Int>, Serializable {
    /**
     * The numeric code is the diff key: "12" gives 12, while a null or non-numeric code such as
     * "ab" gives 0, so all such items share one key.
     */
    override fun diff(): Int {
        return code?.toIntOrNull() ?: 0
    }
}
