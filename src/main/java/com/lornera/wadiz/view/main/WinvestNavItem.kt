/*
 * Winvest tab screens as BaseScreen objects with fixed indexes 1, 2, 3 and 5 and paths under
 * /web/winvest; none has a bottom margin.
 */
package com.lornera.wadiz.view.main

sealed class WinvestNavItem(
    index: Int,
    isBottomMarginFABs: Boolean = false,
    screenUrl: String,
    label: String
) : BaseScreen(index, isBottomMarginFABs, screenUrl, label) {
    object StartupTab : WinvestNavItem(1, false, "/web/winvest/startup", "스타트업")
    object CultureTab : WinvestNavItem(2, false, "/web/winvest/culture", "문화콘텐츠")
    object BondTab : WinvestNavItem(3, false, "/web/winvest/bond", "채권")
    /**
     * Index 5 follows 3 directly, so these indexes are not contiguous.
     */
    object ComingSoonWinvestTab :
        WinvestNavItem(5, false, "/web/winvest/comingsoon", "오픈예정")
    companion object {
    }
}
