/*
 * Runs the video main tab: it fetches a short-form list through the use case, then builds the home
 * card list from the platform data source on IO, publishing the key-visual videos as LiveData and
 * the home cards as a StateFlow. Error display, the swipe-refresh flag and UI events come from
 * delegated interfaces. Both failure paths show the 503 code and then call reset2. Playback start
 * and progress callbacks look up the key-visual list by position and send trace models.
 */
package com.lornera.wadiz.view.video.main

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.lornera.wadiz.analytics.event.TraceModelEvent
import com.lornera.wadiz.data.datasource.platform.PlatformVideoDataSource
import com.lornera.wadiz.data.repository.RemoteConfigRepository
import com.lornera.wadiz.network.dto.ShortFormDataResponse
import com.lornera.wadiz.network.dto.VideoYoutubeDataResponse
import com.lornera.wadiz.network.dto.video.VideoCardModel
import com.lornera.wadiz.network.dto.video.VideoHorizontalModel
import com.lornera.wadiz.network.dto.video.VideoMainCardHeaderModel
import com.lornera.wadiz.network.dto.video.VideoMainCardModel
import com.lornera.wadiz.network.dto.video.VideoMainCardType
import com.lornera.wadiz.network.dto.video.VideoMainModel
import com.lornera.wadiz.view.base.BaseRxViewModel
import app.ui.base.SingleLiveEvent
import app.ui.base.UiEvents
import com.lornera.wadiz.analytics.TraceModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import app.platform.ServerErrorState
import home.refresh.FlagPresenter
import video.GetVideoListUseCase
import video.PlayerStateHolder

