package video

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

/**
 * Player state that outlives the player view: kept by the screen's view model and handed to each
 * YoutubePlayerController built for it, so the position, index and mute choice survive the view.
 */
class PlayerStateHolder {
    val playerState = MutableLiveData(PlayerState.INIT)

    /** The same state, as the layouts read it. */
    val state: LiveData<PlayerState> get() = playerState

    val currentIndex = MutableStateFlow(0)

    /** Only a visible player plays; a hidden one pauses instead. */
    var isVisible = false

    /** Seconds to seek to when the screen resumes; 0 for none. */
    var savedPlayTime = 0.0

    /** Percent played, emitted while playing. */
    val progress = MutableSharedFlow<Int>(extraBufferCapacity = 1)

    private val mutedState = MutableStateFlow(false)
    val muted: StateFlow<Boolean> get() = mutedState

    private var playlist: List<String> = emptyList()
    val videoIds: List<String> get() = playlist

    /** True until the player is READY. */
    fun loadingState(): Flow<Boolean> = playerState.asFlow().map { it.ordinal < PlayerState.READY.ordinal }

    fun setMuted(isMuted: Boolean) {
        mutedState.value = isMuted
    }

    fun setVideoIds(videoIds: List<String>) {
        playlist = videoIds
    }
}
