package app.corpinfo


internal interface WebViewInterface {
    fun close()

    fun openPage(url: String, title: String)

    fun loadUrl(url: String)

    /**
     * Returns nothing, so a chosen title can only come back through afterSelectedSubject.
     */
    fun showTitleChooser(
        titles: List<String>,
        selectedIndex: Int,
        afterSelectedSubject: BehaviorSubject2<String>
    )
}
