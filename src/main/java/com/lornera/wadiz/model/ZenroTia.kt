/*
 * Keyword item keyed for diffing by keyword, with a state flow telling whether the keyword is
 * present.
 */
package com.lornera.wadiz.model

import app.ui.base.DiffableItem
import kotlinx.coroutines.flow.MutableStateFlow

open class ZenroTia (
        open val keyword: String,
        open var isKeywordPresent: Boolean
) : DiffableItem<String> {
        /**
         * Seeded once at construction, so later writes to isKeywordPresent do not reach this flow.
         */
        val isZenroTiaFlow: MutableStateFlow<Boolean> = MutableStateFlow(this.isKeywordPresent)

        override fun diff(): String {
                return keyword
        }

        override val viewType: Int
                get() = 0
}