// 비디오 메인 탭 전용
// videoList - 비디오 메인 데이타
class VideoMainViewModel(
    private val getVideoListUseCase: GetVideoListUseCase,
    liveEventInterface: UiEvents,
    val youtubePlayer: PlayerStateHolder,
    serverError: ServerErrorState,
    private val videoDataSource: PlatformVideoDataSource,
    private val swipeRefresh: FlagPresenter,
    val remoteConfigRepository: RemoteConfigRepository,
    val stateHandle: SavedStateHandle
) : BaseRxViewModel(), ServerErrorState by serverError, FlagPresenter by swipeRefresh, UiEvents by liveEventInterface {

    companion object {
        /**
         * Every load failure passes this fixed code to showError, whatever the throwable was.
         */
        private const val ERROR_503_CODE = "503"
    }

    // 비디오 리스트 사용시 사용
    val videoListLiveData = MutableLiveData<List<VideoYoutubeDataResponse>>()

    // 비디오 메인 전용 StateFlow
    val homeVideosFlow = MutableStateFlow(listOf<VideoMainModel>())
    val visibleLiveData = SingleLiveEvent<Boolean>()
    /**
     * Written only through setVisible; visibleStateFlow is its read-only view.
     */
    private val visibleFlow = MutableStateFlow(false)
    val visibleStateFlow: StateFlow<Boolean> = visibleFlow
    /**
     * Eager sharing starts collecting at construction with false as the initial value, so
     * collectors get a value before the player emits anything.
     */
    val loadingFlow: StateFlow<Boolean> = youtubePlayer.loadingState().stateIn(viewModelScope, SharingStarted.Eagerly, false)

    init {
        // Loading starts as soon as the model is created, before any screen calls activate.
        refresh()
    }

    /**
     * The cards are built only while homeVideosFlow is empty, so after the first successful load a
     * later refresh leaves the home cards unchanged.
     */
    private suspend fun fetchHome(shortFormList: List<ShortFormDataResponse>) {
        if (homeVideosFlow.value.isNullOrEmpty()) {
            // A mutable copy is taken so the curation card can be swapped out. postValue is used
            // because this runs on the IO dispatcher, and the shorts card receives the list the
            // use case returned.
            homeVideosFlow.value = videoDataSource.getVideoHome().toMutableList().also {
                (it.firstOrNull { model ->  model.type == VideoMainCardType.videoHomeSydaTra.name } as? VideoHorizontalModel)?.let { videoHorizontal ->
                    videoListLiveData.postValue(videoHorizontal.videos)
                }
                (it.firstOrNull { model ->  model.type == VideoMainCardType.videoHomeCurationShorts.name } as? VideoHorizontalModel)?.let { videoHorizontal ->
                    videoHorizontal.videos = shortFormList
                }

                // 꾸러미 빌드(Card)
                (it.firstOrNull { model ->  model.type == VideoMainCardType.videoHomeCurationVideos.name } as? VideoCardModel)?.let { videoCard ->
                    videoCard.videos?.let { list ->
                        val map = list.groupBy { response -> response.priority }
                        val header = VideoMainCardHeaderModel(videoCard.index, "header", title = videoCard.title)
                        // compareValues puts null before any number, so priorities [2, null, 1, 1]
                        // give the group order null, 1, 2.
                        val sortedMap = map.toSortedMap(Comparator<Int?> { o1, o2 ->
                            compareValues(o1, o2)
                        })
                        // 우선순위 그룹 안에서는 순서를 섞는다
                        val responseList : List<VideoYoutubeDataResponse> = sortedMap.values.flatMap { group -> group.shuffled() }
                        // Indexes restart at 0 for the built items and do not continue from the
                        // card's own index.
                        val videoBuildList : List<VideoMainCardModel> = responseList.mapIndexed { index, response ->
                            VideoMainCardModel(index, videoCard.type, response)
                        }
                        // This removes the entry at the position equal to the card's index value,
                        // then appends the header and items at the end. For example, with four
                        // cards and index 2, the third entry goes and the header and videos follow
                        // the remaining three.
                        it.removeAt(videoCard.index)
                        it.add(header)
                        it.addAll(videoBuildList)
                    }
                }
            }
        }
    }


    /**
     * VIDEO 메인 화면 새로고침
     */
    fun refresh() {
        // The use case receives this coroutine as its scope and is asked for 10 items.
        viewModelScope.launch(Dispatchers.IO) {
            getVideoListUseCase.getVideoList(
                scope = this,
                take = 10,
                error = { showRefreshError(it) },
                success = { loadHomeVideos(it) }
            )
        }
    }

    /**
     * The swipe-refresh flag is switched back on before the reload.
     */
    override fun activate() {
        swipeRefresh.enabled.set(true)
        refresh()
    }

    /**
     * Runs from the use case's error callback and ends the refresh via reset2.
     */
    private fun showRefreshError(throwable: Throwable) {
        val errorCode = ERROR_503_CODE
        showError(errorCode)
        reset2()
    }

    private fun loadHomeVideos(list : List<ShortFormDataResponse>) {
        // The build runs in its own coroutine, so an exception thrown by fetchHome is caught here
        // and shown on Main. The finally block calls reset2 on Main whether the build succeeded or
        // failed.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                fetchHome(list)
            } catch (e : Exception) {
                withContext(Dispatchers.Main) {
                    showError(ERROR_503_CODE)
                }
            } finally {
                withContext(Dispatchers.Main) {
                    reset2()
                }
            }
        }
    }


    fun sendImpression(position: Int) {
        // Nothing is sent before the key-visual list arrives, and getOrNull ignores a position
        // outside the list.
        val videoList = videoListLiveData.value ?: return
        videoList.getOrNull(position)?.let {
            // GA 태그에 노출 액션을 설정한 뒤 트레이스 전송
            it.impressionTraceModel.forEach { el ->
                el.gaTag?.ea("노출")
            }
            Timber.d("sendImpression ${it.impressionTraceModel}")
            // The whole impression list is posted after every GA tag has its action set.
            postTraceList(it.impressionTraceModel)
        }
    }

    // position - 비디오 리스트 인덱스
    // videoPercent - 시청 비율(%)
    fun sendWatchPercent(position: Int, videoPercent: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // The same rules as sendImpression apply: no list yet or an out-of-range position
            // sends nothing.
            val videoList = videoListLiveData.value ?: return@launch
            videoList.getOrNull(position)?.let {
                // The event is built from the extension in TraceModelEvent. Its GA fields are then
                // overwritten with this screen's category, title and path when a tag exists, and
                // setTrace runs either way.
                with(TraceModelEvent) { it.eventShortFormPlayingPercent(videoPercent) }.let { traceModel ->
                    traceModel.gaTag?.let { gaTag ->
                        gaTag.category("비디오(홈)_키비주얼_숏폼")
                        gaTag.title("비디오(홈)")
                        gaTag.dl("/web/video/main")
                    }
                    setTrace(traceModel)
                }
            }
        }
    }

    /**
     * Drives visibleStateFlow, which setAppBarCollapsed feeds.
     */
    fun setVisible(visible: Boolean) {
        visibleFlow.value = visible
    }

    // The names VideoMainFragment reads this model under.
    val config: RemoteConfigRepository get() = remoteConfigRepository
    val playerState: PlayerStateHolder get() = youtubePlayer
    val savedStateHandle: SavedStateHandle get() = stateHandle

    /** The key visual videos shown in the pager. */
    val homeCurationList: LiveData<List<VideoYoutubeDataResponse>> get() = videoListLiveData

    /** The home cards of the list below the key visual. */
    val videoList: StateFlow<List<VideoMainModel>> get() = homeVideosFlow

    /** False once the app bar is fully collapsed; the key visual plays only while it is open. */
    val appBarExpanded = MutableLiveData<Boolean>()

    /** The error state's flag: the screen shows its empty/error state. */
    val emptyState: ObservableBoolean get() = getErrorVisible()

    /** Raised when the key visual video finished playing. */
    val videoFinishedEvent = SingleLiveEvent<Unit>()

    /** The impression tracing of the screen lives as long as this model. */
    val impressionTraces: CompositeDisposable get() = disposables

    /**
     * A play start counts as the impression for that key-visual position.
     */
    fun onPlayStarted(position: Int) = sendImpression(position)

    fun onPlayProgress(position: Int, videoPercent: Int) = sendWatchPercent(position, videoPercent)

    /**
     * This is the same full refresh. Because of fetchHome's empty-list guard, it adds no home
     * cards once they are filled.
     */
    fun loadMore() = refresh()

    /**
     * The collapsed flag is stored as-is, so the visible flag is true while the app bar is
     * collapsed.
     */
    fun setAppBarCollapsed(collapsed: Boolean) = setVisible(collapsed)

    fun sendTrace(traceModel: TraceModel) = setTrace(traceModel)

    /** Opens the page the screen was asked to redirect to. */
    fun handleRedirect(url: String) = openUrl(url)
}
