package video

/**
 * Told when the player reports that the video ended.
 */
interface EndedListener {
    fun onEnded()
}
