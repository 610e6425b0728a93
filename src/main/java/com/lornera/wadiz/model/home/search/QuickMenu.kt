/*
 * Wraps a list of quick menu entries as a home list item whose diff value is its index.
 */
package com.lornera.wadiz.model.home.search

import com.lornera.wadiz.network.dto.home.CardType
import com.lornera.wadiz.network.dto.home.QuickMenuType

data class QuickMenu(
    val list: List<QuickMenuItem>,
    override val index: Int): BaseHomeItem(0, index) {

    /**
     * Returns only index, so the list contents never change this value.
     */
    override fun diff(): Int = index

    companion object {

        /**
         * Returns a QuickMenuType rather than a QuickMenu, holding 31 blank entries and the
         * QUICK_MENU ordinal as viewType.
         */
        fun createMock() =
            QuickMenuType(
                index = 0,
                menus = with(mutableListOf<QuickMenuItem>()) {
                    repeat(31) {
                        add(QuickMenuItem("", "", "", false, ""))
                    }
                    // with returns its last expression, so this hands the filled list to menus.
                    this
                },
                viewType = CardType.QUICK_MENU.ordinal
            )
    }
}
