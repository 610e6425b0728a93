package fab

/**
 * A host whose floating buttons follow a list's scrolling: hidden while the list moves down,
 * shown again when it moves up.
 */
interface FabScrollController {
    fun hideFab(animate: Boolean)

    fun showFab(animate: Boolean)
}
