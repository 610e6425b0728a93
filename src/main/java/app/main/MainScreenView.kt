/*
 * View contract for refreshing or hiding the main screen and for opening login or join with an
 * optional URL.
 */
package app.main

import app.view.BaseView

interface MainScreenView :
    BaseView {
    fun refreshScreen()
    fun hideScreen()
    fun openLogin(openUrl: String?)
    fun openJoin(url: String?)
}
