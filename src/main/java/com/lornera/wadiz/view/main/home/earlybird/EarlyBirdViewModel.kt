/*
 * Builds the home early-bird feed as a flat list of rows and exposes it as Rx streams. Each
 * emission of refreshSubject, which setSkeletonVisible fires, refetches super early-birds,
 * early-birds, marketing banners, event banners and section titles. It then interleaves them into
 * one list and hides the skeleton. The early-bird fetch also pushes per-campaign rates into
 * ratesSubject, and combinedItems passes them through loadCampaigns and writes each match into the
 * project rows. The two campaign fetches log errors and fall back to empty results, so a failed
 * fetch drops its rows instead of ending the stream.
 */
package com.lornera.wadiz.view.main.home.earlybird

import androidx.databinding.ObservableBoolean
import app.banner.EventBannerSource
import app.browser.LinkContract
import app.campaign.CampaignRepository
import com.lornera.wadiz.R
import com.lornera.wadiz.analytics.AnalyticsContentsInterface
import com.lornera.wadiz.analytics.AnalyticsInterface
import com.lornera.wadiz.analytics.ContentsAnalytics
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.data.repository.RemoteConfigRepository
import com.lornera.wadiz.model.HomeEarlyBirdProjectModel
import com.lornera.wadiz.model.HomeEarlyBirdSuperModel
import com.lornera.wadiz.model.HomeEarlyBirdTitleModel
import com.lornera.wadiz.model.ProjectCondition
import com.lornera.wadiz.network.dto.Campaign
import com.lornera.wadiz.network.dto.CampaignsRate
import com.lornera.wadiz.network.dto.ResponseCampaignDTO
import com.lornera.wadiz.network.dto.toCampaginsRate
import com.lornera.wadiz.view.base.BaseRxViewModel
import app.ui.base.UiEvents
import app.ext.addIfNotNull
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import timber.log.Timber
import app.marketing.banner.MarketingBannerSource
import home.refresh.FlagPresenter
import java.text.NumberFormat

/**
 * Implements the listed interfaces by delegating to the constructor arguments. Unqualified calls
 * below, such as fetchMarketingBanners, observeEventBanners, loadCampaigns and
 * postEmptyStringEvent, go to those objects or to the base class.
 */
