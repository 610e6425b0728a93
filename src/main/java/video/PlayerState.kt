package video

/**
 * State of the embedded YouTube player. The order is read: READY and above can play a video at an
 * index, and a state after UNSTARTED counts as started.
 */
enum class PlayerState {
    INIT,
    READY,
    UNSTARTED,
    PLAYING,
    USER_PAUSED,
    ERROR,
}
