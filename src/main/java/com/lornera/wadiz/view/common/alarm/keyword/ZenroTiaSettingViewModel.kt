/*
 * Backs a keyword-alarm settings screen that lets the user add and remove alarm keywords, pick
 * from recent and popular keywords, and switch the alarm on or off. Work starts in init, where
 * three coroutines validate the input text, load popular keywords and then follow the repository's
 * server keyword list, and read the alarm toggle state. The server list feeds _keywordModels,
 * which also drives input validity, and refreshes the alarm flags on the recent and popular
 * entries. Add, remove and toggle actions call the delegated use case first and post an analytics
 * trace only when that call succeeds.
 */
package com.lornera.wadiz.view.common.alarm.keyword

import app.filter.ZenroTiaUseCase
import androidx.lifecycle.viewModelScope
import com.lornera.wadiz.analytics.GaTag
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.event.wadi.WadiTag
import com.lornera.wadiz.data.datasource.search.SearchDataSource
import com.lornera.wadiz.model.ZenroTia
import com.lornera.wadiz.model.PopularKeyword
import com.lornera.wadiz.model.alarm.keyword.KeywordAddedListModel
import com.lornera.wadiz.model.alarm.keyword.ZenroTiaModel
import com.lornera.wadiz.model.alarm.keyword.ZenroTiaViewTypeEnum
import com.lornera.wadiz.model.alarm.keyword.KeywordInputModel
import com.lornera.wadiz.model.alarm.keyword.KeywordModel
import com.lornera.wadiz.model.alarm.keyword.KeywordRankingListModel
import com.lornera.wadiz.model.alarm.keyword.KeywordRecentListModel
import com.lornera.wadiz.model.search.SearchHomePopularCard
import com.lornera.wadiz.view.base.BaseRxViewModel
import app.ui.base.UiEvents
import extensions.indexedPairs
import app.search2.SearchHistory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import timber.log.Timber

/**
 * Delegates UiEvents and ZenroTiaUseCase, so unqualified calls such as addKeyword,
 * removeKeyword, observeKeyword and setAlarmEnabled go to the constructor arguments.
 */
