package com.lornera.wadiz.view.main.web

/**
 * The title bar a web page fragment may have: its back, forward and reload buttons follow the
 * WebView's history.
 */
interface TitleBar {
    fun updateButtons(isGoBack: Boolean, isGoForward: Boolean, isReload: Boolean)
}
