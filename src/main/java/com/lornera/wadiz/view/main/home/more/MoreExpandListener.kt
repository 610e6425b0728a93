/*
 * Callback taking a HomeMoreViewModel MoreExpand menu entry.
 */
package com.lornera.wadiz.view.main.home.more

interface MoreExpandListener {
    fun onMoreExpand(menu: HomeMoreViewModel.MoreMenuViewType.MoreExpand)
}
