/*
 * The MainNavItem screens; the single object, ComingSoonReward, has index 0 and no bottom margin.
 */
package com.lornera.wadiz.view.main

sealed class MainNavItem(
    index: Int,
    isBottomMarginFABs: Boolean = false,
    screenUrl: String,
    label: String
) : BaseScreen(index, isBottomMarginFABs, screenUrl, label) {
    object ComingSoonReward : MainNavItem(0, false, "/web/wreward/comingsoon", "오픈예정")
}
