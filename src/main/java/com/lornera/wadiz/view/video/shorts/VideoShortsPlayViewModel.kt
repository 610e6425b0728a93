/*
 * Backs a vertical shorts player by holding the short-form list, playback progress and mute state,
 * and by turning user actions into analytics traces, wish requests and page openings. During init
 * the player is made visible and every list from the video use case triggers a personal-data
 * request. The first non-empty list becomes shortFormList, and the player's current index is
 * mirrored into SavedStateHandle. The page, watch-percent and click methods look items up by index
 * in shortFormList, so they do nothing until that list is filled. Bridge actions reach the same
 * logic through the handler map, and watch percentages are also saved to a local database.
 */
package com.lornera.wadiz.view.video.shorts

import app.ext.appendQueryParam

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bridge.BridgeActions
import app.entity.ShortFormYoutubeEntity
import app.events.EventHandler
import app.personal.ClickWishUseCase
import app.personal.GetPersonalItemUseCase
import app.personal.RequestPersonalDataListUseCase
import app.ui.base.UiEvents
import com.lornera.wadiz.analytics.GaTag
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.event.EventActionType
import com.lornera.wadiz.analytics.event.TraceModelEvent
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.data.datasource.platform.VideoRepository
import com.lornera.wadiz.data.local.database.repository.VideoYoutubeRepository
import com.lornera.wadiz.data.local.datastore.PreferencesDatastore
import com.lornera.wadiz.model.video.ShortsModel
import com.lornera.wadiz.network.dto.ShortFormDataResponse
import com.lornera.wadiz.network.dto.personal.PersonalEventData
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import video.PlayerStateHolder
import video.GetVideoListUseCase

/**
 * UiEvents calls are forwarded to liveEvent, and eventHandlers satisfies EventHandler, so bridge
 * actions from the screen are dispatched through the map built below.
 */
