/*
 * Forwards the WebView's back, forward and reload states to the fragment's toolbar buttons.
 */
package com.lornera.wadiz.view.main.web

fun updateVisitedHistory(fragment: LinkPageWebFragment, isGoBack: Boolean, isGoForward: Boolean, isReload: Boolean) {
    fragment.updateToolbarButtons(isGoBack, isGoForward, isReload)
}
