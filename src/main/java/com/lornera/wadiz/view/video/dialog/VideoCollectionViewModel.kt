/*
 * Backs the sheet that lists videos. On creation it starts loading the dynamic filters, then
 * builds one list that merges horizontal cards from the repository's video home with vertical
 * items from the list use case, grouped by ascending priority. That list is written to the
 * inherited resultItems and allItems. The two click handlers build GaTag analytics keyed by the
 * "videoId" held in saved state, then pass the result on through the delegated calls.
 */
package com.lornera.wadiz.view.video.dialog

import app.ext.appendQueryParam

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lornera.wadiz.analytics.GaTag
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.event.EventActionType
import app.filter.FilterSource
import app.ui.base.UiEvents
import com.lornera.wadiz.data.datasource.filter.DynamicFilterDataSource
import com.lornera.wadiz.data.datasource.platform.VideoRepository
import home.usecase.HomeRecentUseCase
import com.lornera.wadiz.model.video.VideoCollectionHorizontalModel
import com.lornera.wadiz.model.video.VideoCollectionModel
import com.lornera.wadiz.model.video.VideoCollectionVerticalModel
import com.lornera.wadiz.network.dto.VideoYoutubeDataResponse
import com.lornera.wadiz.network.dto.video.VideoCardModel
import video.GetVideoListUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class VideoCollectionViewModel(
    private val repository: VideoRepository,
    private val liveEvent: UiEvents,
    private val getVideoListUseCase: GetVideoListUseCase,
    private val stateHandle: SavedStateHandle,
    private val dynamicFilterDataSource: DynamicFilterDataSource,
    private val recentUseCaseBuilder: HomeRecentUseCase.RecentProductsUseCaseBuilder,
    private val filterInterface: FilterSource
) : ViewModel(), UiEvents by liveEvent, FilterSource by filterInterface {

    companion object {
        const val FILTER_LIMIT = 8
    }

    private val recentUseCase: HomeRecentUseCase =
        recentUseCaseBuilder.build { }

    private val _isLoading = MutableStateFlow(false)
    /**
     * The mutable flow itself is exposed, not a read-only view. It becomes true after each merged
     * list is delivered and is never reset to false in this class.
     */
    val isLoading = _isLoading

    init {
        initDynamicFilter()
        getVideoList()
    }

    private fun getVideoList() {
        viewModelScope.launch {
            // Only failures in starting the collector and in the getVideoList call are caught
            // here. Errors inside the inner launch's flow escape this runCatching and end at that
            // flow's own catch.
            runCatching {
                // This flow is cold, so the repository is called each time it is collected. It
                // emits an empty list when the result has no VideoCardModel or that card's videos
                // are null.
                val horizontalVideosFlow = flow {
                    val result = repository.getVideoHome()
                    val videoCardModel = result.find { it is VideoCardModel } as? VideoCardModel
                    emit(videoCardModel?.videos?.map { VideoCollectionHorizontalModel(it) }.orEmpty())
                }
                // The list is collected in its own coroutine so that it runs alongside
                // getVideoList below. combine emits nothing until both sources have emitted, and
                // empty custom lists are filtered out, so nothing shows until the use case yields
                // at least one item.
                viewModelScope.launch {
                    combine(
                        horizontalVideosFlow,
                        getVideoListUseCase.videos.filter { it.isNotEmpty() }
                    ) { cards, customs ->
                        val model = ArrayList<VideoCollectionModel>().apply {
                            // Cards are added before custom items, and groupBy keeps insertion
                            // order. So among equal priorities the horizontal cards come first: a
                            // card and a custom item at priority 2 plus a custom item at priority
                            // 1 end up ordered as custom(1), card(2), custom(2).
                            addAll(cards)
                            addAll(customs.map { VideoCollectionVerticalModel(it) })
                        }
                        // group by priority, ascending
                        val sortedModel = model.groupBy { it.video.priority }
                            .toSortedMap(compareBy { it })
                            .values
                            .flatMap { it.toList() }
                        sortedModel
                    }.catch { }.collect { video ->
                        resultItems.value = video.toList()
                        allItems.value = video
                        _isLoading.value = true
                    }
                }
                // Here this is the scope of the outer launched coroutine, which the use case is
                // handed as its scope.
                getVideoListUseCase.getVideoList(scope = this)
            }.fold(
                onSuccess = {

                },
                onFailure = {
                    it.message?.let {
                    } ?: kotlin.run {

                    }
                }
            )
        }
    }

    private fun initDynamicFilter() {
        // This runs on the IO dispatcher. Any failure from getFilters is dropped, and filterModels
        // keeps its previous value.
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                filterModels.value = dynamicFilterDataSource.getFilters()
            }
        }
    }

    /**
     * The page and title tags use the video id from saved state, or an empty string when it is
     * absent. The label is the clicked video's youtubeId. The trace is posted first, and then its
     * detail path is tracked.
     */
    fun onYoutubeVideoClick(video: VideoYoutubeDataResponse) {
        val tags = GaTag()
        val videoId = stateHandle.get<String>("videoId") ?: ""
        tags.apply {
            dl("/web/video/shorts".appendQueryParam("videoId", videoId))
            dt("숏폼_상세($videoId)")
            ea(EventActionType.Click.korean)
            ec("숏폼(상세)_재생목록모달_비디오")
            el(video.youtubeId)
        }
        postTrace(TraceModel(tags))
        trackUrl(video.videDetailPath)
    }

    /**
     * This uses the same page tags as the YouTube click, but the label is the id passed in. The
     * trace is posted before the DISMISS_DIALOG event carrying that id.
     */
    fun onDismissClick(videoId: String) {
        val tags = GaTag()
        val currentVideoId = stateHandle.get<String>("videoId") ?: ""
        tags.apply {
            dl("/web/video/shorts".appendQueryParam("videoId", currentVideoId))
            dt("숏폼_상세($currentVideoId)")
            ea(EventActionType.Click.korean)
            ec("숏폼(상세)_재생목록모달_숏폼")
            el(videoId)
        }
        postTrace(TraceModel(tags))

        trackEvent("DISMISS_DIALOG", videoId)
    }

    /** A short picked in the sheet (its row's binding): the sheet closes and the shorts screen moves to it. */
    fun openVideo(videoId: String) = onDismissClick(videoId)
}
