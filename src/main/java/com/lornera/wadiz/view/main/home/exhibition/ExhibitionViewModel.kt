/*
 * Builds the home exhibition feed: each refresh fetches reward and invest exhibitions, marketing
 * banners and event banners, then interleaves them into one list of EarlyBirdItem exposed by
 * exhibitionsObservable. Each successful exhibition fetch also pushes its projects' campaign rates
 * into one of two subjects. The union of those rates goes through loadCampaigns, and
 * combinedExhibitionsObservable writes the results onto the project progress of the latest
 * interleaved list. Nothing loads until refreshWithSkeleton emits on refreshSubject.
 */
package com.lornera.wadiz.view.main.home.exhibition

import androidx.databinding.ObservableBoolean
import app.banner.EventBannerSource
import app.browser.LinkContract
import app.campaign.CampaignRepository
import com.lornera.wadiz.analytics.AnalyticsCollectionInterface
import com.lornera.wadiz.analytics.AnalyticsContentsInterface
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.model.Exhibition
import com.lornera.wadiz.model.toCampaignRate
import com.lornera.wadiz.network.dto.Campaign
import com.lornera.wadiz.network.dto.CampaignsRate
import com.lornera.wadiz.network.dto.Featured
import com.lornera.wadiz.network.dto.ResponseFeaturedDTO
import com.lornera.wadiz.network.dto.toProjectSummary
import com.lornera.wadiz.view.base.BaseRxViewModel
import com.lornera.wadiz.view.main.home.earlybird.EarlyBirdItem
import app.exhibition.ExhibitionBannerContract
import app.ext.addIfNotNull
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.Subject
import timber.log.Timber
import app.marketing.banner.MarketingBannerSource
import home.refresh.FlagPresenter
import app.ui.base.UiEvents

/**
 * Every listed interface is implemented by delegating to the matching constructor argument, so
 * callers reach those members through the view model itself.
 */
