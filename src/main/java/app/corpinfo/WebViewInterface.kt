/*
 * Web view controls: closing, opening or loading pages, and a title chooser that takes a subject
 * for the selection.
 */
package app.corpinfo

import io.reactivex.rxjava3.subjects.PublishSubject


interface WebViewInterface {
    fun close()

    fun openPage(url: String, title: String)

    fun loadUrl(url: String)

    fun showTitleChooser(
        titles: List<String>,
        selectedIndex: Int,
        afterSelectedSubject: PublishSubject<String>
    )
}
