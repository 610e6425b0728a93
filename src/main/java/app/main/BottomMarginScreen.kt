/*
 * Two singleton screen kinds answer MainViewItem's bottom-margin query: FabsShownScreen returns
 * true, and FabsHiddenScreen returns the default false.
 */
package app.main

import com.lornera.wadiz.view.main.MainViewItem

sealed class BottomMarginScreen(
    private val isBottomMarginFABs: Boolean = false,
    private var screenUrl: String = ""
) : MainViewItem {
    override fun hasBottomMargin(): Boolean {
        return isBottomMarginFABs
    }

    object FabsShownScreen : BottomMarginScreen(true)

    object FabsHiddenScreen : BottomMarginScreen()
}
