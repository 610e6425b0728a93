/*
 * An exhibition banner item whose diff key is its id, so banners sharing an id count as one item.
 */
package app.startup

import app.ui.base.DiffableItem

data class StartupExhibitionBanner(
    val id: Long,
    val title: String,
    val imageUrl: String,
    val linkUrl: String,
    override val viewType: Int = 0
) : DiffableItem<Long> {
    companion object {}

    override fun diff(): Long {
        return id
    }
}
