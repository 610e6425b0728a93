/*
 * Loads a list of funding-experience projects and a category map at the same time, filters the
 * projects by the selected category, and publishes a list of header, category-bar and project
 * items together with the category sections. initData runs both fetches. convertModel builds the
 * list and saves the raw inputs in the SavedStateHandle. setDataOrError then publishes the list on
 * Main or reports a failure. selectSection rebuilds the list from the saved inputs without
 * fetching again, while activate runs the whole load again for a swipe refresh.
 */
package com.lornera.wadiz.view.benefit.event.experience

import io.reactivex.rxjava3.subjects.PublishSubject
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.category2.CategoryItem
import app.category2.SectionListViewModel
import com.lornera.wadiz.analytics.GaTag
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.event.EventActionType
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.data.datasource.search.CategoryRepository
import com.lornera.wadiz.dialog.DialogModel
import com.lornera.wadiz.network.dto.benefit.ResponseFundingExperience
import app.ui.base.UiEvents as LiveEventInterface
import app.platform.ServerErrorState as ServerErrorInterface
import home.refresh.FlagPresenter as SwipeRefreshInterface
import timber.log.Timber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Swipe-refresh flags, UI events and server-error reporting are forwarded by delegation to the
 * constructor objects, so calls such as showError, showDialog and postTrace go through them.
 */
