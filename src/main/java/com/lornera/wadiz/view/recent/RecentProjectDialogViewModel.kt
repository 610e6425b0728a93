/*
 * Backs the recently viewed screen. It merges the recently viewed projects and the recently
 * watched shorts into category filter chips and a card list, and offers an edit mode that selects
 * and deletes entries. It also handles wish and open-notification toggles and popular search
 * keywords, and sends analytics for each click. InitialLoad watches both histories, raises
 * reloadFlag and rebuilds the chips. The collector set up in init then runs TypedQueryFilter and
 * SearchQueryCollector for the selected filter to publish recentProjects. Selection lives in two
 * parallel containers, selectedItemsState and selectedSet, and every change updates both.
 */
package com.lornera.wadiz.view.recent

import app.ext.urlEncode

import androidx.core.os.bundleOf
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.home.banner.RecentlyViewedModel
import com.lornera.wadiz.analytics.GaTag
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.TracerInterface
import com.lornera.wadiz.analytics.event.ga.GATagClick
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.data.datasource.wadizDataSource.WadizServiceDataSource
import com.lornera.wadiz.data.local.database.repository.VideoYoutubeRepository
import com.lornera.wadiz.model.card.WishCommonCard
import com.lornera.wadiz.model.filter.RecentFilterModel
import com.lornera.wadiz.model.recent.BaseRecentProjectModel
import com.lornera.wadiz.model.recent.RecentFundingModel
import com.lornera.wadiz.model.recent.RecentFundingSoonModel
import com.lornera.wadiz.model.recent.RecentProjectModel
import com.lornera.wadiz.model.recent.RecentStoreModel
import com.lornera.wadiz.model.recent.RecentVideoModel
import com.lornera.wadiz.model.search.SearchKeywordModel
import com.lornera.wadiz.network.dto.ShortFormDataResponse
import com.lornera.wadiz.network.dto.personal.PersonalEventData
import com.lornera.wadiz.view.base.BaseRxViewModel
import com.lornera.wadiz.view.personal.FundingSoonNotiUseCase
import com.lornera.wadiz.view.personal.UiEvent
import app.deeplink.ServerEnvironment
import app.entity.RecentlyViewedEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onEach
import app.personal.ClickWishUseCase
import app.personal.RequestPersonalDataListUseCase
import app.recent.SearchHeader
import app.recent.WishListStrings
import app.ui.base.UiEvents
import home.usecase.HomeRecentUseCase
import home.usecase.RecentlyViewedCleaner
import video.RecentVideoDeleter
import video.GetVideoRecentUseCase as RecentVideoListUseCase
import kotlinx.coroutines.flow.first
import app.ui.wish.WishCardSelectionListener

