/*
 * Backs the main screen: it keeps the bottom-tab badges, the popper flags, the maintenance notice
 * and the floating-button state, and it forwards the UI-event, link, analytics, tracing and banner
 * interfaces it implements to injected delegates. The init block starts the coroutines and Rx
 * subscriptions that fill this state, each tied to viewModelScope or compositeDisposable so it
 * ends with the view model. Five BehaviorSubjects are combined into latestFabFeature, which picks
 * the sub-feature of the selected top tab. Refresh and reload signals sample that feature and push
 * it into the two PublishSubjects the floating button observes. Badge and popper LiveData are
 * written on the main thread, while datastore, network and database work runs on IO, and the host
 * screen reads state through the getters and reports clicks, destinations and lifecycle events
 * through the public methods.
 */
package com.lornera.wadiz.view.main

import timber.log.Timber
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableFloat
import androidx.databinding.ObservableInt
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.banner.EventBannerSource
import app.bridge.BridgeActions
import app.browser.LinkContract
import app.codes.Screen
import com.lornera.wadiz.R
import com.lornera.wadiz.analytics.AnalyticsContentsInterface
import com.lornera.wadiz.analytics.AnalyticsInterface
import com.lornera.wadiz.analytics.BrazeInterface
import com.lornera.wadiz.analytics.FirebaseModel
import com.lornera.wadiz.analytics.GaTagInterface
import com.lornera.wadiz.analytics.ScreenViewData
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.TracerInterface
import com.lornera.wadiz.analytics.WadiModel
import com.lornera.wadiz.analytics.event.TraceModelClick
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.data.datasource.wadizDataSource.WadizAppDataSource
import com.lornera.wadiz.data.datasource.wadizDataSource.WadizCDNDataSource
import com.lornera.wadiz.data.datasource.wadizDataSource.WadizServiceDataSource
import com.lornera.wadiz.data.local.database.SyncContactDao
import com.lornera.wadiz.data.local.database.repository.StoreMakerWidgetRepository
import com.lornera.wadiz.data.local.datastore.PreferencesDatastore
import com.lornera.wadiz.data.repository.RemoteConfigRepository
import com.lornera.wadiz.designsystem.data.dialog.DialogDataModel
import com.lornera.wadiz.dialog.DialogModel
import com.lornera.wadiz.model.BaseProjectModel
import com.lornera.wadiz.model.CustomToastModel
import com.lornera.wadiz.model.EventBannerModel
import com.lornera.wadiz.network.remoteconfig.PopperFeatures
import com.lornera.wadiz.network.remoteconfig.UnderConstructionDto
import com.lornera.wadiz.network.remoteconfig.WebViewReuse
import com.lornera.wadiz.view.base.BaseRxViewModel
import com.lornera.wadiz.view.intro.DownloadIntroImage
import app.deeplink.DateFormatter
import app.deeplink.ServerEnvironment
import app.events.EventHandler
import app.ext.isOlderThan
import app.ext.setInitialValue
import app.fab.FabInterface
import app.helpdesk.Helpdesk
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.inbox.InboxUnreadCountUseCase
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.withLatestFrom
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.main.MainScreenView
import app.platform.ResourceProvider
import app.entity.RecentlyViewedEntity
import app.analytics.Tracker
import app.ui.base.Event
import app.ui.base.SingleLiveEvent
import app.ui.base.UiEvents
import home.usecase.HomeRecentUseCase
import java.io.Serializable
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Takes two PreferencesDatastore parameters: the wish popper day goes through
 * preferencesDatastore, while the contact-sync time, the supporter-tab flag and the last URL go
 * through datastore.
 */
