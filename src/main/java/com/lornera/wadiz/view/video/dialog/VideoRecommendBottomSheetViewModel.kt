/*
 * Holds the state for a bottom sheet that recommends up to four curated videos and closes itself
 * after a countdown. Creating the model loads the video home sections at once, keeps one curated
 * section and publishes a priority-grouped, shuffled pick through videoList; if loading throws, it
 * logs a close and asks the UI to dismiss. startTimer drives countdown down to zero and then logs
 * and requests dismissal. navigateToVideo stops that timer before logging the destination path, so
 * choosing a video stops the automatic close. Analytics labels share one fixed GA location,
 * category and action, plus the saved VIDEO_ID.
 */
package com.lornera.wadiz.view.video.dialog

import app.ext.urlEncode

import app.ext.appendQueryParam

import android.os.Bundle
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.ui.base.UiEvents
import com.lornera.wadiz.analytics.GaTag
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.data.datasource.platform.VideoRepository
import com.lornera.wadiz.designsystem.data.dialog.DialogDataModel
import com.lornera.wadiz.dialog.DialogModel
import com.lornera.wadiz.model.CustomToastModel
import com.lornera.wadiz.network.dto.VideoYoutubeDataResponse
import com.lornera.wadiz.network.dto.video.VideoCardModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoRecommendBottomSheetViewModel(
    private val repository: VideoRepository,
    liveEvent: UiEvents,
    private val dataManager: DataManager,
    private val savedStateHandle: SavedStateHandle
) : ViewModel(), UiEvents by liveEvent {

    companion object {}

    private val _videoList = MutableStateFlow<List<VideoYoutubeDataResponse>>(emptyList())
    val videoList = _videoList

    /**
     * Read once at construction, so the tracking title keeps this id for the model's lifetime; it
     * is null when the key is absent.
     */
    private val videoId: String? = savedStateHandle.get("VIDEO_ID")

    val loginState = dataManager.isLogin
    val nickName = dataManager.loadNickName()

    // 카운트다운 관련 LiveData
    private val _countdown = MutableStateFlow(7)
    /**
     * Starts at 7, so observers see 7 until startTimer posts its first value.
     */
    val countdown = _countdown.asLiveData()

    /**
     * Held so navigateToVideo can cancel the running countdown.
     */
    private var timerJob: Job? = null

    init {
        viewModelScope.launch {
            try {
                val videoHomeList = repository.getVideoHome()

                // Only the first section with this type is used, and it must also be a
                // VideoCardModel. groupBy keeps groups in order of first appearance, not sorted by
                // priority: priorities [2,1,2,3,1] give groups 2, 1, 3, each shuffled, and the
                // first four are kept. A null video list gives an empty list.
                videoHomeList.toMutableList().firstOrNull {
                    it.type == "videoHomeCurationVideos"
                }?.let { videoHome ->
                    val model: VideoCardModel = videoHome as? VideoCardModel ?: return@let

                    // priority 기준으로 그룹화하고 각 그룹 안에서 섞은 뒤 앞에서부터 선택
                    _videoList.value = model.videos
                        ?.groupBy { it.priority }  // priority로 그룹화
                        ?.values  // 그룹 컬렉션만 가져옴
                        ?.flatMap { it.shuffled() }  // 각 그룹 안에서 섞어서 이어 붙임
                        ?.take(4)    // 상위 4개만
                        ?: emptyList()
                }
            } catch (e: Exception) {
                // Any load failure closes the sheet rather than leaving it empty.
                trackEvent("닫기")
                postEmptyStringEvent("DISMISS_DIALOG")
            }
        }
    }

    fun navigateToVideo(url: String) {
        // Cancelled first so the countdown cannot dismiss the sheet after a video is chosen.
        timerJob?.cancel()

        // url을 먼저 인코딩
        val encodedShortformUrl = url.urlEncode()

        val navigationPath = "/web/video/main".appendQueryParam("QUERY_REDIRECT_URL", encodedShortformUrl)

        trackUrl(navigationPath)
    }

    // 카운트다운 시작
    fun startTimer(duration: Int) {
        // With duration 7 this posts 7 through 0, eight values one second apart, and dismisses
        // about 7 seconds after the start. A negative duration posts nothing and never dismisses.
        timerJob = viewModelScope.launch {
            // duration부터 0까지 1초 간격으로 표시
            for (i in duration downTo 0) {
                _countdown.value = i
                if (i == 0) {  // 0이 되었을 때
                    withContext(Dispatchers.Main) {
                        trackEvent("닫기")
                        trackEvent("DISMISS_DIALOG", "WITH_DISMISS")
                    }
                }
                delay(1000)
            }
        }
    }



    /**
     * Only the event label varies between calls.
     */
    fun trackEvent(eventLabel: String) {
        postTrace(
            TraceModel(
                GaTag().apply {
                    dl("/web/video/shorts")
                    dt("숏폼_상세(${videoId})")
                    el(eventLabel)
                    ec("숏폼(상세)_탐색유도모달")
                    ea("클릭")
                })
        )
    }
}
