package fab

/**
 * A screen that hosts the floating buttons above its pages (ContentsActivity), which hides or
 * shows them as its pages ask.
 */
interface FabHost {
    fun hideFabs(hideAll: Boolean)
    fun updateFabs(showAll: Boolean = true)
}
