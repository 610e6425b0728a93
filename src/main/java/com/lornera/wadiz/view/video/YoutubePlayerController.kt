/*
 * Drives a YouTube player page inside a WebView from native code and turns the page's player
 * events back into app state and listener callbacks. Commands such as play, pause, seek and mute
 * go to the page as JavaScript strings. The page reports state changes through a bridge object
 * that JavaScript reaches under the global name WadizShortForm. The lifecycle observer, the
 * commands and the bridge all read and write the same PlayerStateProvider values: status, current
 * index, saved play time, video IDs, mute flag and progress. The READY event gates index playback,
 * and each PLAYING event starts a polling loop that reports progress, milestones and the end of
 * the video.
 */
package com.lornera.wadiz.view.video

import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import java.lang.ref.WeakReference
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import timber.log.Timber
import player.OnVideoEndedListener
import player.PlaybackListener
import player.PlayerStateProvider
import player.PlayerStatus

class YoutubePlayerController(
    private val youtubeShortsWebView: WeakReference<YoutubeShortsWebView>,
    private val lifecycleOwner: LifecycleOwner,
    private val bottomMargin: Int,
    private val isLoopPlay: Boolean,
    private val isInitAutoPlay: Boolean = true,
    private val stateProvider: PlayerStateProvider
) {
    companion object

    /**
     * Held weakly so this controller does not keep the view alive; once the view is collected this
     * returns null and every command below does nothing.
     */
    private val webView: YoutubeShortsWebView? get() = youtubeShortsWebView.get()
    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            // Unregisters the bridge under the same name used in init and reattachBridge, then
            // releases the view, so the page can no longer call back into this controller.
            webView?.apply {
                removeJavascriptInterface("WadizShortForm")
                release()
            }
        }

        override fun onResume(owner: LifecycleOwner) {
            super.onResume(owner)
            // 여기서 상태 복원 및 재생 처리
            val savedPosition = stateProvider.savedPlayTime()
            // Restores a position saved by onStop or savedStateStop. Resetting it to 0.0
            // afterwards means it is applied only once, and a saved 0.0 means there is nothing to
            // restore.
            if (savedPosition > 0.0) {
                seekTo(savedPosition)
                stateProvider.setSavedPlayTime(0.0)
            }
            // play() checks visibility too; checking here avoids its pause() fallback, which would
            // post USER_PAUSED.
            if (stateProvider.isVisible) play()
        }

        override fun onStop(owner: LifecycleOwner) {
            super.onStop(owner)
            // 여기서 현재 재생 위치 저장 및 상태 초기화
            owner.lifecycleScope.launch {
                // Reading the time is asynchronous and can take up to the 3 second timeout, so the
                // UNSTARTED status below is posted before the position is stored. A missing answer
                // stores 0.0, which onResume treats as nothing to restore.
                stateProvider.setSavedPlayTime(getCurrentPlayTime() ?: 0.0)
            }
            stateProvider.playStatus().postValue(PlayerStatus.UNSTARTED)
        }
    }



    init {
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
        webView?.apply {
            setBottomMargin(bottomMargin)
            // The bridge name registered here must match the one removed in onDestroy.
            addJavascriptInterface(YoutubeShortsControllerBridge(), "WadizShortForm")
        }
    }

    val currentIndex: Int get() = stateProvider.currentIndexState().value

    private var playbackListener: PlaybackListener? = null // 비디오의 재상 진행 상태 콜백
    private var endedListener : OnVideoEndedListener? = null // 컨탠츠의 재생이 끝나면 콜백 호출

    private fun applyMuteState(it: String) {
        when(it.toBoolean()){
            true ->{
                unMute()
            }
            false ->{
                mute()
            }
        }
    }

    fun setVideoIds(videoIds: List<String>) {
        // The IDs are saved first so onStateError can push the same list back after a player
        // error.
        stateProvider.saveVideoIds(videoIds)
        webView?.setVideoIds(videoIds)
    }

    fun mute() {
        webView?.evaluateJavascript("player.mute();", null)
        // The JavaScript call runs at once, while the flag is persisted on IO so onStateReady can
        // reapply it the next time the player becomes ready.
        lifecycleOwner.lifecycleScope.launch(Dispatchers.IO){
            stateProvider.setMuted(true)
        }
    }

    fun pause() {
        Timber.i("ShortFormPlayer pause")
        // The status becomes USER_PAUSED even when play() falls back here only because the view is
        // hidden.
        stateProvider.playStatus().postValue(PlayerStatus.USER_PAUSED)
        webView?.evaluateJavascript("player.pauseVideo();", null)
    }

    fun play() {
        if (stateProvider.isVisible) {
            Timber.i("ShortFormPlayer play")
            webView?.evaluateJavascript("player.playVideo();", null)
        } else {
            pause()
        }
    }

    fun playVideoAt(index: Int) {
        // READY 이전 상태에서는 재생하지 않음
        if ((stateProvider.playStatus().value?.ordinal ?: PlayerStatus.INIT.ordinal) < PlayerStatus.READY.ordinal) {
            return
        }
        Timber.i("ShortFormPlayer playVideoAt$index")
        // The index is stored before the JavaScript call so currentIndex, and the polling loop's
        // callbacks, refer to the new video.
        stateProvider.currentIndexState().intValue = index
        stateProvider.playStatus().postValue(PlayerStatus.UNSTARTED)
        if (stateProvider.isVisible) {
            webView?.evaluateJavascript("player.playVideoAt($index)", null)
        } else pause()
    }

    fun savedStateStop() {
        // Same save-and-reset as onStop, for callers outside the lifecycle. The position is stored
        // asynchronously, after the status has been posted.
        lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            stateProvider.setSavedPlayTime(getCurrentPlayTime() ?: 0.0)
        }
        stateProvider.playStatus().postValue(PlayerStatus.UNSTARTED)
    }

    fun seekTo(seconds: Double) {
        Timber.i("ShortFormPlayer seekTo")
        webView?.evaluateJavascript("player.seekTo($seconds);", null)
    }

    fun setPlaybackListener(listener: PlaybackListener) {
        playbackListener = listener
    }

    fun setEndedListener(listener: () -> Unit) {
        // Wraps the lambda so the bridge can call it through OnVideoEndedListener when the page
        // reports the ended state.
        endedListener = EndedCallback(listener)
    }

    fun stop() {
        Timber.i("ShortFormPlayer stop")
        webView?.evaluateJavascript("player.stop();", null)
    }

    fun unMute() {
        webView?.evaluateJavascript("player.unMute();", null)
        lifecycleOwner.lifecycleScope.launch(Dispatchers.IO){
            stateProvider.setMuted(false)
        }
    }

    suspend fun getCurrentPlayTime(): Double? {
        // 3초 안에 응답이 없으면 null 반환
        return withTimeoutOrNull(3000L) {
            suspendCancellableCoroutine<Double?> { continuation ->
                webView?.evaluateJavascript("player.getCurrentTime();", PlayTimeCallback(continuation))
            }
        }
    }



    private class EndedCallback(val listener : () -> Unit) : OnVideoEndedListener {
        override fun onEnded() {
            listener()
        }
    }

    private class PlayTimeCallback(val continuation: CancellableContinuation<Double?>): ValueCallback<String>{
        override fun onReceiveValue(value: String) {
            onTimeReceived(value)
        }

        fun onTimeReceived(time: String) {
            // An answer that does not parse as a number, such as the text null, resumes with null
            // instead of throwing.
            continuation.resume(time.toDoubleOrNull())
        }
    }

    // 웹뷰 JavaScript 에서 호출되는 플레이어 상태 브리지
    inner class YoutubeShortsControllerBridge{

        /**
         * These flags let each of the 0, 40 and 80 percent milestones fire at most once per
         * PLAYING event; startRepeatJob resets them.
         */
        private var hasReachedStart = false
        private var hasReached40 = false
        private var hasReached80 = false


        /**
         * At most one polling loop runs. Every state event other than READY cancels it, and
         * PLAYING replaces it with a new one.
         */
        private var repeatJob : Job? = null

        private fun cancelRepeatJob(){
            repeatJob?.cancel()
            repeatJob = null
        }

        /**
         * Bridge methods run on the WebView's JavaScript bridge thread, not the main thread. This
         * method and onStatePaused call their listeners directly on that thread, while the others
         * switch to the main thread through lifecycleScope.
         */
        @JavascriptInterface
        fun onStateEnded(){
            cancelRepeatJob()
            endedListener?.onEnded()
        }

        @JavascriptInterface
        fun onStateError(errorCode: String){
            // Recovers from a player error by pushing the saved ID list back to the view; with no
            // saved list, nothing is reloaded.
            lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                Timber.d("shortForm Youtube Player Error($errorCode)")
                cancelRepeatJob()
                stateProvider.savedVideoIds()?.let{
                    setVideoIds(it)
                }
            }
        }

        @JavascriptInterface
        fun onStatePaused(){
            cancelRepeatJob()
            playbackListener?.onPaused()
        }


        @JavascriptInterface
        fun onStateBuffering(){
            cancelRepeatJob()
        }

        @JavascriptInterface
        fun onStateCued(){
            cancelRepeatJob()
        }

        @JavascriptInterface
        fun onStatePlaying(value: Double){
            // The value from the page is used as the video's total duration in seconds.
            lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {

                Timber.i("ShortFormPlayerState onStatePlaying $value")

                startRepeatJob(value)

                // The polling loop is already running here, while the PLAYING status and onPlaying
                // follow 200 ms later.
                delay(200)
                stateProvider.playStatus().postValue(PlayerStatus.PLAYING)
                playbackListener?.onPlaying()
            }
        }

        @JavascriptInterface
        fun onStateReady(){
            lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                Timber.i("ShortFormPlayerState onStateReady")

                // The persisted mute setting is reapplied before READY is posted, and autoplay
                // then requests the stored index.
                if(stateProvider.mutedFlow().first() == true) mute()
                stateProvider.playStatus().postValue(PlayerStatus.READY)
                if(isInitAutoPlay) playVideoAt(stateProvider.currentIndexState().value)
            }
        }

        @JavascriptInterface
        fun onStateUnStarted(){
            lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                Timber.i("ShortFormPlayerState onStateUnStarted")

                cancelRepeatJob()
                stateProvider.playStatus().postValue(PlayerStatus.UNSTARTED)
            }
        }

        /**
         * Each tick takes 300 ms plus however long getCurrentPlayTime takes, up to its 3 second
         * timeout; a null reading skips the tick's reporting.
         */
        private fun startRepeatJob(duration:Double){

            cancelRepeatJob()

            // 상태 변화 이후에도 시간 콜백은 총 3개 round로 진행될 수 있도록 초기화
            hasReachedStart = false
            hasReached40 = false
            hasReached80 = false

            repeatJob = lifecycleOwner.lifecycleScope.launch(Dispatchers.Main){
                try {
                    var currentTime :Double
                    var progress : Double
                    var percent : Int

                    while (this@launch.isActive) {
                        val getTime = getCurrentPlayTime()
                        if(getTime != null) {
                            currentTime = getTime
                            progress = currentTime / duration

                            Timber.i("ShortFormPlayerState repeat ${duration - currentTime}")

                            // For example, 30 s of a 60 s video gives progress 0.5 and percent 50;
                            // toInt truncates, so 59.9 s gives 99.
                            percent = (progress * 100).toInt()

                            stateProvider.progressFlow().emit(percent)

                            playbackListener?.onProgress(percent, currentTime.toFloat(), duration.toFloat())

                            // With a 60 s duration this branch fires from 59.5 s on. Looping seeks
                            // to 0 and reports onLoop, otherwise onCompleted is reported, and
                            // cancelling its own job ends the loop at the next suspension.
                            if((duration - currentTime) <= 0.5) {
                                if (isLoopPlay) {
                                    seekTo(0.0)
                                    playbackListener?.onLoop(currentIndex)
                                } else playbackListener?.onCompleted()
                                cancelRepeatJob()
                            }else{
                                // The else-if chain fires at most one milestone per tick. So a
                                // first reading already past 80% reports 0 now, then 40 and 80 on
                                // the following ticks, unless the end branch is reached first.
                                if (!hasReachedStart && progress >= 0.0) {
                                    playbackListener?.onProgressReached(currentIndex, 0)
                                    hasReachedStart = true
                                } else if (!hasReached40 && progress >= 0.4) {
                                    playbackListener?.onProgressReached(currentIndex, 40)
                                    hasReached40 = true
                                } else if (!hasReached80 && progress >= 0.8) {
                                    playbackListener?.onProgressReached(currentIndex, 80)
                                    hasReached80 = true
                                }
                            }
                        }
                        delay(300)
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }
        }
    }

    fun reattachBridge(){
        webView?.apply{
            // Registers a fresh bridge, so its milestone flags and polling-job reference start
            // empty.
            addJavascriptInterface(YoutubeShortsControllerBridge(), "WadizShortForm")
        }
    }

    fun checkMuteState(){
        webView?.evaluateJavascript("player.isMuted();", ValueCallback<String> {
            applyMuteState(it)
        })
    }


}