class ExhibitionViewModel(private val dataManager: DataManager,
                          private val eventBannerComp: EventBannerSource,
                          private val eventMarketingComp: MarketingBannerSource,
                          private val projectRateComp: CampaignRepository,
                          private val openContents: LinkContract,
                          private val swipeRefresh: FlagPresenter,
                          private val openCollection: ExhibitionBannerContract,
                          private val analyticsContentsInterface: AnalyticsContentsInterface,
                          private val analyticsCollectionInterface: AnalyticsCollectionInterface,
                          private val liveEventInterface: UiEvents
) : BaseRxViewModel(), EventBannerSource by eventBannerComp, MarketingBannerSource by eventMarketingComp,
    ExhibitionBannerContract by openCollection, CampaignRepository by projectRateComp, LinkContract by openContents,
    FlagPresenter by swipeRefresh, AnalyticsContentsInterface by analyticsContentsInterface, AnalyticsCollectionInterface by analyticsCollectionInterface,
    UiEvents by liveEventInterface {

    /**
     * Starts true, so the skeleton shows before the first load; only refreshWithSkeleton and
     * hideSkeletonAndStopRefresh change it.
     */
    private val skeletonVisible: ObservableBoolean = ObservableBoolean(true)

    /**
     * A BehaviorSubject replays the last trigger, so a later subscriber still starts a load.
     * Serializing keeps onNext calls from different threads from overlapping.
     */
    private val refreshSubject: Subject<Unit> = BehaviorSubject.create<Unit>().toSerialized()
    private val exhibitionsObservable: Observable<List<EarlyBirdItem>> = refreshSubject
        .observeOn(Schedulers.computation())
        .flatMap {
            // combineLatest emits only once all four sources have emitted. Because the fetches
            // turn errors into empty lists, a failed fetch still lets the list form.
            Observables.combineLatest(
                fetchRewardExhibitions(),
                fetchInvestExhibitions(),
                fetchMarketingBanners(),
                observeEventBanners()
            ) { reward, invest, marketingBanners, eventBanners ->
                val (myExhibitions, otherExhibitions) = orderByLoginState(reward, invest)
                val interval = 3 // 큐레이션 배너 표시 간격
                val maxItemSize = listOf(myExhibitions.size, otherExhibitions.size, marketingBanners.size, eventBanners.size).maxOrNull() ?: 0
                val queue = mutableListOf<EarlyBirdItem>()

                // Example: my=[A,B], other=[X], marketing=[M1,M2,M3,M4], event=[E1] gives
                // maxItemSize 4 and the order A,X,M1,E1,B,M2,M3. M4 is dropped because banners are
                // only added while i is below the interval.
                for (i in 0 until maxItemSize) {
                    queue.addIfNotNull(myExhibitions.getOrNull(i))
                    queue.addIfNotNull(otherExhibitions.getOrNull(i))

                    if (i < interval) {
                        queue.addIfNotNull(marketingBanners.getOrNull(i))
                        queue.addIfNotNull(eventBanners.getOrNull(i))
                    }
                }
                queue.toList()
            }
        }
        .share()

    /**
     * Filled only as a side effect of a successful fetch. If a fetch fails, its subject stays
     * empty and the combineLatest below cannot emit.
     */
    private val rewardExhibitionsSubject: Subject<List<CampaignsRate>> = BehaviorSubject.create<List<CampaignsRate>>().toSerialized()
    private val investExhibitionsSubject: Subject<List<CampaignsRate>> = BehaviorSubject.create<List<CampaignsRate>>().toSerialized()
    private val featuredExhibitionsObservable: Observable<List<Campaign>> = Observables.combineLatest(
        rewardExhibitionsSubject,
        investExhibitionsSubject
    ) { reward, invest ->
        reward.toMutableSet().apply { addAll(invest) }.toList()
    }
        .subscribeOn(Schedulers.computation())
        .flatMap(::loadCampaigns)

    /**
     * Emits only when rates arrive after exhibitionsObservable has produced a list. It changes
     * progress in place on the same item objects and returns that same list.
     */
    private val combinedExhibitionsObservable: Observable<List<EarlyBirdItem>> = featuredExhibitionsObservable.withLatestFrom(exhibitionsObservable) { rates, exhibitions ->
        if (rates.isNotEmpty()) {
            exhibitions.forEach { item ->
                if (item is ExhibitionItem) {
                    item.exhibition.projects.forEach { projectSummary ->
                        projectSummary.progress = rates.firstOrNull { campaign -> campaign.id == projectSummary.id }?.rate ?: -1
                    }
                }
            }
        }
        exhibitions
    }

    private fun orderByLoginState(reward: List<ExhibitionItem>, invest: List<ExhibitionItem>): Pair<List<ExhibitionItem>, List<ExhibitionItem>> {
        // Logged-in users whose account is not a reward account see invest exhibitions first;
        // everyone else sees reward first.
        return when (dataManager.loadIsLogIn() && !dataManager.isRewardAccount) {
            true -> {
                Pair(invest, reward)
            }
            else -> Pair(reward, invest)
        }
    }

    private fun fetchInvestExhibitions(): Observable<List<ExhibitionItem>> {
        val response: Single<ResponseFeaturedDTO> = dataManager.getExhibitionInvest()
        return response.subscribeOn(Schedulers.computation())
            .map { toExhibitions(it, false) }
            .doAfterSuccess{ list ->
                investExhibitionsSubject.onNext(list.toCampaignRates())
            }
            .doOnError { Timber.e(it) }
            .onErrorReturnItem(emptyList())
            .toObservable()
    }

    private fun fetchRewardExhibitions(): Observable<List<ExhibitionItem>> {
        val response: Single<ResponseFeaturedDTO> = dataManager.getExhibitionReward()
        return response.subscribeOn(Schedulers.computation())
            .map { toExhibitions(it, true) }
            .doAfterSuccess { exhibitions ->
                rewardExhibitionsSubject.onNext(exhibitions.toCampaignRates())
            }
            .doOnError { Timber.e(it) }
            .onErrorReturnItem(emptyList())
            .toObservable()
    }

    private fun List<ExhibitionItem>.toCampaignRates(): List<CampaignsRate> {
        return flatMap { exhibition -> exhibition.exhibition.projects.map { project -> project.toCampaignRate() } }
    }

    private fun toExhibitions(response: ResponseFeaturedDTO, isReward: Boolean): List<ExhibitionItem> {
        // The offset keeps ids from the two lists apart. Indexes count after filtering, so with
        // five featured entries and one dropped, invest ids are 10000 to 10003.
        val prefix: Long = if (isReward) 0 else 10000
        return response.data.featuredList
            .filter { it.campaigns.size >= 3 }
            .mapIndexed { index, featured ->
                val id = prefix + index
                featured.toExhibition(id, isReward)

            }.toList()
    }

    private fun Featured.toExhibition(id: Long, isReward: Boolean) : ExhibitionItem {
        val exhibition = Exhibition(
            isReward = isReward,
            exhibitionId = id,
            id = this.id,
            type = this.type,
            image = this.image,
            mainCopy = this.copy.main,
            subCopy = this.copy.sub,
            link = this.link.url,
            projects = this.campaigns.take(3).map { responseCampaignDto ->
                responseCampaignDto.toProjectSummary()
            },
            isComingSoon = this.isComingSoon
        )
        return ExhibitionItem(exhibition)
    }

    fun getExhibitionsObservable() = exhibitionsObservable

    fun getCombinedExhibitionsObservable() = combinedExhibitionsObservable

    fun getSkeletonVisible(): ObservableBoolean {
        return skeletonVisible
    }

    fun refreshWithSkeleton(isShowSkeleton: Boolean) {
        // The flag is set before the trigger so the skeleton state is in place when the load
        // starts.
        getSkeletonVisible().set(isShowSkeleton)
        refreshSubject.onNext(Unit)
    }

    fun hideSkeletonAndStopRefresh() {
        getSkeletonVisible().set(false)
        reset2()
    }
}
