/*
 * Builds the row list for the equity home screen. Each refresh() call emits a signal that starts
 * six network loads on the IO scheduler. combineLatest merges their latest results into one
 * ordered list of EarlyBirdItem rows. Each loader turns its failure into an empty list or empty
 * string, so one failed request cannot end the combined stream. On each refresh, a separate
 * reward-banner request also pushes a list into the image banner component's subject and sets
 * bannerReady.
 */
package com.lornera.wadiz.view.main.equity.home

import androidx.databinding.ObservableBoolean
import com.lornera.wadiz.view.base.BaseRxViewModel
import com.lornera.wadiz.R
import com.lornera.wadiz.analytics.AnalyticsContentsInterface
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.model.SydaTraBanner
import com.lornera.wadiz.model.equity.EquityMainCategory
import com.lornera.wadiz.network.dto.vo.invest.EquityProjectCardInfo
import com.lornera.wadiz.view.main.home.earlybird.EarlyBirdItem
import io.reactivex.Observable
import io.reactivex.functions.Function6
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import timber.log.Timber
import util.makeCircularList
import equityhome.BannerItem
import equityhome.BlankSpaceItem
import equityhome.CardSectionHeaderItem
import equityhome.ComingSoonItem
import equityhome.HotProjectHeaderItem
import equityhome.LnbNavigationService
import navigation.LnbType
import server.ServerConfig.ServerMode
import interval.IntervalImageSource
import refresh.SwipeRefreshComponent
import contents.OpenContentsComponent
import banner.ImageBannerComponent
import project.BaseProject
import lnb.LnbNavigator