class EarlyBirdViewModel(
    private val useCase: EarlyBirdEvents,
    private val dataManager: DataManager,
    private val remoteConfigRepository: RemoteConfigRepository,
    eventBannerComp: EventBannerSource,
    eventMarketingComp: MarketingBannerSource,
    projectRateComp: CampaignRepository,
    openContentsImpl: LinkContract,
    swipeRefresh: FlagPresenter,
    analyticsContentsInterface: AnalyticsContentsInterface,
    liveEventInterface: UiEvents
) :
    BaseRxViewModel(),
    MarketingBannerSource by eventMarketingComp,
    EventBannerSource by eventBannerComp,
    CampaignRepository by projectRateComp,
    FlagPresenter by swipeRefresh,
    LinkContract by openContentsImpl,
    AnalyticsContentsInterface by analyticsContentsInterface,
    UiEvents by liveEventInterface {
    /**
     * Starts true so the skeleton shows until the first list is built, and getSkeletonVisible
     * exposes it for binding.
     */
    private val skeletonVisible = ObservableBoolean(true)
    fun getSkeletonVisible(): ObservableBoolean = skeletonVisible
    /**
     * Serialized so onNext may be called from any thread. Because it is a BehaviorSubject, a
     * subscriber that arrives after a refresh still receives that last signal and starts a load.
     */
    private val refreshSubject = BehaviorSubject.create<Unit>().toSerialized()

    /**
     * concatMap handles one refresh at a time, so a new signal waits until the previous inner
     * combineLatest completes. combineLatest emits once all five sources have emitted, and again
     * whenever any of them emits. share() lets getEarlyBirdSections and combinedItems use one
     * upstream subscription while they have subscribers.
     */
    private val earlyBirdItems = refreshSubject
        .subscribeOn(Schedulers.io())
        .concatMap { _ ->
            Observable.combineLatest(
                getSuperEarlyBirdSections(),
                earlyBirdProjects,
                fetchMarketingBanners(),
                observeEventBanners(),
                remoteConfigRepository.getEarlyBirdSectionTitles().toObservable(),
            ) { superEarlyBirdItems, projectMap, marketingBanners, eventBanners, titles ->

                val homeEarlyBirdProjects = projectMap[false]?.map { ProjectItem(it) } ?: emptyList()
                // projectMap is keyed by isReward from groupByReward: false holds the regular
                // projects and true the backer projects. A missing key yields an empty list.
                val superBackerProjects = projectMap[true]?.map { ProjectItem(it) } ?: emptyList()

                // Indices 0 and 1 each place a titled super-early-bird section, then the project,
                // backer project, marketing banner and event banner at that index. Later indices
                // are interleaved below. Example: 1 section, 3 projects, no backers and 1
                // marketing banner give title, section, project0, banner0, project1, project2.
                val result = mutableListOf<EarlyBirdItem>()
                // The first two rows carry the section titles
                repeat(2) { index ->
                    val title = when (index) {
                        // Remote-config titles are looked up by position. A missing list or entry
                        // leaves title and subTitle null next to the resource ids.
                        0 -> HomeEarlyBirdTitleModel(
                            titleId = R.string.home_early_bird_unpaid_title,
                            subTitleId = R.string.cs_earlybird_unlocked_paidsoon_campaign,
                            title = titles.value?.getOrNull(0)?.title,
                            subTitle = titles.value?.getOrNull(0)?.subTitle,
                            marginTop = 8f
                        )

                        1 -> HomeEarlyBirdTitleModel(
                            titleId = R.string.home_early_bird_paid_title,
                            subTitleId = R.string.cs_earlybird_unlocked_comming_campaign,
                            title = titles.value?.getOrNull(1)?.title,
                            subTitle = titles.value?.getOrNull(1)?.subTitle,
                            marginTop = 24f
                        )

                        else -> null
                    }?.let { EarlyBirdTitleItem(it) }

                    // The title is added only together with its section, so an index without a
                    // section gets neither.
                    if (index < superEarlyBirdItems.size) {
                        title?.apply { result.add(this) }
                        result.add(superEarlyBirdItems[index])
                    }
                    // The backer heading is added once, after the first section slot and before
                    // project0, and only when at least one backer project exists.
                    if (index == 0 && superBackerProjects.isNotEmpty()) {
                        result.add(
                            EarlyBirdTitleItem(
                                HomeEarlyBirdTitleModel(
                                    R.string.home_special_backer_title,
                                    R.string.cs_excellent_campaign,
                                    marginTop = 31f
                                )
                            )
                        )
                    }
                    if (index < homeEarlyBirdProjects.size) {
                        result.add(homeEarlyBirdProjects[index])
                    }
                    // addIfNotNull skips indices past a list's end, so a shorter list simply stops
                    // contributing rows.
                    result.addIfNotNull(superBackerProjects.getOrNull(index))

                    result.addIfNotNull(marketingBanners.getOrNull(index))
                    result.addIfNotNull(eventBanners.getOrNull(index))
                }

                // The loop bound is the longest source list. For example, sizes 1, 5, 0, 2, 1 give
                // indices 2 to 4 for the remaining rows. Super-early-bird sections are placed only
                // at indices 0 and 1 above.
                val maxItemCount = arrayOf(
                    superEarlyBirdItems.size,
                    homeEarlyBirdProjects.size,
                    superBackerProjects.size,
                    marketingBanners.size,
                    eventBanners.size
                ).maxOrNull()
                (2 until (maxItemCount ?: 2)).forEach { index ->
                    result.addIfNotNull(homeEarlyBirdProjects.getOrNull(index))
                    result.addIfNotNull(superBackerProjects.getOrNull(index))
                    result.addIfNotNull(marketingBanners.getOrNull(index))
                    result.addIfNotNull(eventBanners.getOrNull(index))
                }

                // This runs inside the combiner, on the thread of whichever source emitted last.
                // It hides the skeleton as soon as any list is produced, even an empty one.
                skeletonVisible.set(false)

                result.toList()
            }
        }.share()

    /**
     * Holds the latest rates from a successful early-bird fetch and replays them to combinedItems.
     */
    private val ratesSubject = BehaviorSubject.create<List<CampaignsRate>>().toSerialized()
    private val combinedItems: Observable<List<EarlyBirdItem>>

    companion object {}

    /**
     * Clears the adapter through a UI event. setSkeletonVisible(false) then both hides the
     * skeleton and pushes a refresh, which starts a new load.
     */
    override fun activate() {
        postEmptyStringEvent("EVENT_CLEAR_ADAPTER")
        setSkeletonVisible(false)
    }

    /**
     * Kotlin runs initializers in textual order, so this block must stay after ratesSubject and
     * earlyBirdItems are assigned. applyCampaignRates mutates the emitted items in place.
     */
    init {
        // combineLatest pairs the latest rates result with the latest item list.
        // ratesSubject is fed only when the early-bird fetch succeeds.
        combinedItems = Observable.combineLatest(
            ratesSubject.concatMap(::loadCampaigns),
            earlyBirdItems
        ) { rates, items -> items.applyCampaignRates(rates) }
    }

    /**
     * This is a getter, not a stored stream, so every access (one per refresh) issues a new
     * getEarlyBirds request. doOnSuccess feeds ratesSubject before grouping. On error, nothing is
     * pushed there and an empty map stands in.
     */
    private val earlyBirdProjects: Observable<Map<Boolean, List<HomeEarlyBirdProjectModel>>>
        get() = dataManager.getEarlyBirds()
            .subscribeOn(Schedulers.io())
            .doOnSuccess(::storeCampaignsRates)
            .map(::groupByReward)
            .doOnError { Timber.e(it) }
            .onErrorReturnItem(emptyMap())
            .toObservable()

    private fun storeCampaignsRates(dto: ResponseCampaignDTO) {
        ratesSubject.onNext(dto.data.campaigns.map { it.toCampaginsRate() })
    }

    /**
     * index keeps each campaign's position in the full response, so the indices within each group
     * can have gaps. The goods condition is truncated to Long and formatted with the default
     * locale: 12345.9 with unit u becomes "12,345u" in an English locale. Missing goods give id -1
     * and empty strings.
     */
    private fun groupByReward(dto: ResponseCampaignDTO) = dto.data.campaigns.mapIndexed { index, data ->
        HomeEarlyBirdProjectModel(
            isReward = data.isReward,
            id = data.id,
            image = data.thumbnail,
            title = data.title.orEmpty(),
            category = data.category?.name.orEmpty(),
            projectCondition = ProjectCondition(
                id = data.goods?.id ?: -1L,
                title = data.goods?.title.orEmpty(),
                desc = data.goods?.detail.orEmpty(),
                condition = data.goods?.let { "${NumberFormat.getInstance().format(it.condition.value.toLong())}${it.condition.unit}" }.orEmpty()
            ),
            index = index,
            isPreOrder = data.isPreOrder
        )
    }.groupBy { it.isReward }

    /**
     * Like earlyBirdProjects, each call makes a fresh request and turns errors into an empty
     * section list.
     */
    private fun getSuperEarlyBirdSections(): Observable<List<SuperEarlyBirdItem>> {
        return dataManager.getSuperEarlyBirds()
            .subscribeOn(Schedulers.io())
            .map(::toSuperEarlyBirdSections)
            .doOnError { Timber.e(it) }
            .onErrorReturnItem(emptyList())
            .toObservable()
    }

    private fun toSuperEarlyBirdSections(dto: ResponseCampaignDTO): List<SuperEarlyBirdItem> {
        // schedule removes every ')' from openDate.
        val projects = dto.data.campaigns.map { data ->
            HomeEarlyBirdSuperModel(
                id = data.id,
                image = data.thumbnail,
                title = data.title.orEmpty(),
                schedule = data.comingSoon?.openDate?.replace(")", ""),
                isReward = data.isReward,
                isPreOrder = data.isPreOrder
            )
        }

        // Up to six projects per section, at most two sections
        val sections = when {
            // Worked sizes: 2 or fewer give no section. 8 give one section of the first 6. 10 give
            // sections of 6 and 4. 15 give 6 and 6, dropping the last 3.
            projects.size <= 2 -> emptyList()
            projects.size <= 9 -> {
                listOf(
                    SuperEarlyBirdItem(
                        superEarlyBirds = projects.take(minOf(6, projects.size)),
                        analyticsInterface = createSuperEarlyBirdAnalytics("1")
                    )
                )
            }
            projects.size > 9 -> {
                listOf(
                    SuperEarlyBirdItem(
                        superEarlyBirds = projects.take(6),
                        analyticsInterface = createSuperEarlyBirdAnalytics("1")
                    ),
                    SuperEarlyBirdItem(
                        superEarlyBirds = projects.subList(6, minOf(12, projects.size)),
                        analyticsInterface = createSuperEarlyBirdAnalytics("2")
                    )
                )
            }
            else -> emptyList()
        }

        return sections
    }

    /**
     * The 1-based section number becomes a 0-based suffix: "1" gives click_super_earlybird_0 and
     * "2" gives click_super_earlybird_1.
     */
    private fun createSuperEarlyBirdAnalytics(index: String): AnalyticsInterface =
        ContentsAnalytics(
            "contents_home_click",
            "click_super_earlybird_" + index.toIntOrNull()?.minus(1)
        )

    /**
     * Sets rate on each ProjectItem's model in place from the first campaign with the same id,
     * then returns the same list. Unmatched items keep their current rate, and empty inputs are
     * returned untouched.
     */
    private fun List<EarlyBirdItem>.applyCampaignRates(rates: List<Campaign>): List<EarlyBirdItem> {
        if (this.isNotEmpty() && rates.isNotEmpty()) {
            this.forEach { item ->
                if (item is ProjectItem) {
                    rates.find { it.id == item.earlyBirdProject.id }
                        ?.let { item.earlyBirdProject.rate = it.rate }
                }
            }
        }
        return this
    }

    /**
     * Logs and hands off to useCase.onEarlyBirdSelected, with no state change here.
     */
    fun moveToInvestComingSoon() {
        Timber.d("[moveToInvestComingSoon]")
        useCase.onEarlyBirdSelected()
    }

    /**
     * Logs and hands off to useCase.onEarlyBirdRefresh, with no state change here.
     */
    fun moveToRewardComingSoon() {
        Timber.d("[moveToRewardComingSoon]")
        useCase.onEarlyBirdRefresh()
    }


    /**
     * Returns the shared item stream without rates. Subscribing may start a load at once if a
     * refresh was already signalled.
     */
    fun getEarlyBirdSections(): Observable<List<EarlyBirdItem>> {
        return earlyBirdItems
    }

    /**
     * Emits only after both a campaign list from rates and an item list exist, so it stays silent
     * until an early-bird fetch has succeeded.
     */
    fun getCombinedSections(): Observable<List<EarlyBirdItem>> {
        return combinedItems
    }


    /**
     * Either argument also triggers a refresh. Passing true shows the skeleton until the combiner
     * hides it again.
     */
    fun setSkeletonVisible(isShowSkeleton: Boolean) {
        getSkeletonVisible().set(isShowSkeleton)
        refreshSubject.onNext(Unit)
    }

}
