/*
 * Sealed base for main screens: each subclass object fixes an index, web path, label and
 * bottom-margin flag, and only the deeplink can change afterwards.
 */
package com.lornera.wadiz.view.main

sealed class BaseScreen(
    private val index: Int,
    private val isBottomMarginFABs: Boolean = false,
    private var screenUrl: String,
    private val label: String,
    private var isBadge: Boolean? = null,
    private var badgeColor: String? = null,
    private var deeplinkUrl: String? = null
) : MainViewItem {

    /**
     * Replaces the interface default of false with the constructor flag.
     */
    override fun hasBottomMargin(): Boolean {
        return isBottomMarginFABs
    }
    fun setDeeplinkUrl(deeplinkUrl: String?) {
        this.deeplinkUrl = deeplinkUrl
    }
}
