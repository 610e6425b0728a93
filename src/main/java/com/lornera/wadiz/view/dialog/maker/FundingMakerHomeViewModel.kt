/*
 * Backs a maker dialog: on creation it records an access time, then picks one of two variants by
 * checking login and project history. The default variant loads the studio menu and nickname. The
 * in-progress variant loads the studio menu, the maker page and the maker center collection in
 * parallel, then builds a card model. The result is published through a StateFlow, and every fetch
 * falls back to empty or null values on failure. Bridge actions from the view are sent through
 * eventHandlers to tracing, URL tracking or dismissal.
 */
package com.lornera.wadiz.view.dialog.maker

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import badge.BadgeColor
import app.bridge.BridgeActions
import com.lornera.wadiz.analytics.Ga4Tag
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.data.datasource.studio.StudioApiInterface
import com.lornera.wadiz.model.mypage.MakerPageState
import com.lornera.wadiz.network.dto.BadgeModel
import com.lornera.wadiz.network.dto.FundingMakerIngCardModel
import com.lornera.wadiz.network.dto.FundingMakerIngListCardModel
import com.lornera.wadiz.network.dto.FundingMakerIngModel
import com.lornera.wadiz.network.dto.StudioMenuData
import com.lornera.wadiz.network.dto.makerpage.MakerPageDto
import com.lornera.wadiz.network.dto.studio.MakerCenterCollection
import app.events.EventHandler
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui.base.UiEventDispatcher
import app.ui.base.UiEvents
import funding.maker.dialog.FundingMakerIngEvent

/**
 * UiEvents calls are delegated to liveEventComp, and EventHandler is met by the eventHandlers map
 * below.
 */
