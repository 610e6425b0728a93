/*
 * Defines the closed set of web store screens, each a singleton that passes its index, relative
 * URL and label to BaseScreen.
 */
package com.lornera.wadiz.view.main

sealed class BaseWebStore(
    index: Int,
    isBottomMarginFABs: Boolean = false,
    screenUrl: String,
    label: String
) : BaseScreen(index, isBottomMarginFABs, screenUrl, label) {
    private var url: String = screenUrl

    companion object {

    }

    object StoreHomeTab : BaseWebStore(0, screenUrl = "/web/store/main", label = "스토어 홈")
}
