/*
 * Implements LinkContract by forwarding both calls to the injected Usecase.
 */
package app.browser

import androidx.annotation.StringRes

class LinkRouter(
    private val usecase: LinkContract.Usecase
) : LinkContract{

    override fun openLink(url: String, title: String?) {
        // A null title is passed on as an empty string.
        usecase.openWithTitle(url, title ?: "")
    }

    override fun openLinkWithTitleRes(url: String, @StringRes titleRes: Int) {
        usecase.openWithTitleRes(url, titleRes)
    }
}
