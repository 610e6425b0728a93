package fab

/**
 * A list screen that shows and hides its floating buttons as the list scrolls: hidden while
 * scrolling down (all of them, or only the main one), shown again on scrolling up.
 */
interface FabInterfaceProvider {
    fun setHeaderVisibility(hideAll: Boolean)
    fun setTabVisibility(showAll: Boolean)
}
