/*
 * Lists four intro view kinds, and each one's diff key is its ordinal.
 */
package com.lornera.wadiz.view.intro

import app.ui.base.DiffableItem

enum class IntroViewType : DiffableItem<Int> {

    WaAI, Feed, Wish, Plus
    ;
    companion object {
        private val list = values()
        /**
         * Returns null for an ordinal outside 0..3 instead of throwing.
         */
        fun fromOrdinal(ordinal: Int) = list.getOrNull(ordinal)
    }

    override fun diff(): Int {
        return ordinal
    }

    override var viewType: Int = -1
}
