package app.fab

/**
 * A host activity that hides its floating buttons while a list scrolls down and shows them again
 * when it scrolls back (the reward collection list calls it from its scroll listener).
 */
interface FabScrollCallback {
    fun setHidden(isHidden: Boolean)

    fun animateShow(animate: Boolean)
}
