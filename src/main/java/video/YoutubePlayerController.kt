/*
 * Controls a YouTube player running inside a WebView: commands go out as JavaScript strings
 * through evaluateJavascript, and player events come back through a bridge object registered as a
 * JavaScript interface. Player state, current index, mute flag, visibility and saved play time
 * live in the shared PlayerStateHolder, which both directions read and write. A lifecycle observer
 * saves the position on stop, seeks back and resumes on resume when visible, and on destroy
 * detaches the bridge and destroys the view. While a video plays, a polling coroutine reports
 * progress and milestones, and handles looping or the end of the video.
 */
package video

import android.webkit.JavascriptInterface
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import timber.log.Timber
import com.lornera.wadiz.view.video.YoutubeShortsWebView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import java.lang.ref.WeakReference
import kotlin.coroutines.resume

/**
 * The WebView is held weakly, so every command goes through findWebView and does nothing once the
 * view is gone. Construction registers the observer and the bridge at once, so the view must
 * already be set when this is built.
 */
class YoutubePlayerController(
    private val youtubeShortsWebView: WeakReference<YoutubeShortsWebView>,
    private val lifecycleOwner: LifecycleOwner,
    private val bottomMargin: Int,
    private val isLoopPlay: Boolean,
    private val isInitAutoPlay: Boolean = true,
    private val stateProvider: PlayerStateHolder
) {
    companion object

    // 생명주기 관찰자
    private val parentLifeCycleObserver = object : DefaultLifecycleObserver {
        // If the view has already been collected, nothing is torn down here.
        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            findWebView()?.let { view ->
                view.removeJavascriptInterface("WadizShortForm")
                view.destroyWebView()
            }
        }

        // A positive saved time is used once: it seeks, then resets to 0.0 so a later resume
        // without a new stop does not seek again. For example, a stop at 12.5 s saves 12.5, and
        // the next resume seeks to 12.5 and clears it. Here 0.0 means nothing is saved.
        override fun onResume(owner: LifecycleOwner) {
            super.onResume(owner)
            if (stateProvider.savedPlayTime > 0.0) {
                seekTo(stateProvider.savedPlayTime)
                stateProvider.savedPlayTime = 0.0
            }
            if (stateProvider.isVisible) play()
        }

        // The time lookup is asynchronous and can take up to the 3 s timeout, while the state
        // becomes UNSTARTED at once. The state therefore changes before savedPlayTime is written,
        // and a null result stores 0.0, so resume does not seek.
        override fun onStop(owner: LifecycleOwner) {
            super.onStop(owner)
            // 플레이어 상태 저장
            owner.lifecycleScope.launch {
                stateProvider.savedPlayTime = getCurrentPlayTime() ?: 0.0
            }
            stateProvider.playerState.value = PlayerState.UNSTARTED
        }
    }

    private var listener: PlayerListener? = null
    private var endedListener: EndedListener? = null
    /**
     * Holds the coroutine started by onStatePlaying, so pause can cancel it before its delayed
     * PLAYING state is published.
     */
    private var pendingPlayingJob: Job? = null

    init {
        // 생명주기 관찰자 등록
        lifecycleOwner.lifecycle.addObserver(parentLifeCycleObserver)
        findWebView()?.apply {
            setBottomMargin(bottomMargin)
            addJavascriptInterface(YoutubeShortsControllerBridge(), "WadizShortForm")
        }
    }

    private fun findWebView(): YoutubeShortsWebView? {
        return youtubeShortsWebView.get()
    }


    /**
     * Works as a toggle. A reply that is "true", ignoring case, means the player is muted, so it
     * unmutes; any other reply mutes.
     */
    private fun onMuteStateReceived(result: String) {
        val isMuted = result.toBoolean()
        if (isMuted) { unMute() } else { mute() }
    }

    /**
     * The JavaScript call is immediate, but the stored flag is updated in a separate coroutine, so
     * it can briefly lag the player.
     */
    fun unMute() {
        findWebView()?.evaluateJavascript("player.unMute();", null)
        lifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
            stateProvider.setMuted(false)
        }
    }

    /**
     * Resumes with the reply parsed as a Double, or null when the reply is not numeric. If the
     * view is gone, the callback never fires and withTimeout ends the wait after 3 s with a
     * TimeoutCancellationException.
     */
    suspend fun getCurrentPlayTime(): Double? = withTimeout(3000L) {
        suspendCancellableCoroutine { cont ->
            val view = findWebView()
            view?.evaluateJavascript("player.getCurrentTime();") { response ->
                cont.resume(response.toDoubleOrNull())
            }
        }
    }

    fun getCurrentIndex(): Int = stateProvider.currentIndex.value

    fun getPlayerState(): PlayerState? = stateProvider.playerState.value

    /**
     * INIT ranks below READY, so playVideoAt is ignored until onStateReady runs again.
     */
    fun resetState() {
        stateProvider.playerState.value = PlayerState.INIT
    }

    /**
     * The ids are stored in the holder even when the view is gone and nothing is loaded.
     */
    fun loadVideos(videoIds: List<String>) {
        stateProvider.setVideoIds(videoIds)
        findWebView()?.loadPlayList(videoIds)
    }

    fun mute() {
        findWebView()?.evaluateJavascript("player.mute();", null)
        lifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
            stateProvider.setMuted(true)
        }
    }

    /**
     * The pending job is cancelled first, so a PLAYING event that arrived just before cannot
     * overwrite USER_PAUSED when its 200 ms delay ends.
     */
    fun pause() {
        Timber.d("ShortFormPlayer pause")
        pendingPlayingJob?.cancel()
        stateProvider.playerState.value = PlayerState.USER_PAUSED
        findWebView()?.evaluateJavascript("player.pauseVideo();", null)
    }

    /**
     * A hidden player is not left alone: it is sent to pause, which marks it USER_PAUSED.
     */
    fun play() {
        if (stateProvider.isVisible) {
            Timber.d("ShortFormPlayer play")
            findWebView()?.evaluateJavascript("player.playVideo();", null)
        }
        else {
            // NOTE: Visible 필드를 참조해 현재 포커스 아니면 일시정지 하도록 구현
            pause()
        }
    }

    /**
     * Relies on the enum's declaration order, and a null state counts as INIT. Any state declared
     * before READY returns early. The index and UNSTARTED are stored before the visibility check,
     * so a hidden player still records the new index.
     */
    fun playVideoAt(index: Int) {
        // NOTE: READY 이상의 상태에서만 작동
        if (stateProvider.playerState.value?.ordinal ?: PlayerState.INIT.ordinal < PlayerState.READY.ordinal) return
        Timber.d("ShortFormPlayer playVideoAt" + index.toString())
        stateProvider.currentIndex.value = index
        stateProvider.playerState.value = PlayerState.UNSTARTED
        if (stateProvider.isVisible) {
            // NOTE: Visible 필드를 참조해 현재 포커스가 아니면 영상 재생을 변경하지 않도록 구현
            findWebView()?.evaluateJavascript("player.playVideoAt(${index})", null)
        }
        else {
            pause()
        }
    }

    fun reload() {
        findWebView()?.reload()
    }

    /**
     * Does the same save as onStop but can be called directly; the lookup runs on the main
     * dispatcher.
     */
    fun savedStateStop() {
        lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            // 플레이어 상태 저장
            stateProvider.savedPlayTime = getCurrentPlayTime() ?: 0.0
        }
        stateProvider.playerState.value = PlayerState.UNSTARTED
    }

    /**
     * The Double is written into the script with its default toString, so 12.5 becomes
     * player.seekTo(12.5);.
     */
    fun seekTo(time: Double) {
        Timber.d("ShortFormPlayer seekTo")
        findWebView()?.evaluateJavascript("player.seekTo(${time});", null)
    }

    fun setListener(listener: PlayerListener) {
        this.listener = listener
    }

    fun setEndedListener(listener: () -> Unit){
        this.endedListener = object : EndedListener {
            override fun onEnded() {
                listener()
            }
        }
    }

    fun stop() {
        Timber.d("ShortFormPlayer stop")
        findWebView()?.evaluateJavascript("player.stop();", null)
    }


    /**
     * Despite its name, this flips the mute state through onMuteStateReceived.
     */
    fun checkMuted() {
        findWebView()?.evaluateJavascript("player.isMuted();") { response ->
            onMuteStateReceived(response)
        }
    }

    /* Youtube Player Event Bridge */
    inner class YoutubeShortsControllerBridge {

        /**
         * These flags make each milestone fire at most once per playing start; startRepeatJob
         * resets them.
         */
        private var reportedStart = false
        private var reported40 = false
        private var reported80 = false

        private var repeatJob: Job? = null

        /**
         * Bridge methods are called on a WebView thread, so state changes move to Main. Polling
         * starts at once, but PLAYING and onPlay wait 200 ms, and pause can cancel them in that
         * window. Cancelling this job does not stop repeatJob, which is launched separately.
         * videoTime is taken as the total duration.
         */
        @JavascriptInterface
        fun onStatePlaying(videoTime: Double) {
            Timber.d("ShortFormPlayerState onStatePlaying")
            lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                pendingPlayingJob = coroutineContext[Job]
                startRepeatJob(videoTime)
                delay(200L)
                stateProvider.playerState.value = PlayerState.PLAYING
                listener?.onPlay()
            }
        }

        /**
         * onPause is invoked right away from the calling thread, not inside the main-thread
         * coroutine.
         */
        @JavascriptInterface
        fun onStatePaused() {
            Timber.d("ShortFormPlayerState onStatePaused")
            lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) { cancelRepeat() }
            listener?.onPause()
        }

        @JavascriptInterface
        fun onStateBuffering() {
            Timber.d("ShortFormPlayerState onStateBuffering")
            lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) { cancelRepeat() }
        }

        @JavascriptInterface
        fun onStateCued() {
            Timber.d("ShortFormPlayerState onStateCued")
            lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) { cancelRepeat() }
        }

        @JavascriptInterface
        fun onStateEnded() {
            Timber.d("ShortFormPlayerState onStateEnded")
            lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) { cancelRepeat() }
            // endedListener runs on the calling thread, not on Main.
            endedListener?.onEnded()
        }

        /**
         * Recovers by reloading the whole page. The player state is left unchanged here.
         */
        @JavascriptInterface
        fun onStateError(errorCode: String) {
            lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                Timber.e("shortForm Youtube Player Error(${errorCode})")
                cancelRepeat()
                findWebView()?.reload()
            }
        }

        @JavascriptInterface
        fun onStateUnStarted() {
            lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                Timber.d("ShortFormPlayerState onStateUnStarted")
                cancelRepeat()
                stateProvider.playerState.value = PlayerState.UNSTARTED
            }
        }

        /**
         * The stored mute flag is applied again to the newly ready player. READY must be set
         * before playVideoAt, which returns early below READY.
         */
        @JavascriptInterface
        fun onStateReady() {
            lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                Timber.d("ShortFormPlayerState onStateReady")
                if (stateProvider.muted.first() == true) {
                    mute()
                }
                stateProvider.playerState.value = PlayerState.READY
                if (isInitAutoPlay) {
                    playVideoAt(stateProvider.currentIndex.value)
                }
            }
        }

        /**
         * Polls every 300 ms. With videoTime 30 and current 12, ratio is 0.4 and progress is 40.
         * Only one milestone branch runs per tick, so the 0 milestone comes on the first tick for
         * any non-negative time, and 40 comes on a later tick. At current 29.6, remaining is 0.4,
         * at or below 0.5, so the video loops to 0 or reports the end.
         */
        private fun startRepeatJob(videoTime: Double) {
            cancelRepeat()

            reportedStart = false
            reported40 = false
            reported80 = false

            repeatJob = lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                try {
                    while (isActive) {
                        val current = getCurrentPlayTime()
                        if (current != null) {
                            val ratio = current / videoTime
                            val progressPercent = (ratio * 100).toInt()
                            stateProvider.progress.emit(progressPercent)
                            listener?.onProgress(progressPercent, current.toFloat(), videoTime.toFloat())
                            val remaining = videoTime - current
                            if (remaining <= 0.5) {
                                if (isLoopPlay) {
                                    seekTo(0.0)
                                    listener?.onRepeat(getCurrentIndex())
                                } else {
                                    listener?.onPlaylistEnd()
                                }
                                // This cancels the running job itself, so polling stops until a
                                // new onStatePlaying starts it again.
                                cancelRepeat()
                            } else when {
                                !reportedStart && ratio >= 0.0 -> {
                                    listener?.onMilestone(getCurrentIndex(), 0)
                                    reportedStart = true
                                }

                                !reported40 && ratio >= 0.4 -> {
                                    listener?.onMilestone(getCurrentIndex(), 40)
                                    reported40 = true
                                }

                                !reported80 && ratio >= 0.8 -> {
                                    listener?.onMilestone(getCurrentIndex(), 80)
                                    reported80 = true
                                }
                            }
                        }

                        delay(300L)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * Setting repeatJob to null makes repeated calls harmless and keeps later calls from
         * touching a finished job.
         */
        private fun cancelRepeat() {
            repeatJob?.cancel()
            repeatJob = null
        }
    }
}
