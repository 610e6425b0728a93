/*
 * Backs a dialog of recently viewed projects. It links a recent-items use case to loading and
 * empty flags, loads popular search keywords, and keeps an edit mode with a set of selected item
 * ids for bulk deletion. Loading turns on through the use case's onLoading callback. It turns off
 * in the init collector each time a new item list arrives, which also sets the empty flag.
 * Selection methods change the set inside selectedIds in place and then call notifyChange, because
 * the field keeps the same set object. Most user actions end by sending a click event through
 * trackClick.
 */
package com.lornera.wadiz.view.dialog

import app.ext.urlEncode

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lornera.wadiz.analytics.GaTag
import com.lornera.wadiz.analytics.GaTagInterface
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.TracerInterface
import com.lornera.wadiz.analytics.event.ga.GATagClick
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.model.search.SearchKeywordModel
import com.lornera.wadiz.network.dto.ResponsePopularKeyword
import ce.UrlUtils
import ed.ViewEvents
import fh.RecommendRecentlyViewedModel
import ih.RecentUseCase
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import nd.RecentlyViewedEntity
import se.ServerMode
import ve.BaseViewModel

class RecentProjectDialogViewModel(
    private val liveEvent: ViewEvents,
    recentUseCaseBuilder: RecentUseCase.Builder,
    private val serverMode: pk.a_2<ServerMode.Builder>,
    private val dataManager: DataManager,
    private val tracer: pk.a_2<TracerInterface>,
    private val stringResource: StringProvider,
) : BaseViewModel(), ViewEvents by liveEvent, DialogViewModelCallbacks {

    /**
     * The use case calls back into clickRecentProduct when a product is opened, so that method is
     * the path from a tapped item to a deep link.
     */
    val recentUseCase = recentUseCaseBuilder.build(
        scope = viewModelScope,
        openProduct = ::clickRecentProduct
    )

    val editMode = MutableLiveData(false)
    /**
     * The set is changed in place by add, remove and clear, so observers learn of changes only
     * through the explicit notifyChange calls.
     */
    val selectedIds = ObservableField<MutableSet<Long>>(mutableSetOf())
    private val popularKeywords = MutableLiveData<List<SearchKeywordModel>>(emptyList())
    private val loadingFlow = MutableStateFlow(false)
    private val emptyFlow = MutableStateFlow(false)

    init {
        // The shared disposable ties the subscription to this view model's lifetime, and a maxSize
        // of 30 is passed to the use case.
        recentUseCase.observe(
            compositeDisposable = compositeDisposable(),
            scope = viewModelScope,
            maxSize = 30,
            onLoading = { loadingFlow.value = true }
        )
        subscribePopularKeywords()
        viewModelScope.launch {
            // Emits true whenever the latest item list is empty. The "Latest" operators drop an
            // older emission as soon as a newer list arrives. Each list that arrives ends the
            // loading that onLoading started.
            recentUseCase.items.flatMapLatest { flow { emit(it.isEmpty()) } }.collectLatest {
                emptyFlow.value = it
                loadingFlow.value = false
            }
        }
    }

    // Reward projects use link type 0, all others type 2.
    private fun clickRecentProduct(entity: RecentlyViewedEntity) {
        val scheme = if (entity.isReward) 0 else 2
        openDeepLink(serverMode.get().buildDeepLink(scheme, entity.id))
    }

    private fun subscribePopularKeywords() {
        // The body is cast to ResponsePopularKeyword, and each keyword is paired with its
        // zero-based position. The result is written on the main thread, because LiveData.value
        // must be set there.
        compositeDisposable().add(
            dataManager.getPopularKeywords()
                .map { response ->
                    val keyword = response.body() as ResponsePopularKeyword?
                    keyword?.data?.mapIndexed { index, value -> SearchKeywordModel(value, index) }
                }.observeOn(AndroidSchedulers.mainThread())
                .doOnNext { popularKeywords.value = it }
                .subscribe({}, {})
        )
    }

    override fun getKeywords(): LiveData<List<SearchKeywordModel>> = popularKeywords

    override fun isLoading(): StateFlow<Boolean> = loadingFlow

    override fun isEmpty(): StateFlow<Boolean> = emptyFlow

    override fun getTitle(): String = stringResource.title

    override fun getSubtitle(): String = stringResource.subtitle

    override fun openSearch(keyword: String) {
        // The keyword is URL-encoded so that spaces or ampersands in it cannot break the query
        // string.
        openDeepLink("/web/wcampaign/search?keyword=" + keyword.urlEncode() + "&isNotDeeplink=true")
        trackClick(category = "최근본_실시간인기검색어", label = keyword)
    }

    fun toggleEditMode(doTrack: Boolean) {
        // A null flag stays null, so neither branch below treats it as a switch to edit mode.
        // Leaving edit mode clears the selection, so old ids are never carried into the next
        // session.
        editMode.value = editMode.value?.not()
        if (editMode.value == false) {
            selectedIds.get()?.clear()
            if (doTrack) trackClick("최근본_프로젝트_편집모드", "취소")
        } else {
            if (doTrack) trackClick("최근본_프로젝트_편집")
        }
        selectedIds.notifyChange()
    }

    fun trackRecentCardClick(recent: RecommendRecentlyViewedModel) {
        // A click is tracked only outside edit mode, and only when the item's itemId is found in
        // the index map. The found index is sent as the card's position.
        if (editMode.value == false) {
            buildSelectionIndexMap()[recent.project.itemId]?.let {
                tracer.get().tracking(
                    TraceModel(GATagClick.clickRecentCard(recent, it, category = "최근본_프로젝트"))
                )
            }
        }
    }

    fun deleteSelected() {
        // The count is read before the coroutine starts, because the set is cleared after
        // deleteByIds. setResult uses this count at once, without waiting for the deletion.
        val selectedCount = selectedIds.get()?.size ?: 0
        viewModelScope.launch {
            recentUseCase.deleteByIds(selectedIds.get() ?: return@launch)
            selectedIds.get()?.clear()
        }
        if (selectedCount > 0) {
            setResult(1, selectedCount)
        }
        selectedIds.notifyChange()
        trackClick(category = "최근본_프로젝트_편집모드", label = "삭제")
    }

    fun enterEditMode() {
        editMode.value = true
        // With the flag set to true, the toggle flips it to false. The net effect is that edit
        // mode is off, the selection is cleared and nothing is tracked.
        toggleEditMode(false)
    }

    fun toggleSelectAll() {
        if (editMode.value == true) {
            // The choice rests on counts alone. For example, with 3 of 3 items selected, a tap
            // clears the set, while with 2 of 3 it adds every item id.
            val label = if (isAllSelected()) {
                selectedIds.get()?.clear()
                "전체선택_해제"
            } else {
                recentUseCase.items.value.forEach { selectedIds.get()?.add(it.entity.id) }
                "전체선택"
            }
            selectedIds.notifyChange()
            trackClick(category = "최근본_프로젝트_편집모드", label = label)
        }
    }

    fun toggleItemSelection(item: RecommendRecentlyViewedModel) {
        // The state is read before the change, so the tracked label reflects the action taken.
        val isSelected = selectedIds.get()?.contains(item.entity.id) == true
        if (isSelected) {
            selectedIds.get()?.remove(item.entity.id)
        } else {
            selectedIds.get()?.add(item.entity.id)
        }
        selectedIds.notifyChange()
        trackClick(
            category = "최근본_프로젝트_편집모드",
            label = if (isSelected) "개별선택_해제" else "개별선택"
        )
    }

    fun trackClick(category: String, label: String? = null) {
        val tracerInterface = tracer.get()
        // Every event carries the same action and title. A label is added only when one is passed.
        val tag: GaTagInterface = GaTag().category(category)
        tag.action("클릭")
        tag.title("최근본")
        if (label != null) {
            tag.label(label)
        }
        tracerInterface.tracking(TraceModel(tag))
    }

    private fun isAllSelected(): Boolean {
        // Only sizes are compared, not ids. An empty selection over an empty list counts as all
        // selected.
        return selectedIds.get()?.size == recentUseCase.items.value.size
    }

    // Maps each recent item's id to its position in the list.
    private fun buildSelectionIndexMap(): Map<Long?, Int> =
        recentUseCase.items.value.mapIndexed { index, item -> item.project.itemId to index }.toMap()
}
