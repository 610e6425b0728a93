package fab

/**
 * A screen that hides or shows its floating buttons and bars when asked
 * (ReuseWebViewContainerFragment). hideAll / showAll also take the bars along with the buttons.
 */
interface FabVisibility {
    fun hideFabs(hideAll: Boolean)
    fun showFabs(showAll: Boolean)
}
