package video

/**
 * Playback callbacks of YoutubePlayerController; a listener overrides the ones it needs.
 */
interface PlayerListener {
    fun onPlay() {}

    fun onPause() {}

    /** Every poll while playing: percent played, current time and duration in seconds. */
    fun onProgress(progressPercent: Int, currentPlayTime: Float, duration: Float) {}

    /** Once per playback at 0, 40 and 80 percent of the video at [playIndex]. */
    fun onMilestone(playIndex: Int, progressPercent: Int) {}

    /** A looping player went back to the start of the video at [playIndex]. */
    fun onRepeat(playIndex: Int) {}

    /** A non-looping player reached the end of the playlist. */
    fun onPlaylistEnd() {}
}
