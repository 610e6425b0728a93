/*
 * Wraps one review image URL as a list item diffed by that URL.
 */
package com.lornera.wadiz.model.home.feed

import app.ui.base.DiffableItem

data class FeedImage(val imageUrl: String)
    : DiffableItem<String> {
    override fun diff(): String = imageUrl

    override val viewType: Int
        get() = 0

}