/** 투자 탭 홈 ViewModel. 핫 프로젝트, 카테고리별 TOP3, 오픈예정 이미지, 배너를 함께 불러와 홈 목록을 만든다 */
class EquityHomeViewModel(
    private val usecase: LnbNavigationService,
    private val dataManager: DataManager,
    private val imageBannerComp: ImageBannerComponent,
    private val openContents: OpenContentsComponent,
    private val swipeRefresh: SwipeRefreshComponent,
    private val analyticsContentsInterface: AnalyticsContentsInterface,
    private val baseProjectInterface: BaseProject<EquityProjectCardInfo>,
    private val analyticsBaseProjectInterface: BaseProject<EquityProjectCardInfo>,
    private val intervalInterface: IntervalImageSource,
    private val serverMode: ServerMode
) : BaseRxViewModel(), ImageBannerComponent by imageBannerComp,
    LnbNavigator by usecase,
    OpenContentsComponent by openContents,
    SwipeRefreshComponent by swipeRefresh,
    AnalyticsContentsInterface by analyticsContentsInterface,
    BaseProject<EquityProjectCardInfo> by baseProjectInterface,
    IntervalImageSource by intervalInterface {

    /**
     * toSerialized lets refresh() be called from more than one thread without overlapping onNext
     * calls on the subject.
     */
    private val refreshSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()

    /**
     * Starts false and is set true only after a non-empty reward banner list arrives; nothing in
     * this class sets it back to false.
     */
    private val bannerReady = ObservableBoolean(false)

    /**
     * PublishSubject keeps nothing, so a subscriber added after refresh() misses that load.
     * switchMap drops an older refresh's streams when a newer refresh starts, so only the latest
     * refresh's list arrives.
     */
    private val homeItems: Observable<List<EarlyBirdItem>> = refreshSubject
        .observeOn(Schedulers.io())
        .switchMap {
            // Nothing is emitted until all six sources have produced a value. Every source
            // turns its errors into an empty value.
            Observable.combineLatest(
                loadHotProjects(),
                loadStartupTop3(),
                loadCultureTop3(),
                loadBondTop3(),
                loadComingSoonUrl(),
                loadBanners(),
                HomeItemsCombiner()
            )
        }
    /**
     * The list reload and the reward-banner load run independently, and either may finish first.
     * Each call adds another banner subscription to compositeDisposable.
     */
    fun refresh() {
        refreshSubject.onNext(Unit)
        loadRewardBanners()
    }

    /**
     * Returns the second BaseProject instance, not the baseProjectInterface this class delegates
     * to.
     */
    fun getAnalyticsBaseProject() = analyticsBaseProjectInterface
    /**
     * The chain is cold per subscriber, so with two subscribers each refresh runs the six loads
     * twice.
     */
    fun getHomeItems(): Observable<List<EarlyBirdItem>> = homeItems
    fun getBannerReady(): ObservableBoolean = bannerReady
    fun getServerMode(): ServerMode = serverMode

    /**
     * Same pattern as the culture and startup loaders: the category's top three cards, or an empty
     * list on any error.
     */
    private fun loadBondTop3(): Observable<List<EquityProjectCardInfo>> =
        loadTop3Cards(EquityMainCategory.BOND).subscribeOn(Schedulers.io())
            .onErrorReturnItem(emptyList())

    /**
     * Picks a random coming-soon photo, so the image can differ on every refresh; an empty list
     * gives "".
     */
    private fun loadComingSoonUrl(): Observable<String> =
        dataManager.requestGetEquityComingSoonList()
            .subscribeOn(Schedulers.io())
            .map { com ->
                if (com.comingSoonList.isNotEmpty()) {
                    // If no entry has a photoUrl, first throws, and onErrorReturnItem below turns
                    // that into "". The elvis only satisfies the nullable type.
                    com.comingSoonList.shuffled().first { it.photoUrl != null }.photoUrl ?: ""
                } else ""
            }
            .doOnError(Timber::e)
            .onErrorReturnItem("")
            .toObservable()

    private fun loadCultureTop3(): Observable<List<EquityProjectCardInfo>> =
        loadTop3Cards(EquityMainCategory.CULTURE).subscribeOn(Schedulers.io())
            .onErrorReturnItem(emptyList())

    /**
     * Converts each banner info entry into a SydaTraBanner with the same five fields. Errors are
     * logged, then become an empty list.
     */
    private fun loadBanners(): Observable<List<SydaTraBanner>> =
        dataManager.requestGetRxBannerInfo("IM1")
            .subscribeOn(Schedulers.io())
            .map { bi ->
                bi.wbannerCommonInfo.map { SydaTraBanner(
                    image = it.photoUrl,
                    title = it.title,
                    url = it.linkUrl,
                    description = it.description,
                    showInvestWaring = it.isShowInvestWaring)
                }
            }
            .doOnError(Timber::e)
            .onErrorReturnItem(emptyList())
            .toObservable()

    /**
     * Keeps at most the first nine hot cards; for example, twelve returned cards become nine.
     * Errors become an empty list without logging.
     */
    private fun loadHotProjects(): Observable<List<EquityProjectCardInfo>> =
        dataManager.requestGetEquityHotProjectCardList()
            .subscribeOn(Schedulers.io())
            .map { it.investCardList.take(9) }
            .onErrorReturnItem(emptyList())
            .toObservable()

    /**
     * Empty results are filtered out, so an empty response neither sets bannerReady nor emits to
     * the banner subject.
     */
    private fun loadRewardBanners() {
        compositeDisposable += imageBannerComp.requestBanners(
            dataManager, "IB1")
            .filter { it.isNotEmpty() }
            .map { makeCircularList(it) }
            .subscribe({ list ->
                bannerReady.set(true)
                // Publishes the circular list through the banner component's own subject for
                // whatever observes it.
                imageBannerComp.getBannerSubject().onNext(list)
            }, Timber::e)
    }

    private fun loadStartupTop3(): Observable<List<EquityProjectCardInfo>> =
        loadTop3Cards(EquityMainCategory.STARTUP).subscribeOn(Schedulers.io())
            .onErrorReturnItem(emptyList())

    /**
     * Requests page "0" with size "3", sorted by "recommend". The category name is lowercased, so
     * BOND is sent as "bond". Callers add the scheduler and error handling.
     */
    private fun loadTop3Cards(category: EquityMainCategory): Observable<List<EquityProjectCardInfo>> {
        val sort = "recommend"
        return dataManager.getInvestCardList(
            category = category.name.lowercase(),
            cate = category.allCateOfBsns,
            sort = sort,
            page = "0",
            size = "3")
            .map { it.investCardList }
            .toObservable()
    }

    /**
     * Parameters arrive in the combineLatest order: hot, startup, culture, bond, coming-soon URL,
     * banners.
     */
    private class HomeItemsCombiner : Function6
    <List<EquityProjectCardInfo>, List<EquityProjectCardInfo>,
            List<EquityProjectCardInfo>, List<EquityProjectCardInfo>,
            String, List<SydaTraBanner>, List<EarlyBirdItem>> {
        override fun apply(
            h: List<EquityProjectCardInfo>,
            s: List<EquityProjectCardInfo>,
            c: List<EquityProjectCardInfo>,
            b: List<EquityProjectCardInfo>,
            cs: String,
            banners: List<SydaTraBanner>): List<EarlyBirdItem> =
            mutableListOf<EarlyBirdItem>().apply{
                // The list always starts with a blank spacer row.
                add(BlankSpaceItem())
                // The hot header and the coming-soon row depend only on hot projects. If h is
                // empty, cs is dropped even when it holds a URL.
                if (h.isNotEmpty()) add(HotProjectHeaderItem(CardSectionHeaderItem(h, R.string.hot_projects, null)))
                if (h.isNotEmpty()) add(ComingSoonItem(cs))
                // Category sections are added even when their list is empty. With empty h and two
                // banners, the result has 1 + 3 + 2 = 6 rows.
                add(CardSectionHeaderItem(s, R.string.equity_startup, LnbType.EQUITY_STARTUP))
                add(CardSectionHeaderItem(c, R.string.equity_culture, LnbType.EQUITY_CULTURE))
                add(CardSectionHeaderItem(b, R.string.equity_bond, LnbType.EQUITY_BOND))
                // showInvestWaring is forced to true for every row, whatever the SydaTraBanner
                // held.
                addAll(banners.map { BannerItem(image = it.image, url = it.url, showInvestWaring = true) })
            }
    }
}