class RecentProjectDialogViewModel(
    private val liveEvent: UiEvents,
    recentUseCaseBuilder: HomeRecentUseCase.RecentProductsUseCaseBuilder,
    private val serverMode: dagger.Lazy<ServerEnvironment.ServerMode>,
    private val dataManager: DataManager,
    private val searchDataSource: WadizServiceDataSource,
    private val tracer: dagger.Lazy<TracerInterface>,
    private val stringResource: WishListStrings,
    private val savedStateHandle: SavedStateHandle,
    private val videoYoutubeRepository: VideoYoutubeRepository,
    private val getVideoRecentUseCase: RecentVideoListUseCase,
    private val deleteRecentProjectUseCase: RecentlyViewedCleaner,
    private val deleteVideoRecentUseCase: RecentVideoDeleter,
    private val requestPersonalDataListUseCase: RequestPersonalDataListUseCase,
    private val clickWishUseCase: ClickWishUseCase,
    private val fundingSoonNotiUseCase: FundingSoonNotiUseCase
) : BaseRxViewModel(), UiEvents by liveEvent, SearchHeader,
    WishCardSelectionListener<RecentProjectModel> {
    /**
     * Built with openRecentLink as its link callback. Its recentList and repository feed both the
     * chip building and the list building below.
     */
    val recentUseCase = recentUseCaseBuilder.build(::openRecentLink)

    // The selection and keyword-loading state under the names WishCardSelectionListener and
    // SearchHeader give them.
    override val selectedItems: MutableStateFlow<Set<Any>> get() = selectedItemsState

    /**
     * Backed by loadingState. It is set false when a new recent history arrives and true once
     * SearchQueryCollector has published the list built for it.
     */
    override fun isLoadingKeywords(): StateFlow<Boolean> = isLoading

    /**
     * Edit mode. While true, card clicks toggle selection instead of opening links, and only then
     * do selectAll and deleteSelected act.
     */
    private val editModeState = MutableStateFlow(false)
    override val composeEnabled: StateFlow<Boolean> = editModeState.asStateFlow()
    /**
     * Immutable set for StateFlow collectors. It mirrors selectedSet, which is mutated in place
     * and announced with notifyChange.
     */
    val selectedItemsState: MutableStateFlow<Set<Any>> = MutableStateFlow(emptySet())
    private val selectedSet =
        ObservableField<MutableSet<Any>>(LinkedHashSet())
    val selectedSetState: ObservableField<MutableSet<Any>> get() = selectedSet
    private val searchKeywords = MutableLiveData<List<SearchKeywordModel>>(emptyList())
    private val loadingState = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> get() = loadingState
    private val emptyState = MutableStateFlow(false)
    override fun isEmpty(): StateFlow<Boolean> = emptyState
    override val pageText: MutableLiveData<String> = MutableLiveData("168:100")
    override val aspectRatio: MutableStateFlow<Float> = MutableStateFlow(1.0F)
    // The screen's width in dp the cards are laid out for (the fragment's setScale), as the wish list keeps it.
    val cardScale: MutableStateFlow<Float> = MutableStateFlow(1.0f)
    private val loginFlow: MutableStateFlow<Boolean> = dataManager.isLoginFlow
    override val wideLayout: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Holds only the "전체" chip until the first history arrives.
     */
    private val filterList =
        MutableStateFlow<List<RecentFilterModel>>(mutableListOf(RecentFilterModel("전체")))
    val filters get() = filterList

    /**
     * The shown cards. SearchQueryCollector replaces this list, and deleteSelected trims it in
     * place.
     */
    private val recentProjectsList =
        MutableStateFlow<List<BaseRecentProjectModel>>(ArrayList())
    val recentProjects get() = recentProjectsList

    /**
     * Holds a count, not a chip position: the shown projects plus each shown short, as set by
     * SearchQueryCollector.
     */
    private var filterIndex = MutableStateFlow(0)

    val filterIndexFlow: MutableStateFlow<Int> get() = filterIndex

    /**
     * Blank until it is restored from saved state or defaulted to "전체" by InitialLoad. The
     * list-building collector in init ignores blank values.
     */
    val selectedFilter = MutableStateFlow("")

    val selectedFilterFlow: MutableStateFlow<String> get() = selectedFilter

    /**
     * Recent shorts in the order getRecentVideoList returns them. They are replaced by the initial
     * load and by each emission of the video entity flow.
     */
    private val recentVideos = MutableStateFlow<List<ShortFormDataResponse>>(emptyList())
    private val isVideoLoaded = MutableStateFlow(false)

    // Set when the recent history or the recent shorts have reloaded; cleared once the list is built.
    private val reloadFlag = MutableStateFlow(false)

    /**
     * Each short counts on both sides. For example, 3 projects and 2 shorts give filterIndex 5,
     * and selectAll then adds 3 projects plus 2 shorts, giving 5 entries.
     */
    private val isAllSelected: Boolean get() = selectedSet.get()?.size == filterIndex.value

    override fun getTitle(): String =
        stringResource.getLoadingMessage()
    override fun getSubtitle(): String =
        stringResource.getRetryMessage()

    init {
        // Restores the chip saved by selectFilter when the ViewModel is recreated from saved
        // state.
        savedStateHandle.get<String>("KEY_SELECTED_FILTER")?.let {
            selectedFilter.value = it
        }
        InitialLoad(this).run(viewModelScope)
        // The shown list is built for the selected filter each time the history has reloaded.
        viewModelScope.launch {
            // combine keeps the last true from reloadFlag, so a later filter change rebuilds the
            // list even after the flag is cleared. A reload that sets an already-true flag is
            // conflated by StateFlow. collectLatest cancels a build still waiting on personal data
            // when a newer value arrives.
            combine(selectedFilter.filter { it.isNotBlank() }, reloadFlag.filter { it }) { filter, _ -> filter }
                .collectLatest { SearchQueryCollector(this@RecentProjectDialogViewModel)(TypedQueryFilter(this@RecentProjectDialogViewModel)(it, false)) }
        }
        viewModelScope.launch {
            // Collected on the main thread, like the list built for the filter above, so that a
            // new history is always marked not loaded before that list marks it loaded. This
            // collect does not complete on its own, so the coroutine lives until viewModelScope
            // is cancelled.
            recentUseCase.recentList.collect { recentList ->
                filterList.value = buildFilterList(recentList, recentVideos.value)
                emptyState.value = recentList.isEmpty() && recentVideos.value.isEmpty()
                loadingState.value = false
            }
        }
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Takes only the first emission of the entity list. Later changes reach
                // recentVideos through InitialLoad.
                recentVideos.value = getVideoRecentUseCase.getRecentVideoList(videoYoutubeRepository.getEntityList().first())
                isVideoLoaded.value = true
            }
        }

        // runCatching drops network and parsing failures, leaving the keyword list unchanged. A
        // response without a body or data sets it to null.
        viewModelScope.launch {
            runCatching {
                val response = searchDataSource.getPopularKeywords()
                val data = response.body()?.data?.mapIndexed { index, keywordModel ->
                    SearchKeywordModel(keywordModel, index)
                }
                searchKeywords.value = data
            }
        }
    }

    private fun openRecentLink(recent: RecentlyViewedEntity) {
        // Passes 2 to getCampaignUrl for entries where notStore is false and 0 for the rest.
        openUrl(serverMode.get().getCampaignUrl(if (!recent.notStore) 2 else 0, recent.id))
    }

    // Campaign id mapped to its position in the recent list
    private fun campaignIndexMap(): Map<Long, Int> =
        recentUseCase.recentList.value.mapIndexed { index, recent -> recent.campaign.id to index }.toMap()

    // Forces edit mode off without sending a click event
    private fun exitEditMode() {
        // Setting true first makes the toggle below always land on false, which also clears both
        // selection containers.
        editModeState.value = true
        toggleEditMode(false)
    }

    override fun onItemSelected(
        item: RecentProjectModel,
        index: Int?
    ) {
        if (item == null) return

        // In edit mode any card only toggles selection. Otherwise each card type opens its own
        // landing link and sends its own tag, and a null index is tracked as 0.
        if (composeEnabled.value == true) {
            toggleItem(item)
        } else {
            when (item) {
                is RecentFundingModel -> trackFundingCard(item, index ?: 0)

                is RecentFundingSoonModel -> trackFundingSoonCard(item, index ?: 0)

                is RecentStoreModel -> trackStoreCard(item, index ?: 0)

                else -> openRecentLink(item.model.recentlyViewedEntity)
            }
        }
    }

    /**
     * A null card is ignored, and a logged-out user is sent to the login page. Otherwise the
     * current notification state decides both the tag action and whether the request cancels or
     * adds.
     */
    override fun clickNotification(wishCommonCard: WishCommonCard?) {
        if (wishCommonCard == null) return
        if (dataManager.loadIsLogIn().not()) {
            openUrl("/web/waccount/wAccountLogin")
            return
        }
        viewModelScope.launch {
            val tracerInterface = tracer.get()
            val gaTag = GaTag()
                .category("나의활동_최근본_상품카드_오픈예정")
            gaTag.title("나의활동")
            gaTag.action(if (wishCommonCard.isNotificationFlow?.value == true) "알림신청_취소" else "알림신청_추가")
            tracerInterface.tracking(TraceModel(gaTag))
            val event = if (wishCommonCard.isNotificationFlow?.value == true) {
                fundingSoonNotiUseCase.cancelFundingSoonNotification(wishCommonCard.id, "", "나의활동")
            } else {
                fundingSoonNotiUseCase.clickFundingSoonNotification(
                    wishCommonCard.id,
                    PersonalEventData("", "최근본", wishCommonCard.title)
                )
            }
            handlePersonalEvent(event)
        }
    }

    override fun onWishCardClick(wishCommonCard: WishCommonCard) {
        if (wishCommonCard == null) return
        if (dataManager.loadIsLogIn().not()) {
            openUrl("/web/waccount/wAccountLogin")
            return
        }
        viewModelScope.launch {
            // A successful result carries a string resource shown as a top toast. A failure shows
            // nothing.
            clickWishUseCase(wishCommonCard, PersonalEventData("", "최근본", wishCommonCard.title))
                .getOrNull()?.let { showToastResource(it, true) }
        }
    }

    override fun onKeywordSelected(keyword: String) {
        // The keyword is URL-encoded before it goes into the query string.
        openUrl("/web/wcampaign/search?keyword=${keyword.urlEncode()}&isNotDeeplink=true")
        trackClick(category = "나의활동_실시간인기검색어", label = keyword)
    }

    /**
     * Dialog models and toasts are shown directly. The remaining dialog events are forwarded
     * through trackEvent under fixed names, and null does nothing.
     */
    private fun handlePersonalEvent(result: UiEvent?) {
        when (result) {
            is UiEvent.ShowDialogModel -> {
                showDialog(result.dialogModel)
            }
            is UiEvent.ShowToast -> {
                showToastResource(resourceId = result.resId, gravityTop = true)
            }
            is UiEvent.ShowDialog -> {
                trackEvent(result.event, result.id)
            }

            is UiEvent.ShowConsentDialog -> {
                trackEvent("SHOW_CONSENT_DIALOG", result)
            }

            is UiEvent.ShowMobileAuthDialog -> {
                trackEvent("SHOW_MOBILE_AUTH_DIALOG", result)
            }
            is UiEvent.ShowCancelDialog -> {
                trackEvent("SHOW_CONSENT_CANCEL_DIALOG", result.consentDialogModel)
            }
            null -> {}
        }
    }

    override fun getKeywords(): LiveData<List<SearchKeywordModel>> {
        return searchKeywords
    }

    override val isLoginFlow: MutableStateFlow<Boolean> get() {
        return loginFlow
    }

    fun cancelFundingSoonNotification(productId: Long?, isPersonalRecent: Boolean) {
        // A null id does nothing. When isPersonalRecent is true, the source label is left empty.
        if (productId != null) viewModelScope.launch {
            val event = fundingSoonNotiUseCase.cancelFundingSoonNotification(productId, "", if (isPersonalRecent) "" else "나의활동_최근본")
            handlePersonalEvent(event)
        }
    }

    fun indexOfFilter(title: String): Int {
        // An unknown title falls back to 0, which is always the "전체" chip because buildFilterList
        // and the initial list both put it first.
        return filterList.value.indexOfFirst { it.title == title }.takeIf { it != -1 } ?: 0
    }

    fun trackRecentCard(recent: RecentlyViewedModel) {
        // Sends nothing in edit mode or when the campaign id is not in the current recent list. If
        // an id appears twice, toMap keeps its last position.
        if (composeEnabled.value != true) {
            val index = campaignIndexMap()[recent.campaign.id]
            if (index != null) {
                val tagInterface = GATagClick.clickRecentCard(
                    recent,
                    index,
                    dataEcList = "나의활동_최근본_상품카드"
                )
                tracer.get().tracking(TraceModel(tagInterface))
            }
        }
    }

    fun trackFundingCard(item: RecentFundingModel, index: Int) {
        // Opens the funding landing page first, then tags the click with the card's position.
        openUrl(item.funding.landingUrl)
        tracer.get().tracking(TraceModel(item.funding.toGaTag("나의활동", "나의활동_최근본_상품카드_", "", index)))
    }

    fun trackFundingSoonCard(item: RecentFundingSoonModel, index: Int) {
        openUrl(item.fundingSoon.landingUrl)
        val tracerInterface = tracer.get()
        val gaTag = item.fundingSoon.toGaTag(
            "나의활동",
            "나의활동_최근본_상품카드_오픈예정",
            "",
            index
        )
        // Adds the campaign category code to the tag built by the card model.
        gaTag.pr1ca(item.model.campaign.categoryCode)
        tracerInterface.tracking(TraceModel(gaTag))
    }

    fun trackStoreCard(item: RecentStoreModel, index: Int) {
        openUrl(item.store.linkUrl)
        val tracerInterface = tracer.get()
        // Store cards use their own clickGaTag, with the position first and the category code
        // added afterwards.
        val gaTag = item.store.clickGaTag(index, "나의활동", "", "나의활동_최근본_상품카드_")
        gaTag.pr1ca(item.model.campaign.categoryCode)
        tracerInterface.tracking(TraceModel(gaTag))
    }

    /**
     * Every click tag shares the "클릭" action and the "나의활동" title, and a label is set only when
     * one is given.
     */
    fun trackClick(category: String, label: String?) {
        val tracerInterface = tracer.get()
        val tagInterface = GaTag().category(category)
        tagInterface.action("클릭")
        tagInterface.title("나의활동")
        if (label != null) tagInterface.label(label)
        tracerInterface.tracking(TraceModel(tagInterface))
    }

    fun toggleEditMode(isSendEvent: Boolean) {
        // Leaving edit mode clears both selection containers. Entering it sends a click tag only
        // when isSendEvent is true, and observers of selectedSet are notified either way.
        editModeState.value = !editModeState.value
        if (composeEnabled.value != true) {
            selectedItemsState.value = emptySet()
            selectedSet.get()?.clear()
        } else if (isSendEvent) {
            trackClick(category = "나의활동_최근본", label = "편집")
        }
        selectedSet.notifyChange()
    }

    fun selectFilter(filter: RecentFilterModel) {
        selectedFilter.value = filter.title
        // Saved under the key that init reads back on recreation.
        savedStateHandle["KEY_SELECTED_FILTER"] = filter.title
        filters.value.forEach {
            it.setSelected(it.title == filter.title)
        }
        // Then leaves edit mode, so switching chips drops any selection. Re-selecting the same
        // title does not re-emit selectedFilter, so the list is not rebuilt.
        setEmptyStringEvent("KEY_SELECTED_FILTER")
        exitEditMode()
    }

    fun toggleItem(item: Any) {
        val label: String
        // Membership is checked in selectedSet. Items are project cards or single shorts, the two
        // types deleteSelected handles.
        if (selectedSet.get()?.contains(item) == true) {
            selectedItemsState.value = selectedItemsState.value - item
            selectedSet.get()?.remove(item)
            label = "개별선택_해제"
        } else {
            selectedItemsState.value = selectedItemsState.value + item
            selectedSet.get()?.add(item)
            label = "개별선택"
        }

        selectedSet.notifyChange()
        trackClick(category = "최근본_프로젝트_편집모드", label = label)
    }

    fun selectAll() {
        if (composeEnabled.value != true) return
        val label: String
        // Adds every shown project card, and for the video card adds each of its shorts instead of
        // the card itself. Adding an already selected entry changes nothing.
        if (isAllSelected) {
            selectedItemsState.value = emptySet()
            selectedSet.get()?.clear()
            label = "전체선택_해제"
        } else {
            recentProjects.value.forEach { project ->
                selectedItemsState.value = selectedItemsState.value +
                        (if (project is RecentVideoModel) project.shorts else listOf(project))
                selectedSet.get()?.addAll(
                    if (project is RecentVideoModel) project.shorts else listOf(project)
                )
            }
            label = "전체선택"
        }

        selectedSet.notifyChange()
        trackClick(category = "최근본_프로젝트_편집모드", label = label)

    }

    fun deleteSelected() {
        if (composeEnabled.value != true) return
        // Taken before the coroutine starts, so the toast reports the count at click time. The
        // toast and click tag are sent without waiting for the deletions.
        val size = selectedSet.get()?.size ?: 0
        viewModelScope.launch {
            // The live set is used here and only cleared after removeAll below has used it.
            val selected = selectedSet.get() ?: return@launch
            val recentIds = selected.filterIsInstance<RecentProjectModel>().map { it.model }
            val selectedShorts = selected.filterIsInstance<ShortFormDataResponse>()
            val shortIds = selectedShorts.map { it.youtubeId }
            // Snapshot taken before deleting from storage. Later steps edit this copy and then
            // publish it.
            val currentList = recentProjects.value.toMutableList()

            // 영상(shorts)카드 하나만 존재하므로 즉시 UI 제거
            val videoGroup = recentProjects.value.firstOrNull { it is RecentVideoModel } as? RecentVideoModel
            if (videoGroup != null) {
                // Updates the shown shorts at once, before storage is touched.
                videoGroup.shortsStateFlow.value = videoGroup.shorts.toMutableList() - selectedShorts.toSet()
            }

            // Projects are deleted by their models and shorts by youtubeId, both off the main
            // thread.
            withContext(Dispatchers.IO) {
                deleteRecentProjectUseCase.deleteRecentByPairs(recentIds)
                deleteVideoRecentUseCase.deleteRecent(shortIds)
            }
            // UI 목록에서 선택된 항목 제거
            currentList.removeAll(selected)
            // 영상이 남아 있으면 다시 추가
            if (videoGroup != null) {
                // The video card goes back at index 2 when more than two cards remain, otherwise
                // at the end, and is dropped when no shorts are left. For example, [A,B,V,C] with
                // B deleted becomes [A,C] after removals and then [A,C,V].
                currentList.remove(videoGroup)
                if (videoGroup.shortsStateFlow.value.isNotEmpty()) {
                    if (currentList.size > 2) {
                        currentList.add(2, videoGroup)
                    } else {
                        currentList.add(videoGroup)
                    }
                }
            }
            recentProjects.value = currentList
            selectedItemsState.value = emptySet()
            selectedSet.get()?.clear()
            selectedSet.notifyChange()
            if (currentList.isEmpty()) {
                // An emptied list switches back to the "전체" chip, which also saves it and leaves
                // edit mode.
                filters.value.firstOrNull { it.title == "전체" }?.let { selectFilter(it) }
            }
        }

        if (size > 0) {
            // The count is prefixed to the string from getEmptyMessage.
            showToast(size.toString() + stringResource.getEmptyMessage(), gravityTop = true)
        }
        trackClick(category = "최근본_프로젝트_편집모드", label = "삭제")
    }

    fun openShorts(item: ShortFormDataResponse, index: Int) {
        val shortsList = recentProjects.value.filterIsInstance<RecentVideoModel>().firstOrNull()?.shorts
            ?: emptyList()
        // Puts the shown shorts first, then the use case's other recent videos. The tapped item is
        // moved to the front. For example, a group [s1,s2], recent [s1,s2,s3] and a tap on s2 give
        // [s2,s1,s3] as videoList_0 to videoList_2.
        val videoList = (shortsList + (getVideoRecentUseCase.recentVideos - shortsList.toSet())).toMutableList()
        videoList.remove(item)
        videoList.add(0, item)
        val url = item.shortsLandingUrl
        val bundle = bundleOf().apply {
            videoList.forEachIndexed { i: Int, response: ShortFormDataResponse ->
                putParcelable("videoList_$i", response)
            }
        }
        openUrlWithBundle(url, bundle)
        trackClick(category = "나의활동_1분펀딩", label = index.toString())
    }

    /**
     * Puts "전체" first, then each non-null category name once, in order of first appearance,
     * projects before shorts. For example, projects [A,B,A] and shorts [B,C] give 전체, A, B, C,
     * with the chip matching selectedFilter marked selected.
     */
    private fun buildFilterList(homeList: List<RecentlyViewedModel>, reels: List<ShortFormDataResponse>): List<RecentFilterModel> {
        val currentFilterList = selectedFilter.value
        val result = mutableListOf<RecentFilterModel>()
        result.add(RecentFilterModel("전체", "전체" == currentFilterList))

        val itemMap = mutableMapOf<String, RecentFilterModel>()
        val categoryList = homeList.mapNotNull { it.campaign.mainCategoryName }
        val shortsCategories = reels.mapNotNull { it.firstProject?.categoryName }
        (categoryList + shortsCategories).forEach {
            if (!itemMap.containsKey(it)) {
                val model = RecentFilterModel(it)
                result.add(model)
                model.setSelected(model.title == currentFilterList)
                itemMap[it] = model
            }
        }
        return result
    }

    class InitialLoad(private val viewModel: RecentProjectDialogViewModel) {

        /**
         * Both coroutines live until the given scope is cancelled.
         */
        fun run(scope: CoroutineScope) {
            // 1) 최근 본 프로젝트 관찰 – 변경 시 최신 50개 재로딩
            scope.launch {
                // Each change in the 50 most recent entries reloads the use case's list and then
                // raises reloadFlag. collectLatest cancels an unfinished reload when a newer
                // change arrives.
                viewModel.recentUseCase.repository
                    .getLimitRecentlyViewsFlow(50)
                    .collectLatest {
                        viewModel.recentUseCase.getRecent(50)
                        viewModel.reloadFlag.value = true
                    }
            }

            // 2) shortForms & recentList 결합해 필터 생성
            scope.launch {
                // The onEach runs only as part of the combine below, and it updates recentVideos
                // before the chips are built from the same emission.
                val shortFormsFlow = viewModel.videoYoutubeRepository.getEntityList()
                    .onEach { forms ->
                        viewModel.recentVideos.value = viewModel.getVideoRecentUseCase.getRecentVideoList(forms)
                        viewModel.reloadFlag.value = true
                    }

                // Builds the chips whenever either history changes. It defaults a blank filter to
                // "전체", which lets the collector in init produce the first list.
                viewModel.recentUseCase.recentList
                    .combine(shortFormsFlow) { recentList, forms ->
                        val recentVideos = viewModel.getVideoRecentUseCase.getRecentVideoList(forms)
                        recentList to recentVideos
                    }
                    .collectLatest { (list, videos) ->
                        if (viewModel.selectedFilter.value.isBlank()) {
                            viewModel.selectedFilter.value = "전체"
                        }
                        viewModel.filters.value = viewModel.buildFilterList(list, videos)
                    }
            }
        }
    }

    class SearchQueryCollector(private val viewModel: RecentProjectDialogViewModel) {

        /**
         * "전체" keeps everything. Other chips match by substring, so a chip title contained in a
         * longer category name also matches that category.
         */
        suspend operator fun invoke(query: String) {
            // 1) 필터 처리
            val filteredProjects = viewModel.recentUseCase.recentList.value.filter { project ->
                val matches = project.campaign.mainCategoryName?.contains(query) == true
                query == "전체" || matches
            }
            val filteredVideos = viewModel.recentVideos.value.filter { form ->
                val matches = form.firstProject?.categoryName?.contains(query) == true
                query == "전체" || matches
            }

            // 2) 모델 생성
            val baseModels: List<RecentProjectModel> = filteredProjects
                .mapNotNull { project ->
                    when {
                        // Coming-soon takes precedence over store when both flags are set. Entries
                        // with neither flag become plain funding cards.
                        !project.isComingSoon && !project.isStore ->
                            RecentFundingModel(project)
                        project.isComingSoon ->
                            RecentFundingSoonModel(project)
                        project.isStore ->
                            RecentStoreModel(project)
                        else -> null
                    }
                }

            // 3) 개인화 정보 요청
            val body = viewModel.requestPersonalDataListUseCase.createBody(baseModels)
            // Awaited before publishing, so the collectLatest in init can cancel the build at this
            // point.
            viewModel.requestPersonalDataListUseCase.execute(body)

            // 4) 결과 조합
            val result = baseModels.toMutableList<BaseRecentProjectModel>()
            if (filteredVideos.isNotEmpty()) {
                val videoModel = RecentVideoModel(filteredVideos)
                // Uses the same placement as deleteSelected: index 2 after more than two project
                // cards, otherwise the end.
                if (result.size > 2) result.add(2, videoModel) else result.add(videoModel)
            }

            // Counts shorts individually, not the single video card. For example, 3 projects and 2
            // shorts give 5, while the list holds 4 cards.
            viewModel.filterIndex.value = filteredProjects.size + filteredVideos.size
            viewModel.emptyState.value = viewModel.filterIndex.value <= 0
            // Marks loading done, the counterpart of the false set when a new history arrives.
            viewModel.loadingState.value = true
            viewModel.recentProjects.value = result
        }
    }

    class TypedQueryFilter(private val viewModel: RecentProjectDialogViewModel) {

        suspend operator fun invoke(
            value: String,
            isPerson: Boolean
        ): String {
            // Clearing the flag lets the next reload set it true again and re-emit. Otherwise
            // StateFlow would drop the repeated true.
            viewModel.reloadFlag.value = false
            return value
        }
    }

    companion object
}
