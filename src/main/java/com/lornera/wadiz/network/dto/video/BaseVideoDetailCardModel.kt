/*
 * Base for video detail list cards that diff by position and take their view type from a Card
 * ordinal.
 */
package com.lornera.wadiz.network.dto.video

import app.ui.base.DiffableItem

abstract class BaseVideoDetailCardModel : DiffableItem<Int> {
    enum class Card {
        CARD_TYPE_PRODUCT,
        CARD_TYPE_RECOMMEND
    }

    abstract val position: Int
    abstract override val viewType: Int
    override fun diff(): Int = position
}
