/*
 * Declares opening a URL with a plain or string-resource title, plus a nested Usecase with
 * matching operations.
 */
package app.browser

import androidx.annotation.StringRes

interface LinkContract {

    fun openLink(url: String, title: String?)
    fun openLinkWithTitleRes(url: String, @StringRes titleRes: Int)

    interface Usecase {
        fun openWithTitleRes(url: String, @StringRes titleRes: Int)
        fun openWithTitle(url: String, title: String?)
    }

}