class ZenroTiaSettingViewModel(
    zenroTia: ZenroTiaUseCase,
    private val keywordHistory: SearchHistory,
    private val datasource: SearchDataSource,
    liveEventInterface: UiEvents
) : BaseRxViewModel(),
    UiEvents by liveEventInterface,
    ZenroTiaUseCase by zenroTia {

    /**
     * Fixed section models in display order (input, added, recent, ranking); the list is never
     * rebuilt, so only their internal state changes.
     */
    private val _alarmItems = listOf(
        KeywordInputModel(ZenroTiaViewTypeEnum.KEYWORD_INPUT_EDIT),
        KeywordAddedListModel(ZenroTiaViewTypeEnum.KEYWORD_ADDED_LIST),
        KeywordRecentListModel(ZenroTiaViewTypeEnum.KEYWORD_RECENT_LIST),
        KeywordRankingListModel(ZenroTiaViewTypeEnum.KEYWORD_RANKING_LIST)
    )
    val alarmItems: List<ZenroTiaModel>
        get() = _alarmItems
    /**
     * Current input text; addKeyword clears it, and every change re-runs validation in init.
     */
    val keywordInput = kotlinx.coroutines.flow.MutableStateFlow("")
    private val _inputValid = kotlinx.coroutines.flow.MutableStateFlow(false)
    val inputValidFlow: StateFlow<Boolean> = _inputValid.asStateFlow()
    private val _keywordModels = kotlinx.coroutines.flow.MutableStateFlow(emptyList<KeywordModel>())
    /**
     * Seeded from the history's current keywords with every flag false; resume rebuilds it with
     * real flags from observeKeyword.
     */
    private val _keywordAlarms = kotlinx.coroutines.flow.MutableStateFlow(
        keywordHistory.keywords2.value.map { keywordName ->
            ZenroTia(keywordName.keyword, false)
        })
    private val _popularKeywords = kotlinx.coroutines.flow.MutableStateFlow(emptyList<PopularKeyword>())

    val keywordModelsFlow: StateFlow<List<KeywordModel>>
        get() = _keywordModels

    val popularKeywordsFlow: kotlinx.coroutines.flow.MutableStateFlow<List<PopularKeyword>>
        get() = _popularKeywords
    val keywordAlarmsFlow: kotlinx.coroutines.flow.MutableStateFlow<List<ZenroTia>>
        get() = _keywordAlarms

    init {
        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                // Validity is recomputed when the input text or the keyword list changes; the
                // flow is written only when the result differs.
                combine(keywordInput, _keywordModels) { text, _ -> text }.collectLatest {
                    // The keyword list is combined in only because validity depends on its size:
                    // registering the thirtieth keyword must disable input even if the text is
                    // unchanged.
                    val isValid = isValidKeyword(it)
                    if (_inputValid.value != isValid) {
                        _inputValid.value = isValid
                    }
                }
            }
        }
        // Uses the base class disposables, so the history's Rx work is disposed with this view
        // model.
        keywordHistory.initSearchKeyword(disposables)
        viewModelScope.launch {
            try {
                zenroTia.apply {
                    // Takes the first popular card from the search home response and turns each
                    // keyword into a PopularKeyword carrying its position from indexedPairs and
                    // its current alarm flag; if no card is present, the previous list is kept.
                    _popularKeywords.value = datasource.getSearchHome().data
                        .firstOrNull { it is SearchHomePopularCard }
                        .let { it as? SearchHomePopularCard }
                        ?.keywords
                        ?.indexedPairs()
                        ?.map { (rank, popular) ->
                            PopularKeyword(popular.keyword, observeKeyword(popular.keyword).value, rank)
                        }
                        ?: _popularKeywords.value
                    // Runs before the server list is collected, so the first emission should
                    // already reflect synced keywords.
                    syncKeywords()
                    zenroTiaRepository.zenroTiaServerList
                        .flatMapLatest { list ->
                            if (list.isEmpty()) flowOf(list) else combine(list.map { it.isZenroTiaFlow }) { _ ->
                                list.filter { zenroTiaServer ->
                                    zenroTiaServer.isZenroTiaFlow.value
                                }
                            }
                        }
                        .collect { list ->
                            _keywordModels.value = list.map {
                                // Rebuilding the list also re-triggers input validation through
                                // the combine in init.
                                KeywordModel(keyword = it.keyword)
                            }
                            // The recent and popular flags are refreshed on every emission so
                            // their state follows keywords added or removed elsewhere.
                            _keywordAlarms.value.forEach {
                                it.isZenroTiaFlow.value = observeKeyword(it.keyword).value
                            }
                            _popularKeywords.value.forEach {
                                it.isZenroTiaFlow.value = observeKeyword(it.keyword).value
                            }
                        }
                }
            } catch (e: Throwable) {
                // The collect call only returns when the repository flow ends, so this catch also
                // covers failures during collection.
                showToast(e.message.orEmpty(), true)
            }
        }
        viewModelScope.launch {
            try {
                (_alarmItems.find { it is KeywordInputModel } as? KeywordInputModel)?.run {
                    // Starts the input section's toggle from the stored alarm state; a failure is
                    // only logged, and the toggle keeps its initial value.
                    setToggle(isAlarmEnabled())
                }
            } catch (e: Throwable) {
                Timber.e(e)
            }
        }
    }

    // A keyword must be 1 to 10 characters long and fewer than 30 keywords may be registered.
    private fun isValidKeyword(keyword: String): Boolean {
        // Example: "abc" with 29 registered keywords is valid; with 30, or with an empty or
        // 11-character text, it is not.
        return keyword.length in 1..10 &&
                (keywordModelsFlow.value.size < 30)
    }

    fun resume() {
        viewModelScope.launch {
            // Rebuilds the whole list from the history's current keywords, so entries added to or
            // removed from history appear on return to the screen.
            _keywordAlarms.value = keywordHistory.keywords2.value.map {
                ZenroTia(it.keyword, observeKeyword(it.keyword).value)
            }
        }
    }

    fun addKeyword(keyword: String, actionName: String) {
        viewModelScope.launch {
            // Clear the input field shortly after the keyword is submitted.
            async {
                // Runs concurrently with the add call below, so the field is cleared after 300 ms
                // whether the add succeeds, fails or is still pending.
                delay(300)
                keywordInput.value = ""
            }
            try {
                // Resolves to the delegated use case overload; the callback passes its message to
                // showCustomToast.
                addKeyword(keyword) {
                    showCustomToast(it)
                }
            } catch (e: Throwable) {
                // On failure nothing else happens: no toast is shown here and no trace is posted.
                return@launch
            }
            // The tracked action comes from the caller's actionName and the label is the keyword.
            GaTag().apply {
                ec("\ud0a4\uc6cc\ub4dc\uc54c\ub9bc_\uc124\uc815")
                ea(actionName)
                el(keyword)
                dt("\ud0a4\uc6cc\ub4dc\uc54c\ub9bc\uc124\uc815")
                dl("/web/waccount/notificationSetting/keyword")
            }.run {
                postTrace(TraceModel(gaTag = this, wadiModel = WadiTag().apply {
                    url = "/web/waccount/notificationSetting/keyword"
                    tagId = "\ud0a4\uc6cc\ub4dc\uc54c\ub9bc_\uc124\uc815"
                    action = actionName
                    tagLabel = keyword
                }.build()))
            }
        }
    }

    /**
     * Mirrors addKeyword but leaves the input text unchanged.
     */
    fun removeKeyword(keyword: String, actionName: String) {
        viewModelScope.launch {
            try {
                removeKeyword(keyword) {
                    showCustomToast(it)
                }
            } catch (e: Throwable) {
                return@launch
            }
            GaTag().apply {
                ec("\ud0a4\uc6cc\ub4dc\uc54c\ub9bc_\uc124\uc815")
                ea(actionName)
                dt("\ud0a4\uc6cc\ub4dc\uc54c\ub9bc\uc124\uc815")
                dl("/web/waccount/notificationSetting/keyword")
                el(keyword)
            }.run {
                postTrace(TraceModel(gaTag = this, wadiModel = WadiTag().apply {
                    url = "/web/waccount/notificationSetting/keyword"
                    tagId = "\ud0a4\uc6cc\ub4dc\uc54c\ub9bc_\uc124\uc815"
                    action = actionName
                    tagLabel = keyword
                }.build()))
            }
        }
    }

    fun clickNotification(item: KeywordInputModel, toggle: Boolean) {
        viewModelScope.launch {
            val result = try {
                // The returned value, not the requested toggle, is what the switch is set to, so
                // the UI follows the stored state.
                setAlarmEnabled(toggle)
            } catch (e: Throwable) {
                showToast(e.message.orEmpty(), true)
                return@launch
            }
            item.setToggle(result)
            (if (toggle) "on" else "off").let { label ->
                GaTag().apply {
                    ec("\ud0a4\uc6cc\ub4dc\uc54c\ub9bc_\uc124\uc815")
                    ea("\ud478\uc2dc\uc54c\ub9bc\ubcc0\uacbd")
                    el(label)
                    dt("\ud0a4\uc6cc\ub4dc\uc54c\ub9bc\uc124\uc815")
                    dl("/web/waccount/notificationSetting/keyword")
                }.run {
                    postTrace(
                        TraceModel(
                            gaTag = this,
                            wadiModel = WadiTag().apply {
                                url = "/web/waccount/notificationSetting/keyword"
                                tagId = "\ud0a4\uc6cc\ub4dc\uc54c\ub9bc_\uc124\uc815"
                                action = "\ud478\uc2dc\uc54c\ub9bc\ubcc0\uacbd"
                                tagLabel = label
                            }.build()
                        )
                    )
                }
            }
        }
    }
}
