/*
 * Drives the startup list screen: it loads common codes and turns them into filter option lists,
 * and it loads exhibition banners, the maker's studio corp number and the connected startup list.
 * It also toggles a startup's interest after a terms check. Filter state lives in the isSelected
 * flags of the lists in categoryMap and in _selectedCommonCode. The view observes it through the
 * subjects and observable fields returned by the getters. Typical flow: requestCommonCode builds
 * categoryMap, a main-category tap emits that category's options, option taps mutate the flags
 * through handleSynthesizedLabelAction, and applyFilter reads every flag into a RequestParams
 * handed to projectComp.
 */
package app.startup

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.Subject
import timber.log.Timber
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.SavedStateHandle
import app.deeplink.DateFormatter
import app.startup.element.CategoryAdapterModel
import app.startup.element.ElementType
import app.toolbar2.ToolbarBaseScreen
import app.ui.base.TargetViewRegistry
import app.ui.base.UiEvents
import com.lornera.wadiz.R
import com.lornera.wadiz.analytics.WadizAnalytics
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.data.datasource.startup.StartUpMainCardDataSource.RequestParams
import com.lornera.wadiz.model.startup.StartUpMainListModel
import com.lornera.wadiz.model.startup.StartupBaseCommonCodeModel
import com.lornera.wadiz.model.startup.StartupCommonCodeModel
import com.lornera.wadiz.model.startup.StartupExhibitionBannerDTO
import home.refresh.FlagPresenter
import lb.ProjectCompInterface
import tooltip.ErrorMessageProvider
import tooltip.TooltipToggleImpl

/**
 * Implements the four interfaces by Kotlin delegation to the matching constructor arguments, so
 * their members can be called here without a receiver. state is the SavedStateHandle where a like
 * waiting for terms acceptance is parked under "likeCorp".
 */
