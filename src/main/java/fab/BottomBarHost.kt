package fab

/**
 * A host with a bottom bar that a scrolling list hides and shows: hidden true hides it, false
 * (the default) shows it.
 */
interface BottomBarHost {
    fun setBottomBarVisible(hidden: Boolean = false)
}