class FundingMakerHomeViewModel(
    private val liveEventComp: UiEventDispatcher,
    private val dataManager: DataManager,
    private val studio: StudioApiInterface
) : ViewModel(), UiEvents by liveEventComp, EventHandler {

    /**
     * Each handler casts its payload with as?. A question card handler given another type does
     * nothing at all. A traceEvent with a wrong payload still calls postTrace, but with null.
     */
    override val eventHandlers: Map<BridgeActions, (Any?) -> Unit> = mapOf(
        FundingMakerIngEvent.CLICK_CLOSE to { _: Any? -> dismissDialog() },
        FundingMakerIngEvent.CLICK_QUESTION_CARD to { value: Any? ->
            (value as? StudioMenuData.QuestionCard)?.also { card ->
                postTrace(Ga4Tag().category("만들기모달_질문카드")
                    .action("클릭").label("예비메이커").asUaEventTraceModel())
                trackUrl(card.url)
            }
        },
        FundingMakerIngEvent.CLICK_CREATE_PROJECT to { _: Any? ->
            postTrace(Ga4Tag().category("만들기모달_프로젝트 만들기")
                .action("클릭").asUaEventTraceModel())
            trackUrl("/web/project/registration")
        },
        BridgeActions.traceEvent to { value: Any? ->
            val trace = value as? TraceModel
            postTrace(trace)
        }
    )

    /**
     * Holds EmptyState until one of the fetches completes, and only this class writes it.
     */
    private val state = MutableStateFlow<MakerDialogState>(MakerDialogState.EmptyState)

    val uiState: StateFlow<MakerDialogState> = state.asStateFlow()

    init {
        initViewModel()
    }

    private fun initViewModel() {
        // Stores the current time plus eight days, which is 8 × 86,400,000 = 691,200,000 ms,
        // before any fetch starts.
        dataManager.setAccessMainDate(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(8))
        viewModelScope.launch {
            // hasOngoingProject suspends on IO first, so only one of the two fetch paths ever runs
            // per instance.
            if (hasOngoingProject()) fetchIngDialogData()
            else fetchDefaultDialogData()
        }
    }

    private fun fetchDefaultDialogData() {
        viewModelScope.launch {
            // A thrown exception, a null response or null data each give an empty StudioMenuData,
            // so Default is always published.
            val data = runCatching { studio.getStudioMenu()?.data ?: StudioMenuData() }
                .getOrDefault(StudioMenuData())
            // An empty nickname is turned into null for the state.
            val name = dataManager.loadNickName().takeIf { it.isNotEmpty() }
            state.value = MakerDialogState.Default(data, name)
        }
    }

    private fun fetchIngDialogData() {
        viewModelScope.launch {
            // The outer runCatching swallows any exception from building the model, so state then
            // stays EmptyState.
            runCatching {
                // All three requests start before any await, so they run concurrently. Each
                // catches its own errors and returns a fallback, so one failure does not cancel
                // the others.
                val makerPageDeferred = async { getMakerPageData() }
                val studioDeferred = async {
                    runCatching { studio.getStudioMenu()?.data ?: StudioMenuData() }
                        .getOrDefault(StudioMenuData())
                }
                val studioCollectionDeferred = async {
                    runCatching { studio.getMakerCenterCollection() }.getOrNull()
                }
                val studioMenuDto = studioDeferred.await()
                val makerPageDto = makerPageDeferred.await()
                val collectionDto = studioCollectionDeferred.await()
                buildIngDialogData(studioMenuDto, makerPageDto, collectionDto?.data)
            }
        }
    }

    private suspend fun getMakerPageData(): MakerPageDto? {
        return runCatching { dataManager.makerPagesCoroutine().data }.getOrNull()
    }

    /**
     * Without login, the && stops the history request from being made. Any exception, including a
     * null body, yields false.
     */
    private suspend fun hasOngoingProject(): Boolean = withContext(Dispatchers.IO) {
        return@withContext runCatching {
            dataManager.loadIsLogIn() && dataManager.getProjectCreationHistory().data.allQty  > 0
        }.getOrDefault(false)
    }

    private fun buildIngDialogData(
        studioDto: StudioMenuData?,
        makerPageDto: MakerPageDto?,
        studioCollectionDto: MakerCenterCollection?
    ) {
        // makerPageEntry pairs a badge with a button, and it is null when there is no maker page
        // data and no registration menu.
        val makerPageEntry = makerPageDto?.takeIf { !it.makers.isNullOrEmpty() }?.let { makerModel ->
            val makerStatusBadge = when(makerModel.displayMaker?.state?.status) {
                MakerPageState.Low -> BadgeModel("완성도 낮음", BadgeColor.Red)
                MakerPageState.Middle -> BadgeModel("완성도 중간", BadgeColor.Mint)
                else -> null
            }
            val makerPageUrl = studioDto?.makerPageRegistration
            val makerPageButton = if (makerPageUrl == null) null else {
                StudioMenuData.SubIconButton(
                    icon = makerPageUrl.icon,
                    text = "메이커 페이지 관리하기",
                    url = makerPageUrl.url2?.let { Uri.parse(it).buildUpon().appendPath(makerModel.displayMaker?.id?.toString() ?: "").toString() },
                    eventCategory = "메이커페이지 완성하기"
                )
            }
            makerStatusBadge to makerPageButton
        } ?: studioDto?.makerPageRegistration?.let { makerPageUrl ->
            val makerPageButton = StudioMenuData.SubIconButton(
                icon = makerPageUrl.icon,
                text = makerPageUrl.text,
                url = makerPageUrl.url1,
                eventCategory = "메이커페이지 만들기"
            )
            null to makerPageButton
        }
        // Falls back to an empty nickname rather than null, unlike the default variant.
        val makerNickName = makerPageDto?.displayMaker?.nickname ?: ""
        // There are always three rows in a fixed order. Missing entries become rows with empty
        // strings instead of being dropped.
        val cardList = listOf(
            studioDto?.projectStart to null,
            makerPageEntry?.second to makerPageEntry?.first,
            studioDto?.aiAdvisor to null
        ).map { (subIcon, badge) ->
            FundingMakerIngListCardModel(
                icon = subIcon?.icon ?: "",
                title = subIcon?.text ?: "",
                linkUrl = subIcon?.url ?: "",
                badge = badge,
                eventCategory =  subIcon?.eventCategory ?: ""
            )
        }

        val bridgePageList = studioDto?.bridgePageBanners?.map {
            FundingMakerIngCardModel(
                icon = it.icon ?: "",
                title = it.text ?: "",
                linkUrl = it.url ?: "",
            )
        }.orEmpty()

        // Keeps at most the first two non-null collection items, and each link is built from the
        // item id.
        val collectionList = studioCollectionDto?.lists?.filterNotNull()?.take(2)
            ?.map {
            FundingMakerIngCardModel(
                icon = it.imageUrl ?: "",
                title = it.title ?: "",
                linkUrl = "https://makercenter.example/board/event/${it.id}",
            )
        }.orEmpty()

        val makerIngDialogData = FundingMakerIngModel(makerNickName, cardList, bridgePageList, collectionList)
        // Replaces whatever state was there with the finished in-progress model.
        state.value = MakerDialogState.Ing(makerIngDialogData)
    }

    override fun dismissDialog() {
        // Dismissal is signalled as an event named by this string, not by changing state.
        postEmptyStringEvent("EVENT_DISMISS")
    }

    companion object
}