class StartUpMainViewModel constructor(
    private val dataManager: DataManager,
    private val startUpMainInterface: StartUpListener,
    private val projectComp: ProjectCompInterface,
    private val swipeRefresh: FlagPresenter,
    private val intervalInterface: TargetViewRegistry,
    private val liveEvent: UiEvents,
    val state: SavedStateHandle
) : ToolbarBaseScreen(), ProjectCompInterface by projectComp,
    FlagPresenter by swipeRefresh,
    TargetViewRegistry by intervalInterface,
    UiEvents by liveEvent {

    companion object {}

    /**
     * Assigned only after a successful loadCommonCodeForStartup; buildCommonCode checks
     * isInitialized, so a rebuild before the first load emits nothing.
     */
    private lateinit var commonCode: StartupCommonCodeModel
    /**
     * Taken from the first entry of the studio response; an empty or failed response leaves the
     * earlier value.
     */
    private var makerCorpNo: Long? = null

    // 찜 변경 전/후 모델 쌍
    private val pairSubject =
        BehaviorSubject.create<Pair<StartUpMainListModel, StartUpMainListModel>>()

    /**
     * Emits the keys of _selectedCommonCode, including the empty placeholder key, after a filter
     * chip is removed and more than that placeholder remains.
     */
    private val _commonCode: PublishSubject<List<StartupBaseCommonCodeModel>> =
        PublishSubject.create()

    /**
     * Emits the same categories list instances each time, with their selected flags already
     * mutated.
     */
    private val _category: PublishSubject<List<StartupMainCategoryModel>> =
        PublishSubject.create()
    /**
     * Emits the option list of the displayed main category, always as a new list via
     * toMutableList, though it holds the same CategoryAdapterModel objects whose flags this class
     * keeps changing.
     */
    private val _categoryList: PublishSubject<List<CategoryAdapterModel>> =
        PublishSubject.create()

    // 카테고리 이름(정렬 등), 카테고리 서버 이름(sort 등)
    private val categories: List<StartupMainCategoryModel> = listOf(
        StartupMainCategoryModel(Pair("정렬", "sort"), false),
        StartupMainCategoryModel(Pair("산업군", "industryCategory"), false),
        StartupMainCategoryModel(Pair("투자단계", "investmentStage"), false),
        StartupMainCategoryModel(Pair("와디즈 투자", "campaignStatus"), false),
        StartupMainCategoryModel(Pair("비즈니스 분야", "businessCategory"), false),
        StartupMainCategoryModel(Pair("업력", "businessOpen"), false),
        StartupMainCategoryModel(Pair("활용 기술", "tech"), false),
        StartupMainCategoryModel(Pair("임직원 수", "workForce"), false),
        StartupMainCategoryModel(Pair("위치", "postCode"), false)
    )

    /**
     * Receives the same list instances as categoryMap on every reset, so flag changes made through
     * categoryMap also show here.
     */
    private val copiedCategoryMap = mutableMapOf<String, List<CategoryAdapterModel>>()
    /**
     * Keyed by the display title (the first value of each categories pair); the isSelected flags
     * inside are the filter state that applyFilter reads. Replaced only when buildCommonCode runs
     * with isSwipeRefresh true.
     */
    private val categoryMap = mutableMapOf<String, List<CategoryAdapterModel>>()

    /**
     * Holds the pair of the main category currently shown, not a sort order. It is the fallback
     * title for option clicks and decides whether a changed list is re-emitted.
     */
    private var currentSort = Pair("정렬", "sort")

    // 사용자가 선택한 서브 필터
    private val _selectedCommonCode: MutableMap<StartupBaseCommonCodeModel, String> = mutableMapOf(
        StartupBaseCommonCodeModel(
            "",
            ""
        ) to ""
    )

    /**
     * Set false on reset and when removing a chip leaves only the placeholder entry in
     * _selectedCommonCode.
     */
    private val _hasSelected: ObservableBoolean = ObservableBoolean(false)

    /**
     * Callers mark one entry right after this, so normally exactly one main category is selected.
     */
    private fun clearSelectedCategory() {
        for (item in categories) {
            item.selected = false
        }
    }

    /**
     * A BehaviorSubject replays the last list to late subscribers. toSerialized lets onNext be
     * called from different threads without breaking Rx's sequential-call rule.
     */
    private val connectListSubject: Subject<List<StartUpMainListModel>> =
        BehaviorSubject.create<List<StartUpMainListModel>>().toSerialized()

    /**
    CONNECT 스타트업 목록
     **/
    private fun loadConnectList() {
        // Fetches on the io scheduler and handles the result on the main thread. Only a successful
        // response changes connectedCorpNos or the subject; a failed response or a stream error is
        // just logged.
        compositeDisposable.add(dataManager.getStartUpMainConnectList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.isSuccess) {
                        // Cleared before refilling so numbers from an earlier load don't remain;
                        // duplicates in the response are kept.
                        connectedCorpNos.clear()

                        for (item in it.data) {
                            connectedCorpNos.add(item.corpNo)
                        }

                        // Emitted after connectedCorpNos has been rebuilt from the same data.
                        connectListSubject.onNext(it.data)

                    } else {
                        Timber.d(it.returnMsg)
                    }
                }, {
                    Timber.e(it)
                })
        )
    }

    /**
     * Written only in loadConnectList's main-thread callback.
     */
    private val connectedCorpNos = mutableListOf<Long>()

    /**
     * The provider always returns R.string.error_view_text as the error message; clearPagingHelper
     * hides the helper through its visible flag.
     */
    private val pagingHelper: TooltipToggleImpl =
        TooltipToggleImpl(object : ErrorMessageProvider {
            override fun getErrorMessage(): Int? =
                R.string.error_view_text
        })

    private val searchEvent = ObservableField<String>()
    /**
     * Starts as a default RequestParams and is replaced wholesale by each applyFilter call.
     */
    private var requestParams: RequestParams = RequestParams()

    /**
     * Starts true so the loading indicator is visible from the first binding.
     */
    private val visibleLoading = ObservableBoolean(true)
    /**
     * Captured once at construction; onLikeClick and logAndLikeTask ask dataManager again instead
     * of reading this flag.
     */
    private val loggedIn = ObservableBoolean(dataManager.loadIsLogIn())

    /**
     * With isInitialize true (the default), option lists are rebuilt, selections are cleared and
     * the first main category (정렬) is marked. With false, the freshly built map is discarded and
     * the stored list of the marked category is re-emitted, so the user's choices survive. A
     * non-success response changes nothing.
     */
    fun requestCommonCode(isInitialize: Boolean = true) {
        compositeDisposable.add(dataManager.loadCommonCodeForStartup()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.isSuccess) {
                        dataManager.startupCommonCode.postValue(it.data)
                        // Must be set before buildCommonCode, which does nothing to the maps'
                        // contents while commonCode is uninitialized.
                        commonCode = it.data
                        if (isInitialize) {
                            clearSelectedCategory()
                            // Index 0 is the 정렬/sort entry, so after initialization the sort
                            // options are shown.
                            categories[0].selected = true
                        }
                        // Emitted before buildCommonCode so the main category row updates before
                        // its option list is pushed.
                        _category.onNext(categories)
                        buildCommonCode(isInitialize)
                    }
                }, {
                    Timber.e(it)
                })
        )
    }

    /**
     * There is no observeOn, so the callback runs off the main thread. loadConnectList is called
     * on any delivered response, successful or not, and switches to the main thread itself. A
     * stream error skips loadConnectList.
     */
    fun requestStudio() {
        compositeDisposable.add(dataManager.getMakerStartUpStudio()
                .subscribeOn(Schedulers.io())
                .subscribe({
                    if (it.isSuccess && it.data.isNotEmpty()) {
                        makerCorpNo = it.data[0].corpNo
                    }
                    loadConnectList()
                }, {
                    Timber.e(it)
                })
        )
    }

    /**
     * check throws on a non-success response; doOnError logs, and onErrorReturnItem turns any
     * failure into an empty list. A failed load therefore clears the banners and sets the count to
     * 0 rather than leaving old banners.
     */
    fun loadBanners() {
        compositeDisposable.add(dataManager.getStartupExhibitionBanners()
                .subscribeOn(Schedulers.io())
                .doOnSuccess {
                    check(it.isSuccess) { "error ${it.returnCode} ${it.returnMsg}" }
                }
                .map {
                    // Copies convertItemModel's result into a read-only list before it reaches the
                    // observable field.
                    val temp = mutableListOf<StartupExhibitionBanner>()
                    temp.addAll(convertItemModel(it))
                    temp.toList()
                }
                .doOnError { Timber.e(it) }
                .onErrorReturnItem(emptyList<StartupExhibitionBanner>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    banners.set(it)
                    bannerCount.set(it.size)
                }, {
                    Timber.e(it)
                })
        )
    }

    /**
     * Logged-out users only get the loading indicator hidden. For logged-in users the like runs
     * right away when terms are accepted. Otherwise the model, source and position are saved in
     * state and event 65281 is posted through postEmptyIntEvent.
     */
    fun onLikeClick(model: StartUpMainListModel, from: String, pos: Int) {
        if (!dataManager.loadIsLogIn()) {
            startUpMainInterface.hideLoading()
            return
        }

        // The callback runs on the main thread, and only if checkTerms lets a response through its
        // filter.
        checkTerms { isOnTerms ->
            Timber.d("[TERMS] startup $isOnTerms")
            if (isOnTerms) {
                logAndLikeTask(model, from, pos)
            } else {
                // 약관 동의 후 이어서 처리하도록 저장
                state.set("likeCorp", Triple(model, from, pos))
                postEmptyIntEvent(65281)
            }
        }
    }

    /** The network error dialog for a failed terms check; the startup list stays open. */
    private fun showErrorDialog() = showNetworkError(closeActivityOnDismiss = false)

    /**
     * A non-success response with returnCode "SUSS001" hides loading and still reaches the
     * callback with isUseStartup(). Any other non-success shows the error dialog and is filtered
     * out, so the callback never runs. Example: isSuccess false and returnCode "E1" shows the
     * dialog with no callback. Stream errors are logged and also show the dialog.
     */
    private fun checkTerms(callback: (Boolean) -> Unit) {
        compositeDisposable.add(dataManager.getTermsAccepter()
                .doOnSuccess {
                    if (!it.isSuccess) {
                        if (it.returnCode == "SUSS001") {
                            startUpMainInterface.hideLoading()
                        } else {
                            showErrorDialog()
                        }
                    }
                }
                .filter { it.isSuccess || it.returnCode == "SUSS001" }
                .map { it.isUseStartup() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::invoke) {
                    Timber.e(it)
                    showErrorDialog()
                }
        )
    }

    /**
     * Builds an analytics label: the "connect" or "list" source adds a tag, and any other value
     * adds none. The label then gets the startup name and favorite. The interest request toggles
     * the current state, and on success an (old, new) pair goes to pairSubject.
     */
    private fun logAndLikeTask(model: StartUpMainListModel, from: String, pos: Int) {
        val analyticEXEC = WadizAnalytics.label
        when (from) {
            "connect" -> analyticEXEC.connect()
            "list" -> analyticEXEC.list()
        }
        analyticEXEC.text(model.name!!).favorite()

        if (dataManager.loadIsLogIn()) {
            // Asks for the opposite of the current state. Example: interestedUser false sends 1
            // and logs isOn(true); interestedUser true sends 0.
            val isOn = if (!model.interestedUser) 1 else 0
            // No observeOn, so pairSubject.onNext and setMessage run on the io thread; subscribers
            // must switch threads themselves if they touch views.
            compositeDisposable.add(dataManager.setCorpInterest(model.corpNo, isOn).subscribeOn(Schedulers.io())
                .subscribe({
                    if (it.isSuccess) {
                        // A new instance keeps the passed model unchanged, so the pair's first
                        // value is the state before the toggle and the second is the state after
                        // it.
                        val newModel =
                            StartUpMainListModel(
                                model.corpNo,
                                model.name,
                                model.logoPhotoUrl,
                                model.interestedCount,
                                model.industryCategoryIndex,
                                model.workingYear,
                                model.sales,
                                model.coreMessage,
                                model.irRequestCount,
                                model.interestedUser
                            )
                        newModel.interestedUser = !model.interestedUser
                        // The count comes from the server's response data, not from adding or
                        // subtracting one locally.
                        newModel.interestedCount =
                            it.data
                        pairSubject.onNext(Pair(model, newModel))
                    } else {
                        setMessage(it.returnMsg)
                    }
                }, {
                    Timber.e(it)
                    it.localizedMessage?.let { message -> setMessage(message) }
                })
            )
            // Logged right after the request is subscribed, before its result is known, and it
            // records the intended new state.
            analyticEXEC.isOn(!model.interestedUser).login()
        } else {
            startUpMainInterface.hideLoading()
            analyticEXEC.logout()
        }
        // Sent for both the logged-in and the logged-out branch, with the position as a string.
        WadizAnalytics.Startup.main(analyticEXEC.build(), "${pos}")
    }

    /**
     * Builds a fresh map of nine option lists: sort has two fixed options, and every other list is
     * a common-code list prefixed by a selected 전체. With isSwipeRefresh true, the sort list is
     * emitted, selected filters are reset to the placeholder, and both maps are replaced. With
     * false, the fresh map is discarded and nothing is reset.
     */
    private fun buildCommonCode(isSwipeRefresh: Boolean) {
        val freshCategoryMap = mutableMapOf<String, List<CategoryAdapterModel>>()

        if (this::commonCode.isInitialized) {
            val sort = mutableListOf<CategoryAdapterModel>()
            // The sort list has no 전체 entry. Its preselected "recommend" option counts as a
            // default in selectSingleCategory, so it is never recorded in _selectedCommonCode.
            sort.add(
                CategoryAdapterModel(
                    true,
                    StartupBaseCommonCodeModel("추천순", "recommend")
                )
            )
            sort.add(
                CategoryAdapterModel(
                    false,
                    StartupBaseCommonCodeModel("조회 순", "hits")
                )
            )

            val campaignStatus =
                buildCategoryModels(commonCode.campaignStatus)
            val crowdFundingIndustryCategory =
                buildCategoryModels(commonCode.industryCategoryIndex)
            val investmentStage =
                buildCategoryModels(commonCode.investmentStage)
            val businessCategory =
                buildCategoryModels(commonCode.businessCategory)
            val technologyCategoryIndex =
                buildCategoryModels(commonCode.techType)
            val businessOpen =
                buildCategoryModels(commonCode.businessOpen)
            val region =
                buildCategoryModels(commonCode.corporationRegion)
            val workForce =
                buildCategoryModels(commonCode.workForce)

            // These keys must match the first values in categories exactly, because every lookup
            // in categoryMap uses those titles; a mismatch makes the click handlers return early.
            freshCategoryMap["정렬"] = sort
            freshCategoryMap["산업군"] = crowdFundingIndustryCategory
            freshCategoryMap["투자단계"] = investmentStage
            freshCategoryMap["와디즈 투자"] = campaignStatus
            freshCategoryMap["비즈니스 분야"] = businessCategory
            freshCategoryMap["활용 기술"] = technologyCategoryIndex
            freshCategoryMap["업력"] = businessOpen
            freshCategoryMap["위치"] = region
            freshCategoryMap["임직원 수"] = workForce

            if (isSwipeRefresh) {
                _categoryList.onNext(sort)
            } else {
                // Callers mark one entry, so lastOrNull picks that one; with none marked, nothing
                // is emitted.
                val selectedCategory = categories.lastOrNull { model -> model.selected }
                if (selectedCategory != null) {
                    // Reads the stored categoryMap rather than the fresh map, so existing
                    // isSelected flags are shown.
                    categoryMap[selectedCategory.value.first]?.let { selectedList ->
                        _categoryList.onNext(selectedList.toMutableList())
                    }
                }
            }
        }

        // Runs even when commonCode is uninitialized. In that case both maps become empty, and
        // later option clicks and main-category taps find no list.
        if (isSwipeRefresh) {
            // 초기화 시 선택된 서브 필터도 비움
            _selectedCommonCode.clear()
            // Puts back the placeholder key, so the map always holds one extra empty entry.
            // onClickSelectedCategoryModel reads a size of 1 as "no real filter chosen".
            _selectedCommonCode[StartupBaseCommonCodeModel("", "")] = ""
            copiedCategoryMap.clear()
            copiedCategoryMap.putAll(freshCategoryMap)

            categoryMap.clear()
            categoryMap.putAll(freshCategoryMap)
        }
    }

    /**
     * Example: codes [A, B] give [전체 selected, A, B], and an empty code list gives just [전체]. 전체
     * carries an empty value, which selectSingleCategory treats as a default.
     */
    private fun buildCategoryModels(
        categoryList: List<StartupBaseCommonCodeModel>,
        addAll: Boolean = true
    ): List<CategoryAdapterModel> {
        val list = mutableListOf<CategoryAdapterModel>()
        if (addAll) {
            list.add(CategoryAdapterModel(true, StartupBaseCommonCodeModel("전체", "")))
        }
        for (model in categoryList) {
            list.add(CategoryAdapterModel(false, model))
        }
        return list
    }

    // 단일 선택 카테고리(정렬, 업력, 임직원 수) 처리
    private fun selectSingleCategory(
        model: CategoryAdapterModel,
        currentTitle: String,
        isFromFilter: Boolean,
        changedCategoryTitle: Pair<String, String>
    ) {
        // Returns silently when the title has no list, for example before common codes are loaded.
        val list = categoryMap[currentTitle] ?: return
        val value = model.category.value
        // Values "" (전체) and "recommend" are defaults and are never stored as chosen filters.
        val isDefault = value.isEmpty() || value == "recommend"
        val checked = list.firstOrNull { it.isSelected }
        // Found with ==, so the result depends on CategoryAdapterModel's equals rather than on
        // object identity.
        val matched = list.firstOrNull { it == model }
        // Tapping an unselected option moves the single selection to it. Example: sort
        // [recommend✓, hits], tap hits, then recommend is off, hits is on and _selectedCommonCode
        // gains hits→"정렬". Tapping the selected option in the list changes nothing.
        if (!model.isSelected) {
            if (checked != null) {
                checked.isSelected = false
                _selectedCommonCode.remove(checked.category)
            }
            if (matched != null) {
                matched.isSelected = true
                if (!isDefault) {
                    _selectedCommonCode[matched.category] = currentTitle
                }
            }
        } else if (isFromFilter) {
            if (matched != null) {
                list[list.indexOf(matched)].isSelected = false
                _selectedCommonCode.remove(matched.category)
            }
            list[0].isSelected = true
        }
        // Re-emits only when the changed category is the one displayed, so removing a chip from
        // another category doesn't replace the visible list.
        if (changedCategoryTitle == currentSort) {
            _categoryList.onNext(list.toMutableList())
        }
    }

    /**
     * Routes a click by the category's server name: businessOpen, sort and workForce are
     * single-select, and the rest are multi-select with 전체 at index 0. Any exception is logged and
     * swallowed. If the model isn't in the list, indexOf gives -1 and the list access throws here,
     * leaving earlier changes to flags and to _selectedCommonCode in place.
     */
    private fun handleSynthesizedLabelAction(
        model: CategoryAdapterModel,
        title: String?,
        isFromFilter: Boolean = false
    ) {
        try {
            val currentTitle = title ?: currentSort.first
            // A null title, as from onItemClick, means the category currently shown. An unknown
            // title also falls back to currentSort.
            val changedCategoryTitle =
                categories.firstOrNull { it.value.first == currentTitle }?.value ?: currentSort
            when (changedCategoryTitle.second) {
                "businessOpen", "sort", "workForce" -> {
                    selectSingleCategory(model, currentTitle, isFromFilter, changedCategoryTitle)
                    return
                }

                "recommend" -> {
                    // Toggles the clicked item on its own, without the 전체 handling of the
                    // multi-select path below.
                    val list = categoryMap[currentTitle] ?: return
                    if (model.isSelected) {
                        val index = list.indexOf(list.firstOrNull { it == model })
                        list[index].isSelected = false
                        _selectedCommonCode.remove(list[index].category)
                    } else {
                        val index = list.indexOf(list.firstOrNull { it == model })
                        list[index].isSelected = true
                        _selectedCommonCode[list[index].category] = currentTitle
                    }
                    if (changedCategoryTitle == currentSort) {
                        _categoryList.onNext(list.toMutableList())
                    }
                    return
                }
            }

            // 다중 선택 카테고리 처리, 0번은 "전체"
            val list = categoryMap[currentTitle] ?: return
            // Tapping a selected item clears it unless it is 전체, which can't be turned off by
            // tapping. If nothing is left selected, chip removal falls back to 전체, while a list
            // tap re-selects the same item. Example: [전체, A✓], tap A, and A ends up selected and
            // recorded again.
            if (model.isSelected) {
                val index = list.indexOf(list.firstOrNull { it == model })
                if (index != 0) {
                    list[index].isSelected = false
                    _selectedCommonCode.remove(list[index].category)
                }
                var anySelected = false
                for (item in list) {
                    if (item.isSelected) {
                        anySelected = true
                    }
                }
                if (isFromFilter) {
                    if (!anySelected) {
                        list[0].isSelected = true
                    }
                } else if (!anySelected) {
                    list[index].isSelected = true
                    _selectedCommonCode[list[index].category] = currentTitle
                }
            } else {
                // Tapping 전체 clears every item and its recorded filter, then selects 전체 without
                // recording it. Tapping another item clears 전체 and adds the item. Example: [전체✓,
                // A, B], tap B, giving [전체, A, B✓] with B→"산업군" recorded.
                val index = list.indexOf(list.firstOrNull { it == model })
                if (index == 0) {
                    for (item in list) {
                        item.isSelected = false
                        _selectedCommonCode.remove(item.category)
                    }
                } else {
                    list[0].isSelected = false
                }
                list[index].isSelected = true
                if (index != 0) {
                    _selectedCommonCode[list[index].category] = currentTitle
                }
            }
            if (changedCategoryTitle == currentSort) {
                _categoryList.onNext(list.toMutableList())
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * A null title applies the click to the currently shown main category. Only flags change here;
     * the list is not reloaded.
     */
    override fun onItemClick(model: CategoryAdapterModel, typeEnum: ElementType) {
        handleSynthesizedLabelAction(model, null)
        WadizAnalytics.Startup.main(
            WadizAnalytics.label.search().filter2().text(model.category.label).build()
        )
    }

    private val savedCorpNos = mutableListOf<Long>()

    /**
     * Ids are the banners' positions as Long, starting at 0, in response order. mapIndexed is used
     * only to fill temp, and its own result is dropped.
     */
    fun convertItemModel(response: StartupExhibitionBannerDTO): List<StartupExhibitionBanner> {
        val temp = mutableListOf<StartupExhibitionBanner>()

        response.data.mapIndexed { index, banner ->
            temp.add(
                StartupExhibitionBanner(
                    index.toLong(),
                    banner.title,
                    banner.sydaTraPhotoUrl,
                    banner.linkUrl
                )
            )
        }

        return temp
    }

    /**
     * The chip's title comes from _selectedCommonCode; a missing entry gives null and so the
     * displayed category. The model is built as selected with isFromFilter true, which forces the
     * deselect paths. If only the placeholder remains afterwards, _hasSelected is cleared and
     * nothing is emitted; otherwise the remaining keys, placeholder included, are emitted. The
     * screen then always refreshes.
     */
    fun onClickSelectedCategoryModel(category: StartupBaseCommonCodeModel) {
        handleSynthesizedLabelAction(CategoryAdapterModel(true, category), _selectedCommonCode[category], true)
        if (_selectedCommonCode.keys.toMutableList().size == 1) {
            _hasSelected.set(false)
        } else {
            _commonCode.onNext(_selectedCommonCode.keys.toMutableList())
        }
        refreshScreen()
    }

    // 상단 카테고리(정렬, 산업군, 투자단계 ...) 선택 시 하위 카테고리 목록 변경
    fun onClickSelectedMainCategory(category: StartupMainCategoryModel) {
        clearSelectedCategory()

        startUpMainInterface.showLoading()

        // Matched by display title; the passed instance may differ from the one in categories.
        val selectedIdx =
            categories.indexOf(categories.firstOrNull { filter -> filter.value.first == category.value.first })
        categories[selectedIdx].selected = true
        // Updated before the emissions, so later option clicks with a null title act on this
        // category.
        currentSort = categories[selectedIdx].value

        _category.onNext(categories)

        WadizAnalytics.Startup.main(
            WadizAnalytics.label.search().filter1().text(currentSort.first)
                .build()
        )

        // Nothing is emitted when categoryMap has no entry, as before common codes are loaded.
        categoryMap[category.value.first]?.let {
            _categoryList.onNext(it.toMutableList())
        }
    }

    /**
     * Collects the selected option values of every category into one RequestParams, mapping each
     * display title to its server name through categories. Multi-select lists collect every
     * selected value. When only 전체 is selected its empty value is added, so 산업군 [전체✓, A, B] gives
     * companyCtg [""]. Single-select fields keep the last selected value.
     */
    fun applyFilter(name: String) {
        val recommend = mutableListOf<String>()
        val companySales = mutableListOf<String>()
        val companyCtg = mutableListOf<String>()
        val companyType = mutableListOf<String>()
        val companySalesDetail = mutableListOf<String>()
        val its = mutableListOf<String>()
        val region = mutableListOf<String>()
        var companyLevel = ""
        var companyWorkforce = ""
        var companySort = ""

        for (key in categoryMap.keys) {
            val categoryModelList = categoryMap[key] ?: continue
            for (categoryModel in categories) {
                if (categoryModel.value.first == key) {
                    when (categoryModel.value.second) {
                        "campaignStatus" -> {
                            categoryModelList.forEach {
                                if (it.isSelected) companySales.add(it.category.value)
                            }
                        }

                        "businessOpen" -> {
                            categoryModelList.forEach {
                                if (it.isSelected) companyLevel = it.category.value
                            }
                        }

                        "sort" -> {
                            categoryModelList.forEach {
                                if (it.isSelected) companySort = it.category.value
                            }
                        }

                        "tech" -> {
                            categoryModelList.forEach {
                                if (it.isSelected) its.add(it.category.value)
                            }
                        }

                        "investmentStage" -> {
                            categoryModelList.forEach {
                                if (it.isSelected) companyType.add(it.category.value)
                            }
                        }

                        "businessCategory" -> {
                            categoryModelList.forEach {
                                if (it.isSelected) companySalesDetail.add(it.category.value)
                            }
                        }

                        "postCode" -> {
                            categoryModelList.forEach {
                                if (it.isSelected) region.add(it.category.value)
                            }
                        }

                        "industryCategory" -> {
                            categoryModelList.forEach {
                                if (it.isSelected) companyCtg.add(it.category.value)
                            }
                        }

                        "recommend" -> {
                            categoryModelList.forEach {
                                if (it.isSelected) recommend.add(it.category.value)
                            }
                        }

                        "workForce" -> {
                            categoryModelList.forEach {
                                if (it.isSelected) companyWorkforce = it.category.value
                            }
                        }
                    }
                }
            }
        }

        // Empty businessOpen or workForce values become null, while an empty sort value stays "".
        requestParams =
            RequestParams(
                name,
                recommend,
                companySort,
                companySales,
                companyCtg,
                companyType,
                companySalesDetail,
                companyLevel.ifEmpty { null },
                its,
                region,
                companyWorkforce.ifEmpty { null }
            )

        // Passes the params just built on to projectComp.
        setRequestParams(getRequestParams())
    }

    private fun setRequestParams(param: RequestParams) {
        // Calls the A2 member of projectComp directly with the new params.
        projectComp.A2(param)
    }

    /**
     * Marks 정렬 again, rebuilds all option lists from the cached commonCode (which also clears
     * selected filters and emits the sort options) and then asks the listener to refresh.
     */
    private fun resetFilter() {
        clearSelectedCategory()
        categories[0].selected = true
        _category.onNext(categories)
        currentSort = categories[0].value
        _hasSelected.set(false)

        buildCommonCode(isSwipeRefresh = true)
        startUpMainInterface.onRefresh()
    }

    fun clearPagingHelper() {
        pagingHelper.visible.set(false)
    }

    /**
     * Notifies the listener first, then logs the click.
     */
    fun onClickInvestReward() {
        startUpMainInterface.onInvestRewardClick()

        WadizAnalytics.Startup.main(
            WadizAnalytics.label.text("투자자를_찾고_있는_스타트업이라면?").build()
        )
    }

    /**
     * Every URL is forwarded; analytics are logged only for that one exact path.
     */
    fun openLink(url: String) {
        startUpMainInterface.onUrlClick(url)

        if (url == "/web/wstartup/registration/info") {
            WadizAnalytics.Startup.main(
                WadizAnalytics.label.text("스타트업_찾기_자세히_보기").build()
            )
        }
    }

    fun onClickSearch() {
        startUpMainInterface.onRetry()
    }

    fun onClickMainListItem(
        model: StartUpMainListModel,
        pos: Int
    ) {
        // Differs from onClickMainListItem2 only by passing true as the third argument of
        // onClickStartup.
        startUpMainInterface.onClickStartup(model, pos, true)
    }

    fun onClickMainListItem2(
        model: StartUpMainListModel,
        pos: Int
    ) {
        startUpMainInterface.onClickStartup(model, pos)
    }

    /**
     * 새로고침 기능
     */
    fun refreshScreen() {
        // Only asks the listener to refresh; it does not rebuild requestParams.
        startUpMainInterface.onRefresh()
    }

    /**
     * Clears the search text before resetFilter, whose own onRefresh call then runs with the empty
     * text, and finally notifies the listener.
     */
    fun onClickClear() {
        searchEvent.set("")
        resetFilter()
        startUpMainInterface.onViewAllClick()
    }

    /**
     * Returns the subject itself, so callers can emit into it as well as observe it.
     */
    fun getCategoryListSubject(): PublishSubject<List<CategoryAdapterModel>> {
        return _categoryList
    }

    fun getCategory(): PublishSubject<List<StartupMainCategoryModel>> {
        return _category
    }

    fun getPairSubject(): BehaviorSubject<Pair<StartUpMainListModel, StartUpMainListModel>> {
        return pairSubject
    }

    fun getConnectListSubject(): Subject<List<StartUpMainListModel>> {
        return connectListSubject
    }

    fun getBannerCount(): ObservableField<Int> {
        return bannerCount
    }

    fun getBanners(): ObservableField<List<StartupExhibitionBanner>> {
        return banners
    }

    fun getSavedCorpNo(): List<Long> {
        return savedCorpNos
    }

    fun getRequestParams(): RequestParams {
        return requestParams
    }

    fun getSearchEvent(): ObservableField<String> {
        return searchEvent
    }

    fun getCommonCode(): PublishSubject<List<StartupBaseCommonCodeModel>> {
        return _commonCode
    }

    /**
     * Returns the live map behind a read-only type, so later selections show through the returned
     * reference.
     */
    fun getSelectedCommonCode(): Map<StartupBaseCommonCodeModel, String> {
        return _selectedCommonCode
    }

    fun getHasSelected(): ObservableBoolean {
        return _hasSelected
    }

    fun getPagingHelper(): TooltipToggleImpl {
        return pagingHelper
    }

    fun getVisibleLoading(): ObservableBoolean {
        return visibleLoading
    }

    fun getLoggedIn(): ObservableBoolean {
        return loggedIn
    }

    /**
     * 전시 Banner
     */
    private val banners = ObservableField<List<StartupExhibitionBanner>>()
    /**
     * Starts at 0 and is set together with banners in loadBanners.
     */
    private val bannerCount = ObservableField(0)

    // The names the startup bindings call (StartupRegistrationBinding, IndicatorPagerBinding,
    // ItemCardBinding2, SettingsItemBinding2, StartupCodeBinding, StartUpListItemBinding,
    // StartUpMainListItemBinding) for the members above.
    fun getSearchQuery(): ObservableField<String> = getSearchEvent()

    fun getLoadingVisible(): ObservableBoolean = getVisibleLoading()

    /** The pull-to-refresh indicator (the swipe-refresh presenter's flag). */
    fun getRefreshing(): ObservableBoolean = enabled

    fun getHasSelectedFilter(): ObservableBoolean = getHasSelected()

    fun onUrlClick(url: String) = openLink(url)

    fun selectCategory(category: StartupMainCategoryModel) = onClickSelectedMainCategory(category)

    fun selectSubCategory(category: StartupBaseCommonCodeModel) = onClickSelectedCategoryModel(category)

    /**
     * Opens the detail through onClickMainListItem, which passes true to onClickStartup.
     */
    fun openDetailWithDefault(model: StartUpMainListModel, pos: Int) = onClickMainListItem(model, pos)

    fun openDetail(model: StartUpMainListModel, pos: Int) = onClickMainListItem2(model, pos)

    /**
     * Runs the full clear: search text, filters, refresh and the view-all callback.
     */
    fun resetSearch() = onClickClear()

    /**
     * Triggers only the listener's refresh, the same as refreshScreen.
     */
    fun reloadList() = refreshScreen()

    /** The header's back button closes the screen. */
    fun goBack() = closeScreen()
}