class BenefitFundingExperienceViewModel(
    private val swipeRefreshInterface: SwipeRefreshInterface,
    private val liveEventInterface: LiveEventInterface,
    private val dataManager: DataManager,
    private val serverError: ServerErrorInterface,
    private val stateHandle: SavedStateHandle,
    private val categoryRepository: CategoryRepository
) : ViewModel(),
    SwipeRefreshInterface by swipeRefreshInterface,
    LiveEventInterface by liveEventInterface,
    ServerErrorInterface by serverError,
    SectionListViewModel {

    companion object

    val experienceItems = MutableLiveData<List<ExperienceItem>>()

    /**
     * These hold the last inputs that convertModel saved, which lets a category change rebuild the
     * list without going back to the network.
     */
    private var projectResponse =
        stateHandle.getLiveData<ResponseFundingExperience?>("KEY_RESPONSE_PROJECT")
    private var categoryResponse =
        stateHandle.getLiveData<Map<String, String>?>("KEY_RESPONSE_CATEGORY")

    /**
     * This entry acts as the "no filter" choice: its name is the one the filter in convertModel
     * compares against, and its code is null.
     */
    private val allCategory = CategoryItem(
        index = 0,
        name = "전체",
        code = null,
        icon = "ic_store_category_all"
    )
    override val sections = MutableLiveData<List<CategoryItem>>()
    /**
     * Starts on the no-filter entry, so the first load shows every project.
     */
    override val selectedSection = MutableLiveData<CategoryItem>(allCategory)
    private val enabledSubject = PublishSubject.create<Boolean>()

    init {
        // The impression is sent only after the first load has finished, whether or not that load
        // succeeded.
        viewModelScope.launch(Dispatchers.IO) {
            initData()
            sendImpression()
        }
    }

    private fun trackStartClick(title: String) {
        postTrace(
            TraceModel(
                GaTag()
                    .title("펀딩 체험단 시작하기")
                    .url("/web/benefit/promotion/exgroup")
                    .category("펀딩 체험단 시작하기")
                    .action(EventActionType.Click.korean)
                    .label(title)
            )
        )
    }

    /**
     * Switches to Main because the init coroutine runs on IO.
     */
    private suspend fun sendImpression() = withContext(Dispatchers.Main) {
        postTrace(
            TraceModel(
                GaTag()
                    .title("펀딩 체험단 시작하기")
                    .url("/web/benefit/promotion/exgroup")
                    .category("펀딩 체험단 시작하기")
                    .action(EventActionType.Impression.korean)
            )
        )
    }

    /**
     * On success the list is set on Main; on failure the exception is logged and showError is
     * called with "502".
     */
    private suspend fun setDataOrError(data: Result<List<ExperienceItem>>) {
        data.apply {
            if (isSuccess) {
                withContext(Dispatchers.Main) {
                    experienceItems.value = getOrNull()
                }
            } else {
                Timber.d(exceptionOrNull())
                showError("502")
            }
        }
    }

    /**
     * Returns a Result. A null project response or an empty category map throws inside
     * runCatching, so it becomes a failure that setDataOrError reports. The map comes back empty
     * whenever the category fetch fails.
     */
    private suspend fun convertModel(
        categoryMap: Map<String, String>?,
        project: ResponseFundingExperience?
    ) = runCatching {
        if (categoryMap.isNullOrEmpty() || project == null) {
            throw Exception("ERROR data == null")
        }
        // Read once before the list is built, so the filter and the section restore below use the
        // same selection.
        val selectedCategory = selectedSection.value?.name
        // Keep the loaded data so a category change can rebuild the list without reloading
        withContext(Dispatchers.Main) {
            // Writing the two keys updates projectResponse and categoryResponse, which are the
            // inputs selectSection later reads.
            stateHandle.apply {
                try {
                    set("KEY_RESPONSE_CATEGORY", categoryMap)
                    set("KEY_RESPONSE_PROJECT", project)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // The header and the category bar take indexes 0 and 1, so project items are numbered from
        // 2.
        mutableListOf<ExperienceItem>(
            ExperienceItem.Header(
                title = "펀딩 체험단 신청하고\n리워드를 가장 먼저 만나보세요!",
                index = 0
            ),
            ExperienceItem.FundingExperienceCategory(
                index = 1
            )
        ).apply {
            project.data?.let {
                addAll(
                    it
                        .filter {
                            // A project whose code is missing or not in the map is labelled "전체".
                            // Its campaign object is changed in place.
                            val categoryName = categoryMap?.get(it.campaign?.categoryCode ?: "") ?: "전체"
                            it.campaign?.categoryString = categoryName
                            // A project is kept when no category is selected, when "전체" is
                            // selected, or when its label matches. For example, with "Food"
                            // selected, a project labelled "Tech" is dropped.
                            return@filter !(selectedCategory != null && selectedCategory != "전체" && it.campaign?.categoryString != selectedCategory)
                        }
                        .mapIndexed { index, projectModel ->
                            ExperienceItem.FundingExperienceProject(
                                project = projectModel,
                                index = index + 2
                            )
                        }
                )
            }
            // More than two items means at least one project got through the filter. If a selected
            // category leaves nothing, the empty-state dialog below is shown.
            if (size > 2) {
                val categoryList = mutableListOf<CategoryItem>().apply {
                    add(allCategory)
                    // Only categories used by at least one project are offered. distinctBy on the
                    // name merges child codes, because they carry their parent's name, and the
                    // kept entries are numbered from 1 after the no-filter entry.
                    categoryMap?.filter {
                        project.data?.any { t -> t.campaign?.categoryCode == it.key } == true
                    }?.toList()
                        ?.distinctBy { t -> t.second }
                        ?.mapIndexed { index, c ->
                            CategoryItem(
                                index = index + 1,
                                code = c.first,
                                name = c.second,
                                icon = ""
                            )
                        }?.apply { addAll(this) }
                }
                // Keeps the current selection if its name is still offered, and otherwise falls
                // back to the no-filter entry. postValue is used because this can run on IO.
                selectedSection.postValue(categoryList.firstOrNull { it.name == selectedCategory }
                    ?: allCategory)
                sections.postValue(categoryList)
            } else {
                withContext(Dispatchers.Main) {
                    // Shows the empty-state dialog; its button closes the screen.
                    showDialog(
                        DialogModel(
                            title = "서포터님, 잠시만 기다려주세요.\n열심히 이벤트를 준비 중입니다.",
                            message = "현재 참여 가능한 펀딩 체험단이 없어요 \uD83D\uDE2D",
                            positiveCallback = { closeScreen() },
                            type = 5,
                            positiveButtonText = "닫기"
                        )
                    )
                }
            }
        }
    }

    private suspend fun getCategoryData(): Map<String, String> {
        // Any failure of the category request gives an empty map.
        return runCatching { categoryRepository.getServiceComingSoonCategory() }.getOrNull()?.let {
            mutableMapOf<String, String>().apply {
                it.data?.forEach { category ->
                    put(
                        key = category.categoryCode,
                        value = category.categoryName
                    )
                    // Sub categories are shown under their parent's name
                    category.children?.forEach { child ->
                        put(
                            key = child.categoryCode,
                            value = category.categoryName
                        )
                    }
                }
            }
        } ?: mutableMapOf()
    }

    private suspend fun initData() = withContext(Dispatchers.IO) {
        // Both async blocks start before either is awaited, so the two requests run at the same
        // time. A failed project request gives null.
        async { getCategoryData() }.let { category ->
            async {
                dataManager.runCatching { getFundingExperienceList() }.getOrNull()
            }.let { project ->
                convertModel(category.await(), project.await())
            }
        }
    }.let { result ->
        setDataOrError(result)
    }

    fun onProjectClick(item: ExperienceItem.FundingExperienceProject) {
        // A missing title is sent as an empty label.
        trackStartClick(item.project.title.orEmpty())
        trackUrl(item.newsPath)
    }

    override fun selectSection(item: CategoryItem) {
        trackEvent("EVENT_CATEGORY_CLICK", item.index ?: 0)
        // Set on the calling thread before the launch, so convertModel reads the new selection. If
        // nothing has been saved yet, the null inputs become an error.
        selectedSection.value = item
        viewModelScope.launch(Dispatchers.IO) {
            convertModel(categoryResponse.value, projectResponse.value).let { result ->
                setDataOrError(result)
            }
        }
    }

    override fun activate() {
        swipeRefreshInterface.activate()
        // reset2 is called only after the reload finishes, on either outcome.
        reset()
        viewModelScope.launch(Dispatchers.IO) {
            initData()
            swipeRefreshInterface.reset2()
        }
    }

}