class VideoShortsPlayViewModel(
    dataManager: DataManager,
    private val youtubeRepository: VideoYoutubeRepository,
    private val videoListUseCase: GetVideoListUseCase,
    liveEvent: UiEvents,
    private val personalDataListUseCase: RequestPersonalDataListUseCase,
    val personalItemUseCase: GetPersonalItemUseCase,
    private val clickWishUseCase: ClickWishUseCase,
    val youtubePlayer: PlayerStateHolder,
    private val videoRepository: VideoRepository,
    val stateHandle: SavedStateHandle,
    private val preferencesDatastore: PreferencesDatastore
) : ViewModel(), UiEvents by liveEvent, EventHandler {

    // #region 프로퍼티
    val muted: StateFlow<Boolean> = youtubePlayer.muted
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)
    /**
     * Starts at 0f and changes only through updateProgressPercent; the screen reads it through the
     * read-only progressPercent.
     */
    private val _progressPercent = MutableStateFlow(0f)
    val progressPercent: StateFlow<Float> = _progressPercent

    /**
     * Stays empty until init stores the first non-empty list from the use case; every index-based
     * lookup in this class returns early while it is empty.
     */
    val shortFormList: MutableStateFlow<List<ShortFormDataResponse>> = MutableStateFlow(emptyList())

    // #region 이벤트 핸들러 생성
    override val eventHandlers: Map<BridgeActions, (Any?) -> Unit> get() {
        // A getter rather than a stored value, so each access builds a new map with new lambdas.
        return createClickHandlers()
    }

    /**
     * 쇼츠 화면에서 발생하는 모든 클릭 이벤트 핸들러 생성
     */
    private fun createClickHandlers(): Map<BridgeActions, (Any?) -> Unit> {
        // Handlers check the payload type and silently ignore anything else: openContents needs a
        // String, the wish click needs a ShortsModel, and both trace events need a
        // ShortFormDataResponse.
        val mapClick = mapOf<BridgeActions, (Any?) -> Unit>(
            VideoShortsEvent.EVENT_CLICK_CLOSE_BUTTON to { data -> trackEvent("close_button", data) },
            VideoShortsEvent.EVENT_CLICK_SHARE_BUTTON to { data -> trackEvent("share_button", data) },
            VideoShortsEvent.EVENT_CLICK_MORE_BUTTON to { data -> trackEvent("more_button", data) },
            VideoShortsEvent.EVENT_CLICK_MUTE_TOGGLE_BUTTON to { data ->
                trackEvent("mute_toggle", data)
            },
            VideoShortsEvent.EVENT_CLICK_COLLECTION to { data ->
                trackEvent("collection_open", data)
            },
            //open 페이지 이동 이벤트 처리
            BridgeActions.openContents to { data ->
                when (data) {
                    is String -> trackShortsOpen(data)
                }
            },
            VideoShortsEvent.EVENT_CLICK_WISH_BUTTON to { data ->
                when (data) {
                    is ShortsModel -> onWishClick(data)
                }
            },
            VideoShortsEvent.EVENT_TRACE_SHORTS_CLICK to { data ->
                (data as? ShortFormDataResponse)?.let { shortForm ->
                    val id = shortForm.projects?.getOrNull(0)?.collectionId
                    // If projects is null or empty, id is null and the string template yields
                    // "숏폼_null" as the event name.
                    val trace = TraceModelEvent.eventShortForm(
                        item = shortForm,
                        eventName = "숏폼_$id",
                        action = EventActionType.Click
                    )
                    setTrace(trace)
                }
            },
            VideoShortsEvent.EVENT_TRACE_HOME_BUTTON to { data ->
                (data as? ShortFormDataResponse)?.let(::traceShortsDetail)
            },
        )

        return mapClick
    }

    // #region 초기화
    val loginState = dataManager.isLogin

    init {
        // 플레이어 표시
        youtubePlayer.isVisible = true

        // collectLatest cancels the previous block when a newer list arrives, and empty lists are
        // skipped before any request is made.
        viewModelScope.launch(Dispatchers.IO) {
            videoListUseCase.videos.collectLatest { list ->
                if (list.isEmpty()) return@collectLatest

                // 위시 정보 요청 (백그라운드 처리)
                val body = personalDataListUseCase.createBody(list)
                // Runs for every non-empty emission, including those after shortFormList has
                // already been filled.
                personalDataListUseCase.execute(body)

                // 리스트가 비어 있을 때만 갱신 (최초 1회)
                if (shortFormList.value.isEmpty()) {
                    // Later lists never replace the first one, so indices already shown by the
                    // pager keep pointing at the same items.
                    shortFormList.value = list
                }
            }
        }

        viewModelScope.launch {
            // Any exception from getVideoHome is swallowed, and its result is discarded.
            runCatching { videoRepository.getVideoHome() }
        }

        viewModelScope.launch {
            // Each index change is saved under "currentIndex", the key restoreCurrentIndex reads
            // back after recreation.
            youtubePlayer.currentIndex.collectLatest { i ->
                stateHandle["currentIndex"] = i
            }
        }
    }

    /**
     * 현재 shortsId로 시작하는 정렬된 숏폼 목록을 백그라운드에서 요청합니다.
     */
    fun getSortedShortFormVideoList(currentShortsId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Passes the ViewModel's own scope and this instance as the event interface, with take
            // = null.
            videoListUseCase.getVideoListStartingAt(
                scope = viewModelScope,
                take = null,
                startVideoId = currentShortsId,
                liveEventInterface = this@VideoShortsPlayViewModel

            )
        }
    }

    /**
     * 저장된 현재 인덱스를 플레이어에 복원합니다. 저장값이 없으면 0을 사용합니다.
     */
    fun restoreCurrentIndex() {
        // Falls back to 0 when nothing was saved, for example on a first launch.
        youtubePlayer.currentIndex.value = stateHandle.get<Int>("currentIndex") ?: 0
    }

    fun updateProgressPercent(progressPercent: Float) {
        _progressPercent.value = progressPercent
    }

    private fun createTraceModel(youtubeId: String): TraceModel {
        // Builds the trace for the video-home shortcut: the URL is "/web/video/shorts" with a
        // videoId query parameter set to the item's youtubeId.
        val tag = GaTag()
        tag.url(
            "/web/video/shorts".appendQueryParam("videoId", youtubeId)
        )
        tag.dt("숏폼_상세($youtubeId)")
        tag.ec("숏폼(상세)")
        tag.ea("클릭")
        tag.el("비디오(홈) 바로가기")
        return TraceModel(tag)
    }

    fun traceShortsDetail(item: ShortFormDataResponse) {
        postTrace(createTraceModel(item.youtubeId))
    }

    /**
     * index에 해당하는 아이템을 기반으로 노출 트래킹 이벤트를 요청합니다.
     *
     * @param index 현재 사용자가 보고 있는 페이지의 인덱스
     */
    fun onPageImpression(index: Int) {
        // An index outside the list, or any index while the list is empty, sends no impression.
        val current = shortFormList.value.getOrNull(index) ?: return
        postTraceList(current.impressionTraceModel)
    }

    /**
     * 비디오 재생 중 시청 퍼센트 정보를 전송합니다.
     *
     * @param current 현재 아이템의 인덱스
     * @param total 시청 퍼센트
     */
    fun sendWatchPercent(current: Int, total: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // The list is read when the coroutine runs, so an index with no matching item ends the
            // coroutine without a trace or a database write.
            val currentShortForm = shortFormList.value.getOrNull(current) ?: return@launch
            // The trace is set before the database insert, so a failing insert does not stop the
            // trace from being sent.
            setTrace(with(TraceModelEvent) { currentShortForm.eventShortFormPlayingPercent(total) })
            insertWatchPercent(currentShortForm, total)
        }
    }

    /**
     * 시청 퍼센트를 로컬 DB에 저장합니다.
     */
    private suspend fun insertWatchPercent(shortFormDataResponse: ShortFormDataResponse, total: Int) {
        // Only the first project describes the product; when projects is null or empty, all four
        // product fields are stored as null.
        val project = shortFormDataResponse.projects?.firstOrNull()
        val entity = ShortFormYoutubeEntity(
            youtubeId = shortFormDataResponse.youtubeId,
            watchPercent = total,
            productId = project?.id,
            productType = project?.type,
            productTitle = project?.title,
            productThumbnail = project?.thumbnailUrl
        )
        youtubeRepository.insertGraterThanWatchPercent(entity)
    }

    fun traceCloseClick(item: ShortFormDataResponse?) {
        // A null item sends no trace; trackShare and trackMuteToggle follow the same rule.
        item ?: return
        setTrace(
            TraceModelEvent.eventShortForm(
                item = item,
                eventName = "닫기",
                action = EventActionType.Click
            )
        )
    }

    fun trackShare(item: ShortFormDataResponse?) {
        item ?: return
        setTrace(
            TraceModelEvent.eventShortForm(
                item = item,
                eventName = "공유하기",
                action = EventActionType.Click
            )
        )
    }

    /**
     * 사용자가 음소거 버튼을 눌렀을 때 현재 상태에 따라 트레이스를 전송합니다.
     *
     * @param item 현재 재생 중인 쇼츠 아이템
     * @param isMute 현재 음소거 상태. true이면 '음향 OFF', false이면 '음향 ON'으로 전송합니다.
     */
    fun trackMuteToggle(item: ShortFormDataResponse?, isMute: Boolean) {
        item ?: return
        // The label reflects the state passed in; for example, isMute = true sends "숏폼(상세)_음향
        // OFF".
        val state = if (isMute) "OFF" else "ON"
        setTrace(
            TraceModelEvent.eventShortForm(
                item = item,
                eventName = "숏폼(상세)_음향 $state",
                action = EventActionType.Click
            )
        )
    }
    // #endregion

    // #region 위시 기능
    fun onWishClick(model: ShortsModel?) {
        model ?: return
        // The wish request is launched even when model.dto is null; in that case only the trace is
        // skipped.
        requestWish(model)
        model.dto?.let { item ->
            when (item.isWishFlow.value == true) {
                // A null isWishFlow value counts as not wished, so it sends "좋아요"; only true sends
                // "좋아요(해제)".
                false -> setTrace(
                    TraceModelEvent.eventShortForm(
                        item,
                        "좋아요",
                        EventActionType.Click
                    )
                )

                else -> setTrace(
                    TraceModelEvent.eventShortForm(
                        item,
                        "좋아요(해제)",
                        EventActionType.Click
                    )
                )
            }
        }
    }

    private fun requestWish(model: ShortsModel) {
        viewModelScope.launch {
            val content = model.projects?.firstOrNull()?.title
            val data = PersonalEventData("/web/video/shorts", "비디오", content)
            // A toast appears only when the use case returns a non-null success value; a failure
            // shows nothing.
            clickWishUseCase(model, data).getOrNull()?.let { toastMsg ->
                showToastResource(toastMsg, true)
            }
        }
    }
    // #endregion

    // 다이얼로그 노출 여부를 확인하고 최신 상태를 DataStore에 업데이트합니다.
    suspend fun shouldShowDailyDialogOnButtonClick(): Boolean {
        val lastShownDate = preferencesDatastore.getDialogLastShownDateSuspend()
        // Days are compared as day-of-year numbers; for example, a stored 45 with today being 46
        // writes 46 and returns true.
        val currentDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)

        // 마지막 표시 날짜가 오늘이면 다이얼로그를 표시하지 않습니다.
        return if (lastShownDate == null || currentDay != lastShownDate) {
            // 첫 실행 또는 마지막 표시 날짜가 오늘과 다를 때,
            // 다이얼로그를 표시하기 전에 최신 날짜로 업데이트합니다.
            preferencesDatastore.updateDialogLastShownDate(currentDay)
            // The date is stored before returning, so a second call on the same day returns false.
            true // 다이얼로그 표시 가능
        } else {
            false // 다이얼로그 표시 불가
        }
    }

    /** A page the shorts screen links to opens in the contents screen. */
    private fun trackShortsOpen(url: String) = openUrl(url)

    /**
     * The page the recommend sheet closed with (its video-home button sends "/web/video/main"):
     * it opens like the other pages of this screen.
     */
    fun onCollectionSelected(url: String) = openUrl(url)
}