class MainViewModel(
    var mainInterface: MainScreenView,
    private val eventBannerComp: EventBannerSource,
    private val dataManager: DataManager,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val storeMakerWidgetRepository: StoreMakerWidgetRepository,
    var openContents: LinkContract,
    var analyticsContentsInterface: AnalyticsContentsInterface,
    private val helpdeskInterface: Helpdesk,
    private val resource: ResourceProvider,
    private val appsFlyer: Tracker,
    private val tracer: TracerInterface,
    private val serverMode: ServerEnvironment.ServerMode,
    private val stateHandle: SavedStateHandle,
    private val liveEvent: UiEvents,
    private val recentUseCaseBuilder: HomeRecentUseCase.RecentProductsUseCaseBuilder,
    private val downloadSplashImage: DownloadIntroImage,
    private val wadizCdnDataSource: WadizCDNDataSource,
    private val datastore: PreferencesDatastore,
    private val searchDataSource: WadizServiceDataSource,
    private val brazeInterface: BrazeInterface,
    private val inboxUnreadCountUseCase: InboxUnreadCountUseCase,
    private val contactDao: SyncContactDao,
    private val appDataSource: WadizAppDataSource,
    private val preferencesDatastore: PreferencesDatastore
) : BaseRxViewModel(),
    LifecycleObserver,
    FabInterface,
    LinkContract,
    EventBannerSource,
    AnalyticsContentsInterface,
    UiEvents,
    TracerInterface,
    EventHandler {
    /**
     * Starts at true and is handed out mutable by getLoginState, so callers read and write it
     * directly.
     */
    private val loginState: MutableStateFlow<Boolean> = MutableStateFlow(true)
    /**
     * Built once with openRecentItemFor as its callback, so opening a recent item tracks that
     * item's campaign URL through this class.
     */
    private val recentUseCase = recentUseCaseBuilder.build(::openRecentItemFor)
    /**
     * Defaults to MainTab.Category; as a BehaviorSubject it replays the current tab to each new
     * subscriber, which lets latestFabFeature emit at once.
     */
    private val tabSubject: BehaviorSubject<MainTab> = BehaviorSubject.createDefault(MainTab.Category)
    /**
     * Each of these four holds the floating-button sub-feature of one top tab, starting from that
     * tab's Default, and together with tabSubject they feed latestFabFeature.
     */
    private val categorySubject: BehaviorSubject<SubFabFeature> = BehaviorSubject.createDefault(CategoryFab.Default)
    private val subMenuSubject: BehaviorSubject<SubFabFeature> = BehaviorSubject.createDefault(SubMenuFab.Default)
    private val fabFeatureSubject: BehaviorSubject<SubFabFeature> = BehaviorSubject.createDefault(FeatureFab.Default)
    private val helpSubject: BehaviorSubject<SubFabFeature> = BehaviorSubject.createDefault(HelpFab.Default)
    private val tabLiveData = MutableLiveData<MainTab>()
    private val subTabLiveData = MutableLiveData<SubFabFeature>()
    var lastFragmentTag: String? = null
    private var isActivityPaused = false
    /**
     * toSerialized allows onNext from several threads; each Unit samples latestFabFeature and
     * forwards the result to observeFabType().
     */
    private val refreshSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    /**
     * Works like refreshSubject but forwards to observeLnbType(); release() emits into it.
     */
    private val reloadSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    /**
     * Set from remote config in applyPopperFeatures and later only narrowed by
     * updateFeedPopperVisible.
     */
    private val feedPopperVisible = MutableLiveData<Boolean>()
    private val feedPopperVisibleLive: LiveData<Boolean> = feedPopperVisible
    private val wishPopperVisible: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val wishPopperVisibleFlow: StateFlow<Boolean> = wishPopperVisible
    /**
     * Handed out mutable through getMainTabVisible; starts false.
     */
    private val mainTabVisible = MutableLiveData<Boolean>(false)

    /** The home tab's login state, mirrored here by the home screen. */
    val eventLoginState = androidx.databinding.ObservableBoolean()
    /**
     * Returned by observeFabType() and fed by refreshSubject; its items are nullable by type.
     */
    private val fabFeatureEvents: PublishSubject<MainViewItem?> = PublishSubject.create()
    /**
     * Returned by observeLnbType() and fed by reloadSubject.
     */
    private val fabFeatureEventsAlt: PublishSubject<MainViewItem?> = PublishSubject.create()
    /**
     * Set once in init from the first latestFabFeature item: true only when that item is itself a
     * MainTab.
     */
    private val wishBadgeFlag = MutableLiveData<Boolean>().setInitialValue(false)
    /**
     * Converted from 10 dp to pixels once, at construction, and exposed as the FabInterface alpha.
     */
    private val elevationDp: ObservableFloat = ObservableFloat(resource.dpToPx(10).toFloat())
    /**
     * Exposed as topVisibility, and init writes the helpdesk count into it.
     */
    private val selectedTabIndex = ObservableInt(0)
    /**
     * Each SingleLiveEvent delivers a value once; refreshEvent fires whenever the recently-viewed
     * list changes.
     */
    private val refreshEvent = SingleLiveEvent<Unit>()
    private val scrollTopEvent = SingleLiveEvent<Unit>()
    private val showBadgeEvent = SingleLiveEvent<Boolean>()
    private val hideBadgeEvent = SingleLiveEvent<Boolean>()
    private val showPopperEvent = SingleLiveEvent<Boolean>()
    /**
     * A plain MutableLiveData posted from the latestFabFeature combiner and from checkGnbSelect
     * for index 4, so an observer that starts observing again receives the last value again.
     */
    private val gnbSelectEvent = MutableLiveData<Unit>()
    /**
     * Filled by applyUnderConstruction from remote config; only this class can replace the field,
     * though holders of the observable can still call set.
     */
    var underConstructionStatus = ObservableBoolean(false)
        private set
    var underConstructionMessage = ObservableField<String>()
        private set
    private val isLoading = ObservableBoolean(false)
    /**
     * Gives the delegated getter a JVM name distinct from getTabLabels(), which returns the same
     * array.
     */
    @get:JvmName("tabLabelsValue")
    private val tabLabels: Array<String> by lazy { createTabLabels() }
    /**
     * Has no value until checkGnbWishBadge or a login change sets it. The distinctUntilChanged
     * view skips repeated equal counts, so writing 0 twice notifies observers once.
     */
    private val wishBadgeCount: MutableLiveData<Int> = MutableLiveData<Int>()
    private val wishBadgeCountLive: LiveData<Int> = wishBadgeCount.distinctUntilChanged()
    /**
     * Starts at 0; written by checkGnbFriendBadge, by updateBadgeForDestination and on logout.
     */
    private val friendBadgeCount: MutableLiveData<Int> = MutableLiveData<Int>(0)
    private val friendBadgeCountLive: LiveData<Int> = friendBadgeCount.distinctUntilChanged()
    /**
     * Set by updateAccessMainDate, read through getTopVisibleFlow and cleared with
     * clearAccessMainFlag.
     */
    private val accessMainFlag = MutableLiveData<Boolean>()
    private val accessMainFlagLive: LiveData<Boolean> = accessMainFlag.distinctUntilChanged()
    /**
     * Read once from remote config when the view model is built, so later config changes are not
     * reflected.
     */
    private val gnbCategoryBadgeVisible =
        MutableLiveData(remoteConfigRepository.isNotExpireRemoteGnbCategoryBadgeConfigDate())
    /**
     * combineLatest needs an item from all five subjects, and all five have defaults, so each
     * subscriber gets an item at once and another whenever any subject changes. The Observable is
     * not shared, so the combiner runs separately for each of the three subscriptions in init, and
     * each run posts gnbSelectEvent. Example: tab Feature with fabFeatureSubject at
     * FeatureFab.Default yields FeatureFab.Default.
     */
    private val latestFabFeature: Observable<MainViewItem> = Observables.combineLatest(
        tabSubject,
        categorySubject,
        subMenuSubject,
        fabFeatureSubject,
        helpSubject
    ) { top, category, subMenu, fabFeature, help ->
        gnbSelectEvent.postValue(Unit)
        // Fixed has no sub-feature subject, so the tab object itself is emitted, cast to
        // MainViewItem.
        when (top) {
            MainTab.Category -> category
            MainTab.SubMenu -> subMenu
            MainTab.Feature -> fabFeature
            MainTab.Help -> help
            MainTab.Fixed -> top as MainViewItem
        }
    }
    /**
     * Starts null and is handed out mutable by getCurrentTabTag.
     */
    private val currentTabTag = MutableStateFlow<String?>(null)

    /**
     * Kotlin runs this block in declaration order with the property initializers, so properties
     * declared further down, such as inquireClicks, hiddenState or selectedTab, are still unset
     * here and must not be touched. The first coroutine runs the splash download, the access-date
     * update and the wish-badge check one after another on viewModelScope's main dispatcher, which
     * the setValue calls in the last two need.
     */
    init {
        viewModelScope.launch {
            downloadSplashImage()
            updateAccessMainDate()
            checkGnbWishBadge()
        }
        viewModelScope.launch {
            // Each new emission of the 50-item recently-viewed flow fires refreshEvent;
            // collectLatest cancels handling of an older list when a newer one arrives.
            recentUseCase.repository.getLimitRecentlyViewsFlow(50).collectLatest {
                getRefreshEvent().value = Unit
            }
        }
        // Only subscribeOn is set, so trackLoginState runs on whichever thread isLoginOb emits
        // from.
        compositeDisposable += dataManager.isLoginOb
            .subscribeOn(Schedulers.io())
            .subscribe(
                ::trackLoginState,
                ::acceptLoginChanged
            )

        // Observed on the main thread because onLoginChanged writes LiveData with setValue, which
        // must run there.
        compositeDisposable += dataManager.changedLogin
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ::onLoginChanged,
                ::acceptLoginChanged
            )

        // take(1) reads only the first combined item, so later tab changes never update
        // wishBadgeFlag.
        compositeDisposable += latestFabFeature.subscribeOn(Schedulers.io())
            .take(1)
            .map { feature -> feature is MainTab }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                wishBadgeFlag::setValue,
                ::handleFabFeatureError
            )

        // withLatestFrom emits only when refreshSubject fires, pairing it with the latest feature;
        // a refresh that arrives before latestFabFeature has emitted is dropped.
        compositeDisposable += refreshSubject.withLatestFrom(latestFabFeature) { _, feature -> feature }
            .subscribeOn(Schedulers.io())
            .subscribe(
                observeFabType()::onNext,
                ::handleFabTapError
            )

        // Same pattern for release(): the current feature goes to observeLnbType().
        compositeDisposable += reloadSubject.withLatestFrom(latestFabFeature) { _, feature -> feature }
            .subscribeOn(Schedulers.io())
            .subscribe(
                observeLnbType()::onNext,
                ::handleFabTapSecondError
            )

        // The helpdesk count lands in selectedTabIndex through topVisibility, on the emitting
        // thread, since no scheduler is set.
        compositeDisposable += helpdeskInterface.countSubject
            .subscribe(topVisibility::set)

        // Results are applied on the main thread; an error is only logged and leaves the notice as
        // it was.
        compositeDisposable += remoteConfigRepository.underConstructionConfig()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ::applyUnderConstruction,
                ::handleUnderConstructionError
            )

        // Both helpers use only fields declared above this block, so they are safe to call from
        // init.
        subscribePopperFeatures()
        sendWidgetInstallCountEvent()
    }

    /**
     * Read from serverMode on each access; hideScreen depends on it.
     */
    private val isServerMode get() = serverMode.isProduction

    /**
     * 선택된 gnb tab의 badge를 0으로 초기화 함
     */
    fun updateBadgeForDestination(destinationLabel: String?) {
        // Labels are matched by position in tabLabels: index 3 is the wish label and index 1 the
        // friend label, and nothing happens when logged out or for any other label. The wish
        // branch stores today's date text, which checkGnbWishBadge compares to skip fetching again
        // that day; the friend branch stores epoch milliseconds for the 3-day rule in
        // checkGnbFriendBadge.
        if (tabLabels.getOrNull(3) == destinationLabel && dataManager.loadIsLogIn()) {
            wishBadgeCount.value = 0
            dataManager.setGnbWishAccessDate(DateFormatter.getCurrentDateText())
        } else if (tabLabels.getOrNull(1) == destinationLabel && dataManager.loadIsLogIn()) {
            friendBadgeCount.value = 0
            dataManager.setGnbFriendAccessDate(System.currentTimeMillis())
        }
    }

    /**
     * index must lie in 0..4, the size of tabLabels, or the lookup throws; with no current screen
     * data an empty ScreenViewData is sent instead.
     */
    private fun logGnbClick(index: Int) {
        Timber.d("CLICK GNB $index")
        val _screenCode = tabLabels[index]
        val viewData = getCurrentScreenViewData() ?: ScreenViewData("", "")
        postTrace(TraceModelClick.clickGNB(_screenCode, viewData))
    }

    private fun sendWidgetInstallCountEvent() {
        // Runs on IO and reports widget_install only when at least one widget exists; any
        // exception is printed and dropped.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val widgetCount = storeMakerWidgetRepository.getWidgetCount()
                if (widgetCount > 0) {
                    setTrace(
                        TraceModel(
                            firebaseModel = FirebaseModel(
                                eventName = "widget_install",
                                bundle = bundleOf(
                                    "kind" to "StoreProjectWidget",
                                    "count" to widgetCount,
                                )
                            )
                        )
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun setInboxBadgeCount(label: String? = null, trackingCode: String = "") {
        // The call is launched in viewModelScope, so callers get no result and the work is
        // cancelled if the view model is cleared.
        viewModelScope.launch {
            inboxUnreadCountUseCase.setUnreadCount(
                label = label,
                trackingCode = trackingCode
            )
        }
    }

    /**
     * 위시 팝퍼 노출 가능 여부 판단
     * 저장된 마지막 팝퍼 노출 날짜가 오늘일 경우 팝퍼는 노출 X(false)
     */
    private suspend fun shouldWishPopperShowOnButtonClick(): Boolean {
        // The stored value is a day of the year, the same form this method writes back below.
        val lastShownDate = preferencesDatastore.getWishPopperShownDate()
        val today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)

        // Only the day-of-year number is compared. Example: stored 45 and today is 45 gives false
        // and stores nothing; stored 44 gives true and stores 45, so later calls on the same day
        // return false.
        val isShown = (lastShownDate == null || today != lastShownDate).also { shown ->
            if (shown) {
                // 오늘 처음 노출하는 경우 노출 날짜를 저장
                preferencesDatastore.updateWishPopperLastShownDate(today)
            }
        }

        return isShown
    }

    private fun updateAccessMainDate() {
        // Stores the first access time only when the saved value is missing, meaning 0 or below.
        // The flag is true on that first run and afterwards true only while now is within 7 days
        // of that first time, which is never moved forward. Example: first access 3 days ago gives
        // true, 8 days ago gives false. Any exception is swallowed by runCatching.
        kotlin.runCatching {
            val today = System.currentTimeMillis()
            val accessMainDate = dataManager.getAccessMainDate()
                .takeIf { it > 0 }
            if (accessMainDate == null) {
                dataManager.setAccessMainDate(today)
            }
            accessMainFlag.value = accessMainDate?.let {
                Math.abs(today - it) <= TimeUnit.DAYS.toMillis(7)
            } ?: true
        }
    }

    private fun checkGnbWishBadge() {
        // The logged-out and already-seen path uses setValue and needs the main thread, while the
        // fetch path uses postValue. Example: wish tab visited today gives 0 with no request;
        // otherwise the badge equals the size of the ending-soon list, or 0 if the response or its
        // list is null.
        val gnbWishAccessDate = dataManager.getGnbWishAccessDate()
        val today = DateFormatter.getCurrentDateText()
        if (dataManager.loadIsLogIn() && gnbWishAccessDate != today) {
            viewModelScope.launch {
                runCatching {
                    val wishEndingSoonData = dataManager.getWishEndingSoonFunding(dataManager.loadEncUserId())
                    wishBadgeCount.postValue(wishEndingSoonData?.list?.size ?: 0)
                }.onFailure { Timber.e(it) }
            }
        } else {
            wishBadgeCount.value = 0
        }
    }

    fun checkGnbFriendBadge() {
        // Logged out, it returns at once and leaves the last count as it was.
        if (!dataManager.loadIsLogIn()) {
            return
        }
        viewModelScope.launch {
            runCatching {
                val info = searchDataSource.getFriendActivities()
                // Case order: a first visit (isVisitedBefore false) shows 1; otherwise a positive
                // friend count shows activityCount; otherwise the 3-day rule applies. A null info
                // skips the first case, since null is not false.
                if (info?.isVisitedBefore == false) {
                    friendBadgeCount.value = 1
                } else if ((info?.friend?.count ?: 0) > 0) {
                    friendBadgeCount.value = info?.friend?.activityCount ?: 0
                } else {
                    // 마지막 친구 탭 접근 후 3일이 지났으면 badge 표시
                    val isExpired =
                        System.currentTimeMillis() - dataManager.getGnbFriendAccessDate() >= 259200000L
                    // 259200000 ms is 72 hours. Example: last friend-tab access 80 hours ago gives
                    // 1, 10 hours ago gives 0.
                    friendBadgeCount.value = if (isExpired) 1 else 0
                }
            }.onFailure {
                Timber.e(it)
                // Any failure, from the request or from the arithmetic above, resets the badge to
                // 0.
                friendBadgeCount.value = 0
            }
        }
    }

    fun handleContactSyncPeriod() {
        // Runs on IO. The interval comes from remote config and falls back to 72 hours when the
        // config or its field is null. With no stored last-update time, or when that time is not
        // older than the interval, it stops. Otherwise it asks the server and sends
        // EVENT_SYNC_CONTACTS only when syncInfo.isAllowed is true. Failures are logged at debug
        // level only.
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                val intervalHour = remoteConfigRepository.contactSyncRemoteConfig()?.autoSyncIntervalHour?.toLong() ?: 72L
                val lastUpdated = datastore.lastUpdatedContact.firstOrNull() ?: return@runCatching
                val isOlder = lastUpdated.isOlderThan(intervalHour, TimeUnit.HOURS)
                Timber.d("last contact updated isOlderThan $isOlder")
                if (!isOlder) {
                    return@runCatching
                }
                val syncInfo = appDataSource.getResponseContactsUserInfo().data.syncInfo
                if (syncInfo?.isAllowed ?: false) {
                    // The block runs on IO, so the event is switched to the main thread before it
                    // is sent.
                    withContext(Dispatchers.Main) {
                        trackEvent("EVENT_SYNC_CONTACTS", null)
                    }
                }
            }.onFailure { Timber.d("handleContactSyncPeriod error $it") }
        }
    }

    private fun openRecentItemFor(recent: RecentlyViewedEntity) {
        // notStore selects type 2 and otherwise 0 for getCampaignUrl; the URL is tracked through
        // trackUrl, not opened here.
        val type = if (recent.notStore) 2 else 0
        trackUrl(serverMode.getCampaignUrl(type, recent.id))
    }

    /**
     * Returns the single instance built at construction, with openRecentItemFor wired in.
     */
    fun getRecentUseCase() = recentUseCase

    /**
     * FabInterface
     */
    override val alpha: ObservableFloat get() = elevationDp

    /**
     * Holds one event instance, so values set through it reach its observers.
     */
    override val inquireClicks: SingleLiveEvent<Unit> = SingleLiveEvent()

    /**
     * Same as getInquireClicks: one shared event instance.
     */
    override val topClicks: SingleLiveEvent<Unit> = SingleLiveEvent()

    /**
     * Both subjects are single shared instances, so every caller observes the same stream.
     */
    override fun observeFabType(): PublishSubject<MainViewItem?> = fabFeatureEvents

    override fun observeLnbType(): PublishSubject<MainViewItem?> = fabFeatureEventsAlt

    override fun hideFab() {
        // These three send only an event code through the UI-event channel; reset and showFab send
        // the same code, so a receiver cannot tell them apart.
        postEmptyIntEvent(8208)
    }

    override fun reset() {
        postEmptyIntEvent(8199)
    }

    override fun showFab() {
        postEmptyIntEvent(8199)
    }

    override fun initFab(disposable: CompositeDisposable, helpdeskInterface: Helpdesk, marginFab: Boolean) {
        // The helper's subscriptions go into the caller's disposable, not this class's
        // compositeDisposable, so the caller decides when they end.
        FabInterface.FabHelper.subscribeFab(this, disposable, helpdeskInterface, marginFab)
    }

    override val hiddenState: LiveData<Boolean> = MutableLiveData(false)
    override val helpdeskClicks = SingleLiveEvent<Unit>()
    override val topEvents = SingleLiveEvent<Unit>()
    override val topVisible = SingleLiveEvent<Boolean>()
    override val inquireVisible = SingleLiveEvent<Boolean>()

    fun getMainTabVisible(): MutableLiveData<Boolean> = mainTabVisible

    override fun setHidden(isHidden: Boolean) {
    }

    override fun setHiddenAnimated(isHidden: Boolean) {
    }

    fun getRefreshEvent(): SingleLiveEvent<Unit> = refreshEvent

    fun getScrollTopEvent(): SingleLiveEvent<Unit> = scrollTopEvent

    fun getShowBadgeEvent(): SingleLiveEvent<Boolean> = showBadgeEvent

    fun getHideBadgeEvent(): SingleLiveEvent<Boolean> = hideBadgeEvent

    /**
     * Returns the distinct view of accessMainFlag, which is true during the first 7 days after the
     * first recorded access.
     */
    fun getTopVisibleFlow(): LiveData<Boolean> {
        return accessMainFlagLive
    }

    /**
     * The FabInterface top visibility and selectedTabIndex are one object, so a value set through
     * either is seen through both.
     */
    override val topVisibility: ObservableInt get() = selectedTabIndex

    fun refreshScreen() {
        // Delegates straight to the host screen.
        mainInterface.refreshScreen()
    }

    override fun release() {
        // Fires reloadSubject, which forwards the current feature to observeLnbType().
        reloadSubject.onNext(Unit)
    }

    /**
     * UiEvents
     */
    override fun trackEvent(
        event: String,
        data: Any?
    ) {
        // Every UiEvents member below passes its arguments unchanged to the injected liveEvent;
        // this class adds no state or checks.
        liveEvent.trackEvent(
            event,
            data
        )
    }

    override fun setTrace(model: TraceModel) {
        liveEvent.setTrace(model)
    }

    override fun getStringEvents(): LiveData<Event<Pair<String, Any?>>> {
        // Observers read liveEvent's stream, so events sent through either object arrive here.
        return liveEvent.getStringEvents()
    }

    override fun showAlert(
        message: String,
        title: String?
    ) {
        liveEvent.showAlert(
            message,
            title
        )
    }

    override fun openLink(
        url: String,
        title: String?
    ) {
        // LinkContract calls go to openContents, not to liveEvent.
        openContents.openLink(
            url,
            title
        )
    }

    override fun openLinkWithTitleRes(
        url: String,
        titleRes: Int
    ) {
        openContents.openLinkWithTitleRes(
            url,
            titleRes
        )
    }

    override fun showNetworkError(
        finish: Boolean,
        message: String?,
        positiveCallback: (() -> Unit)?
    ) {
        liveEvent.showNetworkError(
            finish,
            message,
            positiveCallback
        )
    }

    override fun showDesignSystemDialog(model: DialogDataModel?) {
        liveEvent.showDesignSystemDialog(model)
    }

    override fun postEmptyIntEvent(event: Int) {
        liveEvent.postEmptyIntEvent(event)
    }

    override fun showToast(
        message: String,
        gravityTop: Boolean
    ) {
        liveEvent.showToast(
            message,
            gravityTop
        )
    }

    override fun openUrlWithBundle(
        url: String?,
        bundle: Bundle?
    ) {
        liveEvent.openUrlWithBundle(
            url,
            bundle
        )
    }

    override fun setEmptyIntEvent(event: Int) {
        liveEvent.setEmptyIntEvent(event)
    }

    override fun showSnackbarMessage(message: String) {
        liveEvent.showSnackbarMessage(message)
    }

    override fun setEmptyStringEvent(key: String) {
        liveEvent.setEmptyStringEvent(key)
    }

    override fun dismissDialog() {
        liveEvent.dismissDialog()
    }

    override fun openUrlWithTitle(
        url: String,
        title: String
    ) {
        liveEvent.openUrlWithTitle(
            url,
            title
        )
    }

    override fun openUrl(url: String) {
        liveEvent.openUrl(url)
    }

    override fun closeScreen() {
        liveEvent.closeScreen()
    }

    override fun postEmptyStringEvent(key: String) {
        liveEvent.postEmptyStringEvent(key)
    }

    override fun postTrace(model: TraceModel?) {
        // logGnbClick reports tab clicks through this.
        liveEvent.postTrace(model)
    }

    override fun trackUrl(url: String?) {
        // openRecentItemFor sends its campaign URL through this.
        liveEvent.trackUrl(url)
    }

    override fun showSnackbarResource(resId: Int) {
        liveEvent.showSnackbarResource(resId)
    }

    override fun showDialog(model: DialogModel) {
        liveEvent.showDialog(model)
    }

    override fun showToastResource(
        resId: Int,
        gravityTop: Boolean
    ) {
        liveEvent.showToastResource(
            resId,
            gravityTop
        )
    }

    override fun postTraceList(modelList: List<TraceModel>?) {
        liveEvent.postTraceList(modelList)
    }

    override fun setMessage(message: String) {
        liveEvent.setMessage(message)
    }

    override fun postTraces(models: Array<TraceModel>) {
        liveEvent.postTraces(models)
    }

    override fun trackCode(
        code: Int,
        value: Any?
    ) {
        liveEvent.trackCode(
            code,
            value
        )
    }

    override fun setIntEvent(
        event: Int,
        data: Any
    ) {
        liveEvent.setIntEvent(
            event,
            data
        )
    }

    override fun showCustomToast(customToastModel: CustomToastModel) {
        liveEvent.showCustomToast(customToastModel)
    }

    override fun getIntEvents(): LiveData<Event<Pair<Int, Any?>>> {
        return liveEvent.getIntEvents()
    }

    override fun setResourceId(resourceId: Int) {
        liveEvent.setResourceId(resourceId)
    }

    /**
     * EventBannerSource
     */
    override fun observeEventBanners(): Observable<List<EventBannerModel>> {
        // Banner data comes straight from the injected source; nothing is cached here.
        return eventBannerComp.observeEventBanners()
    }

    /**
     * EventHandler
     */
    override val eventHandlers: Map<BridgeActions, (Any?) -> Unit>
        get() = emptyMap()

    /**
     * TracerInterface
     */
    override fun getImpressionTimeMs(): Single<Long> {
        // Every TracerInterface member below forwards to tracer unchanged.
        return tracer.getImpressionTimeMs()
    }

    override fun getCurrentScreenViewData(): ScreenViewData? {
        // logGnbClick reads this and replaces a null result with an empty ScreenViewData.
        return tracer.getCurrentScreenViewData()
    }

    override fun screenView(screenUrl: String, clazz: Class<*>) {
        tracer.screenView(screenUrl, clazz)
    }

    override fun screenView(screenUrl: String, clazzName: String, screenTitle: String) {
        tracer.screenView(screenUrl, clazzName, screenTitle)
    }

    override fun tracking(model: TraceModel) {
        tracer.tracking(model)
    }

    override fun tracking(list: List<TraceModel>) {
        tracer.tracking(list)
    }

    override fun impressionDepth(tag: GaTagInterface) {
        tracer.impressionDepth(tag)
    }

    override fun storeMainPv() {
        tracer.storeMainPv()
    }

    override fun tutorialBegin() {
        tracer.tutorialBegin()
    }

    override fun tutorialComplete() {
        tracer.tutorialComplete()
    }

    override fun userProperty(properties: Map<String, String>) {
        tracer.userProperty(properties)
    }

    override fun wadiLog(model: WadiModel) {
        tracer.wadiLog(model)
    }

    override fun wadizMainPv() {
        tracer.wadizMainPv()
    }

    override fun wadizMyWadizMakerPv() {
        tracer.wadizMyWadizMakerPv()
    }

    override fun wadizMyWadizSupporterPv() {
        tracer.wadizMyWadizSupporterPv()
    }

    /**
     * AnalyticsContentsInterface
     */
    override fun openAnalyticsContents(
        analyticsInterface: AnalyticsInterface?,
        action: String
    ) {
        // Every AnalyticsContentsInterface overload below forwards its arguments unchanged to the
        // injected analyticsContentsInterface.
        analyticsContentsInterface.openAnalyticsContents(
            analyticsInterface,
            action
        )
    }

    override fun openAnalyticsContents(
        analyticsInterface: AnalyticsInterface?,
        action: String,
        title: String?
    ) {
        analyticsContentsInterface.openAnalyticsContents(
            analyticsInterface,
            action,
            title
        )
    }

    override fun openAnalyticsContents(
        analyticsInterface: AnalyticsInterface?,
        action: String,
        title: String?,
        label: String?
    ) {
        analyticsContentsInterface.openAnalyticsContents(
            analyticsInterface,
            action,
            title,
            label
        )
    }

    override fun openAnalyticsContents(
        analyticsInterface: AnalyticsInterface?,
        action: String,
        title: String?,
        label: String?,
        screenName: String?
    ) {
        analyticsContentsInterface.openAnalyticsContents(
            analyticsInterface,
            action,
            title,
            label,
            screenName
        )
    }

    override fun openAnalyticsContentsPageWithCampaignId(
        analyticsInterface: AnalyticsInterface?,
        baseProjectModel: BaseProjectModel
    ) {
        analyticsContentsInterface.openAnalyticsContentsPageWithCampaignId(
            analyticsInterface,
            baseProjectModel
        )
    }

    override fun openAnalyticsContentsPageWithCampaignId(
        analyticsInterface: AnalyticsInterface?,
        baseProjectModel: BaseProjectModel,
        openProjectResultCallback: ((BaseProjectModel?) -> Unit)?
    ) {
        analyticsContentsInterface.openAnalyticsContentsPageWithCampaignId(
            analyticsInterface,
            baseProjectModel,
            openProjectResultCallback
        )
    }

    override fun openAnalyticsContentsPageWithCampaignId(
        analyticsInterface: AnalyticsInterface?,
        isReward: Boolean,
        campaignId: Long
    ) {
        analyticsContentsInterface.openAnalyticsContentsPageWithCampaignId(
            analyticsInterface,
            isReward,
            campaignId
        )
    }

    override fun openAnalyticsContentsPageWithCampaignId(baseProjectModel: BaseProjectModel) {
        analyticsContentsInterface.openAnalyticsContentsPageWithCampaignId(baseProjectModel)
    }

    override fun openAnalyticsComingSoonPageWithCampaignId(
        analyticsInterface: AnalyticsInterface?,
        isReward: Boolean,
        campaignId: Long
    ) {
        analyticsContentsInterface.openAnalyticsComingSoonPageWithCampaignId(
            analyticsInterface,
            isReward,
            campaignId
        )
    }

    override fun openAnalyticsContentsPageWithUrl(
        analyticsInterface: AnalyticsInterface?,
        url: String
    ) {
        analyticsContentsInterface.openAnalyticsContentsPageWithUrl(
            analyticsInterface,
            url
        )
    }

    override fun openAnalyticsContentsPageWithUrlNoLabel(
        analyticsInterface: AnalyticsInterface?,
        url: String
    ) {
        analyticsContentsInterface.openAnalyticsContentsPageWithUrlNoLabel(
            analyticsInterface,
            url
        )
    }

    override fun openAnalyticsWithLabelContentsPageWithUrl(
        analyticsInterface: AnalyticsInterface?,
        url: String,
        label: String
    ) {
        analyticsContentsInterface.openAnalyticsWithLabelContentsPageWithUrl(
            analyticsInterface,
            url,
            label
        )
    }

    private fun handleFabFeatureError(throwable: Throwable) {
        // Errors in the three latestFabFeature subscriptions are only logged; an Rx stream ends
        // after an error, so that subscription stops delivering.
        Timber.e(throwable)
    }

    private fun handleFabTapError(throwable: Throwable) {
        Timber.e(throwable)
    }

    private fun handleFabTapSecondError(throwable: Throwable) {
        Timber.e(throwable)
    }

    private fun splitDataByDelimiter(data: String): Array<String> {
        // Kotlin's split(String) matches text literally, so this splits on the three characters
        // "[|]", not on a regex. Example: "x[|]42" gives ["x", "42"].
        return data.split("[|]").toTypedArray()
    }

    private fun applyUnderConstruction(result: UnderConstructionDto) {
        // status and message are copied to the observables as received.
        underConstructionStatus.set(result.status)
        underConstructionMessage.set(result.message)
    }

    private fun trackLoginState(isLoggedIn: Boolean) {
        // Passes every login-state value to the Tracker.
        appsFlyer.setLoginState(isLoggedIn)
    }

    private fun handleUnderConstructionError(throwable: Throwable) {
        Timber.e(throwable)
    }

    private fun subscribePopperFeatures() {
        // Results are applied on the main thread because applyPopperFeatures uses setValue.
        compositeDisposable += remoteConfigRepository.getPopperFeatureControls()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ::applyPopperFeatures,
                ::handlePopperFeaturesError
            )
    }

    private fun applyPopperFeatures(response: PopperFeatures) {
        // Overwrites both flags, including a feed flag that updateFeedPopperVisible had turned
        // off.
        feedPopperVisible.value = response.feedPopper
        wishPopperVisible.value = response.wishPopper
    }

    private fun handlePopperFeaturesError(throwable: Throwable) {
        Timber.e(throwable)
    }

    private fun onLoginChanged(isLogin: Boolean) {
        // Logout zeroes both badges, while login rechecks only the wish badge; the event is sent
        // in both cases with the new state.
        if (!isLogin) {
            friendBadgeCount.value = 0
            wishBadgeCount.value = 0
        } else {
            checkGnbWishBadge()
        }
        trackEvent(EVENT_LOGIN_CHANGED, isLogin)
    }

    private fun acceptLoginChanged(throwable: Throwable) {
        Timber.e(throwable)
    }

    /**
     * Handed out mutable, so callers update the current tab tag directly.
     */
    fun getCurrentTabTag(): MutableStateFlow<String?> = currentTabTag

    /**
     * The order fixes the indexes used elsewhere: 1 is the friend label, 3 the wish label and 4
     * the personal label.
     */
    private fun createTabLabels() = arrayOf(
        resource.getString(R.string.screen_wadiz_feed),
        resource.getString(R.string.screen_login_friend),
        resource.getString(R.string.screen_wadiz),
        resource.getString(R.string.screen_subpage_wish),
        resource.getString(R.string.screen_personal)
    )

    fun getTabLabels() = tabLabels
    fun getIsLoading() = isLoading

    /**
     * Handed out mutable; an onNext from a caller changes the selected top tab and so the output
     * of latestFabFeature.
     */
    fun getTabSubject(): BehaviorSubject<MainTab> = tabSubject

    /**
     * The main screen's selected tab (MainActivity.showTab) and the home page last chosen in the
     * home tab's page menu: a home page retries its impressions only while both are its own.
     */
    val selectedTab: BehaviorSubject<TabMenuItem> = BehaviorSubject.create()
    val clickedTab: BehaviorSubject<MainViewItem> = BehaviorSubject.create()
    fun getCategorySubject(): BehaviorSubject<SubFabFeature> = categorySubject
    fun getFeedPopperVisibleLive(): LiveData<Boolean> = feedPopperVisibleLive
    fun getGnbCategoryBadgeVisible(): MutableLiveData<Boolean> = gnbCategoryBadgeVisible
    fun getWishBadgeCountLive(): LiveData<Int> = wishBadgeCountLive
    fun getLoginState(): MutableStateFlow<Boolean> = loginState
    fun getFriendBadgeCountLive(): LiveData<Int> = friendBadgeCountLive
    fun getGnbSelectLive(): LiveData<Unit> = gnbSelectEvent
    fun getTabLiveData(): MutableLiveData<MainTab> = tabLiveData
    fun getSubTabLiveData(): MutableLiveData<SubFabFeature> = subTabLiveData
    /**
     * Read from remote config on each call and may be null.
     */
    fun getMainWebViewReuse(): WebViewReuse? = remoteConfigRepository.mainWebViewReuse()
    fun getWishPopperVisible(): StateFlow<Boolean> = wishPopperVisibleFlow

    fun setIsFirstTime(isShow: Boolean) {
        dataManager.saveIsFirstTime(isShow)
    }

    fun setIsSupporterTab(isSupporterTab: Boolean) {
        // Written on IO; callers do not wait for it.
        viewModelScope.launch(Dispatchers.IO) {
            datastore.setIsSupporterTab(isSupporterTab)
        }
    }

    fun updateFeedPopperVisible(currentFragmentTag: String?) {
        // Only narrows the flag: when it is true it stays true only if the tag is one of the five
        // tab labels, and when it is false or unset nothing changes. Example: true with the wish
        // label gives true; true with a null tag gives false.
        if (feedPopperVisibleLive.value == true) {
            feedPopperVisible.value =
                currentFragmentTag != null && tabLabels.contains(currentFragmentTag)
        }
    }

    /**
     * 탭 버튼 클릭시 위시 팝퍼 노출 여부를 결정
     */
    fun setVisibleWishPopper(label: String?) {
        viewModelScope.launch {
            // A null label hides the popper.
            label ?: run {
                wishPopperVisible.value = false
                return@launch
            }
            // Only the personal label (index 4 of tabLabels) can show it, and then at most once a
            // day through shouldWishPopperShowOnButtonClick.
            if (resource.getString(R.string.screen_personal) != label) {
                wishPopperVisible.value = false
                return@launch
            }
            wishPopperVisible.value = shouldWishPopperShowOnButtonClick()
        }
    }

    fun saveLastUrl(url: String) {
        // Written on IO; callers do not wait for it.
        viewModelScope.launch(Dispatchers.IO) {
            datastore.setLastUrl(url)
        }
    }

    /**
     * These run only while this object is registered as a lifecycle observer; on destroy it marks
     * the app as not launched and destroys the Tracker.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onActivityDestroy() {
        dataManager.isAppLaunched = false
        appsFlyer.destroy()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onActivityPause() {
        // Pause and resume only toggle this flag.
        isActivityPaused = true
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onActivityResume() {
        isActivityPaused = false
    }

    /**
     * 각 gnb 버튼 클릭시 동작 표시
     * 4번 탭의 경우 선택 이벤트를 전달
     */
    fun checkGnbSelect(index: Int) {
        // Every click is logged first, so index must lie within tabLabels; index 4, the personal
        // label, also posts gnbSelectEvent.
        logGnbClick(index)
        if (index == 4) {
            gnbSelectEvent.postValue(Unit)
        }
    }

    fun openFragment(fragmentType: Screen, data: String?) {
        // WEB with null data does nothing; LOG_IN and JOIN_WEB hand data, possibly null, to the
        // host; any other screen is ignored.
        when (fragmentType) {
            Screen.WEB -> {
                if (data != null) {
                    // The title resource 0 is passed as given.
                    openContents.openLinkWithTitleRes(data, 0)
                }
            }

            Screen.LOG_IN -> mainInterface.openLogin(data)
            Screen.JOIN_WEB -> mainInterface.openJoin(data)
            Screen.MAIN -> openMain()
            else -> Unit
        }
    }

    fun openCampaign(serializable: Serializable, data: String?) {
        // serializable is compared with string codes, so any other value or a null data opens
        // nothing. IVT and RWD use data as the id; the numbered codes take the second piece from
        // splitDataByDelimiter, so data must contain "[|]" or index 1 throws. Example: "RWD003"
        // with "a[|]7" opens the absolute URL of "/web/campaign/detail/qa/7"; IVT002 and IVT003
        // add the #tab3 and #tab2 anchors.
        if (data == null) {
            return
        }
        when (serializable) {
            "IVT" -> openContents.openLinkWithTitleRes(serverMode.getAbsoluteUrl("/web/equity/campaign/$data"), 0)
            "RWD" -> openContents.openLinkWithTitleRes(serverMode.getAbsoluteUrl("/web/campaign/detail/$data"), 0)
            "RWD001" -> openContents.openLinkWithTitleRes(
                serverMode.getAbsoluteUrl("/web/campaign/detail/" + splitDataByDelimiter(data)[1]), 0
            )
            "RWD002" -> openContents.openLinkWithTitleRes(
                serverMode.getAbsoluteUrl("/web/campaign/detailPost/" + splitDataByDelimiter(data)[1]), 0
            )
            "RWD003" -> openContents.openLinkWithTitleRes(
                serverMode.getAbsoluteUrl("/web/campaign/detail/qa/" + splitDataByDelimiter(data)[1]), 0
            )
            "RWD004" -> openContents.openLinkWithTitleRes(
                serverMode.getAbsoluteUrl("/web/campaign/detailPost/" + splitDataByDelimiter(data)[1]), 0
            )
            "IVT001" -> openContents.openLinkWithTitleRes(
                serverMode.getAbsoluteUrl("/web/equity/campaign/" + splitDataByDelimiter(data)[1]), 0
            )
            "IVT002" -> openContents.openLinkWithTitleRes(
                serverMode.getAbsoluteUrl("/web/equity/campaign/" + splitDataByDelimiter(data)[1] + "#tab3"), 0
            )
            "IVT003" -> openContents.openLinkWithTitleRes(
                serverMode.getAbsoluteUrl("/web/equity/campaign/" + splitDataByDelimiter(data)[1] + "#tab2"), 0
            )
        }
    }

    fun clearAccessMainFlag() {
        // postValue makes this callable from any thread; getTopVisibleFlow observers then see
        // false.
        accessMainFlag.postValue(false)
    }

    fun openMain() {
        // Sends the native-page event with the main path rather than navigating directly.
        trackEvent(EVENT_OPEN_NATIVE_PAGE, "/web/main")
    }

    fun openLogin(url: String?) {
        mainInterface.openLogin(url)
    }

    fun hideScreen() {
        // Acts only in production mode and does nothing otherwise.
        if (isServerMode) {
            mainInterface.hideScreen()
        }
    }

    /**
     * Event names that this class sends through trackEvent.
     */
    companion object {
        private const val EVENT_LOGIN_CHANGED = "EVENT_LOGIN_CHANGED"
        private const val EVENT_OPEN_NATIVE_PAGE = "EVENT_OPEN_NATIVE_PAGE"
    }
}
