/*
 * Sets the injectable fields of each fragment type. App-wide objects come from AppComponent;
 * activity-bound ones such as dialog, navigator, socialLogin, the activity itself and the object
 * read as activityC.kakao come from ActivityC. Every inject method except injectEntryFragment
 * reaches injectBases before setting its own fields, either directly or through the chain
 * injectStoreScreen, injectBaseFragment, injectListFragment. Values passed as dagger.Lazy or
 * javax.inject.Provider lambdas are looked up only when the fragment calls get(), and a lambda
 * that constructs an object builds a new one on every get(). baseComposable is the one value this
 * component caches and reuses across its injections.
 */
package app.di3

import androidx.fragment.app.Fragment
import app.di.TracerFactory
import app.platform.PlayStoreLauncher
import app.ui.base.BaseBindingSheetFragment
import app.ui.base.BaseLiveEventFragment
import com.lornera.wadiz.analytics.ScreenViewObserver_Factory
import com.lornera.wadiz.view.main.home.BaseCardListProvider
import com.lornera.wadiz.view.main.home.ContextDependencyProvider
import com.lornera.wadiz.view.main.home.HomeCardListProvider
import com.lornera.wadiz.view.main.home.HomeFragmentFieldInjector
import com.lornera.wadiz.view.main.home.QuickMenuItemsProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import tracking.SearchTracker
import app.hilt.view.AttractInvestmentFragment
import app.hilt.fragment.ShortFormFragment
import app.ui3.BaseBindingFragment
import app.view.hilt.ReuseWebFragment
import app.ui3.CommonShareDialogFragment
import app.ui3.DialogFieldSetter
import app.ui3.FundingSoonFragment2
import com.lornera.wadiz.view.benefit.event.BenefitListFragment
import com.lornera.wadiz.view.benefit.event.experience.BenefitFundingExperienceFragment
import com.lornera.wadiz.view.benefit.ui.BenefitServerDrivenUIFragment
import com.lornera.wadiz.view.category.CategoryBottomSheetDialog
import com.lornera.wadiz.view.category.CategoryFragment
import com.lornera.wadiz.view.common.createqr.MakerQRPreviewFragment
import com.lornera.wadiz.view.common.createqr.MakerQRResultFragment
import com.lornera.wadiz.view.contacts.test.ContactTestFragment
import com.lornera.wadiz.view.main.home.earlybird.HomeEarlyBirdFragment
import com.lornera.wadiz.view.main.home.exhibition.HomeExhibitionFragment
import com.lornera.wadiz.view.main.home.lab.LabComposeDesignSystemFragment
import com.lornera.wadiz.view.main.home.lab.LabMainFragment
import com.lornera.wadiz.view.main.home.lab.lottie.LabLottiePreViewFragment
import com.lornera.wadiz.view.main.home.lab.vibrate.LabVibrateFragment
import com.lornera.wadiz.view.main.home.more.HomeMoreFragment
import com.lornera.wadiz.view.main.home.mypage.MyPageFragment
import com.lornera.wadiz.view.main.home.mypage.maker.MyWadizCommentFragment
import com.lornera.wadiz.view.main.home.mypage.maker.MyWadizMakerFragment
import com.lornera.wadiz.view.main.home.mypage.maker.MyWadizMakerMainFragment
import com.lornera.wadiz.view.main.home.mypage.supporter.MyWadizSupporterFragment
import com.lornera.wadiz.view.main.main.EventCollectionFragment
import com.lornera.wadiz.view.main.rewards.funding.FundingFragment
import com.lornera.wadiz.view.main.rewards.preorder.PreOrderFragment
import com.lornera.wadiz.view.main.rewards.soon.FundingSoonFragment
import com.lornera.wadiz.view.main.store.StoreFragment
import com.lornera.wadiz.view.main.web.FeedGnbWebFragment
import com.lornera.wadiz.view.main.web.FeedWebViewFragment
import com.lornera.wadiz.view.main.web.LinkPageWebFragment
import com.lornera.wadiz.view.main.web.LnbWebFragment
import com.lornera.wadiz.view.main.web.MakerLNBWebFragment
import com.lornera.wadiz.view.main.web.ChildContainerFragment
import com.lornera.wadiz.view.main.web.WebPageFragment
import com.lornera.wadiz.view.main.web.WishGnbWebFragment
import com.lornera.wadiz.view.main.web.WishWebFragment
import com.lornera.wadiz.view.main.web.reuse.container.ReuseWebViewContainerFragment
import com.lornera.wadiz.view.update.UpdateInduceFragment
import com.lornera.wadiz.view.video.main.VideoMainFragment
import com.lornera.wadiz.view.video.play.VideoPlayDetailFragment
import app.kakao.KakaoUseCase
import com.lornera.wadiz.view.common.myprofile.MyProfileFragment
import com.lornera.wadiz.view.recent.MyActivitiesMainFragment
import com.lornera.wadiz.view.search.fragment.SearchMainFragment
import com.lornera.wadiz.view.search.fragment.SearchResultMainFragment
import com.lornera.wadiz.view.search.fragment.SearchResultTabFragment
import com.lornera.wadiz.view.startup.management.fragments.faq.IrFaqFragment
import irfaq.IrFaqInjector
import profileinjection.MyProfileFragmentInjector
import recent.MyActivitiesFragmentComponent
import search2.SearchFragmentInjector
import com.lornera.wadiz.view.main.home.HomeFragment
import com.lornera.wadiz.view.main.main.MainHomeFragment
import com.lornera.wadiz.view.benefit.BenefitHomeFragment
import app.hilt.fragment.HiltLiveEventFragment
import app.hilt.fragment.LiveEventFragmentInjector
import app.login.LoginFragment
import app.notification.InboxViewTypes
import app.notification.MyNewsFragment
import app.corpinfo.CompanyBaseInfoFragment
import app.category.StartupBizTechFragment
import app.pitching.PitchingFragment
import app.teammember.TeamMembersFragment
import app.invest.InvestmentHistoryAddFragment
import app.ir.IrUploadFragment
import app.team.MemberEditFragment
import app.filepicker.FileChooser
import app.rewards.RewardsBaseFragment
import app.filter.LoadingPerformanceTracker
import com.lornera.wadiz.view.main.home.mypage.MyPageCardProvider
import com.lornera.wadiz.view.main.home.mypage.maker.MakerFragmentFieldInjector
import com.lornera.wadiz.view.main.home.mypage.maker.MakerPageDivider
import com.lornera.wadiz.view.main.home.mypage.supporter.SupporterFragmentFieldInjector
import com.lornera.wadiz.view.benefit.BenefitHomeMembersInjector
import com.lornera.wadiz.view.benefit.BenefitHomeModelFactory
import com.lornera.wadiz.view.benefit.event.BenefitListMembersInjector
import com.lornera.wadiz.view.benefit.event.BenefitListModelFactory
import com.lornera.wadiz.view.benefit.event.experience.BenefitFundingExperienceInjections
import com.lornera.wadiz.view.benefit.event.experience.BenefitFundingExperienceProvider
import com.lornera.wadiz.view.benefit.event.experience.BenefitFundingExperienceStateProvider
import com.lornera.wadiz.view.main.home.lab.LabMainFragmentMembersInjector
import com.lornera.wadiz.view.main.home.lab.vibrate.LabVibrateMembersInjector
import vibration.AndroidVibrator
import app.di.TraceFactory
import app.eventalarm.PushUpdater
import app.web.PaymentWebBridge
import app.web.PaymentWebBridgeImpl
import app.webinterface.WebJsInterface
import app.webinterface.WebJsInterfaceImpl
import app.webview.download.JsDownloadBridge
import app.webview.download.WebDownloadBridge
import com.lornera.wadiz.view.main.web.SessionExtensionUseCase
import com.lornera.wadiz.view.main.web.WebFragmentFieldInjector
import com.lornera.wadiz.view.main.web.WebCallbackInjector
import app.garlafen.WebViewFactory
import web.usecase.InjectScrollListenerUseCase
import app.platform.ObservableFlag
import com.lornera.wadiz.view.main.home.earlybird.EarlyBirdFragmentMembersInjector
import com.lornera.wadiz.view.main.home.exhibition.ExhibitionFragmentMembersInjector
import com.lornera.wadiz.view.main.home.exhibition.ExhibitionServiceProvider
import com.lornera.wadiz.view.main.home.more.HomeMoreMembersInjector
import com.lornera.wadiz.view.main.home.more.HomeMoreProvider
import com.lornera.wadiz.view.main.home.more.HomeMoreFragmentProvider
import com.lornera.wadiz.view.main.home.mypage.MyPageMembersInjector
import com.lornera.wadiz.view.main.home.mypage.MyPageStrings
import com.lornera.wadiz.view.main.rewards.funding.FundingFragmentMembersInjector
import com.lornera.wadiz.view.main.rewards.funding.FundingRewardsProvider
import com.lornera.wadiz.view.main.rewards.preorder.PreOrderFragmentMembersInjector
import com.lornera.wadiz.view.main.rewards.preorder.PreOrderRewardsProvider
import com.lornera.wadiz.view.main.rewards.soon.FundingSoonMembersInjector
import com.lornera.wadiz.view.main.rewards.soon.FundingSoonRewardsProvider
import com.lornera.wadiz.view.main.rewards.soon.GaTagProvider
import app.recent.RecentProjectFragment
import app.personal.GetPersonalItemUseCase
import app.ui.base.UiEventDispatcher
import app.hilt.fragment.EntryFragmentInjector
import app.di.ApiModule
import app.di2.ClientProvider
import app.eventalarm.PushAlarmUpdater
import app.personal.ClickWishUseCase
import app.personal.RequestPersonalDataListUseCase
import app.platform.AndroidPictureDirectory
import com.lornera.wadiz.view.main.web.BrazeAnalyticsUseCase
import com.lornera.wadiz.view.main.web.GaAnalyticsUseCase
import com.lornera.wadiz.view.main.web.WebModule
import ir.evvero.IrManagementFragment
import reward.collection.RewardCollectionFragment
import video.recommend.VideoRecommendBottomSheetDialogFragment
import videomore.VideoMoreBottomSheetDialogFragment
import video.recommend.VideoCollectionConfig
import com.lornera.wadiz.view.video.dialog.VideoCollectionDialogFragment
import consent.dialog.ConsentBottomSheetDialog
import app.dialog.BaseSettingDialog
import app.dialog.NegativeInfoSettingDialog
import view.joinweb.BaseWebFragment
import view.joinweb.JoinWebFragment
import com.lornera.wadiz.R
import com.lornera.wadiz.analytics.TraceImpressionInterface
import com.lornera.wadiz.network.dto.search.SearchResultViewType
import app.ui.base.ViewType
import app.ui.base.WadizListAdapter
import io.reactivex.rxjava3.subjects.PublishSubject
import app.cache.CacheUtils
import app.eventalarm.EventAlarmAdapterFactory
import app.eventalarm.EventAlarmFragment
import app.ir.request.IrRequestFragment
import app.register.RegisterPasswordFragment
import app.settings.AccountSettingsFragment
import base.BaseBottomSheetDialogFragment
import com.lornera.wadiz.view.video.main.SecondaryVideoYoutubeDataProvider
import com.lornera.wadiz.view.video.main.VideoMainFieldInjectors
import com.lornera.wadiz.view.video.main.VideoMainModelProvider
import com.lornera.wadiz.view.video.main.VideoYoutubeDataProvider
import com.lornera.wadiz.view.video.shorts.ShortsLayouts
import com.lornera.wadiz.view.video.shorts.VideoShortsPlayFragment
import zenrotia.view.ZenroTiaLayouts
import zenrotia.view.ZenroTiaSettingFragment
import sydatra.SydaTraBannerFragment
import com.lornera.wadiz.view.video.play.VideoPlayFieldInjectors
import com.lornera.wadiz.view.video.play.VideoDetailCardProvider
import com.lornera.wadiz.view.video.play.VideoProductDtoProvider
import com.lornera.wadiz.view.video.play.VideoDetailLayouts

/**
 * The fragment component: one per fragment instance, below its activity's component. It fills the
 * fields the fragments and their bases declare and builds the fragments' view-model factories.
 */
class FragmentC(
    val app: AppComponent,
    val activityC: ActivityC,
    val fragment: Fragment,
) : MainBaseView(), SearchFragmentInjector, MyProfileFragmentInjector, MyActivitiesFragmentComponent, IrFaqInjector,
    LiveEventFragmentInjector, EntryFragmentInjector {

    /**
     * Built once per FragmentC from the app's tracer and dataManager. The card, reward, search and
     * my-page adapters and the base fragments that take it all receive this same instance.
     */
    private val baseComposable by lazy { TracerFactory.provideTracer(app.tracer, app.dataManager) }

    /** Fills what the fragment bases (app.ui.base) declare. */
    private fun injectBases(target: Fragment) {
        // A new subject on every call. It is set before the when below, so it also reaches
        // fragments that match none of the base branches.
        if (target is TraceImpressionInterface) target.impressionSubject = PublishSubject.create()
        // Only the first matching branch runs. A fragment that is both a BaseFragment and one of
        // the later bases would get only the BaseFragment fields, so more specific bases must be
        // listed earlier.
        when (target) {
            is app.ui.base.BaseFragment<*> -> {
                // Both are deferred: the tracer and the activity's dialog are resolved only when
                // the fragment calls get().
                target.tracer = dagger.Lazy { app.tracer }
                target.dialog = dagger.Lazy { activityC.dialog }
            }
            is BaseLiveEventFragment<*> -> {
                target.tracer = dagger.Lazy { app.tracer }
                target.dialog = dagger.Lazy { activityC.dialog }
                target.open = dagger.Lazy { activityC.navigator }
                target.serverMode = dagger.Lazy { app.serverMode }
                // The observer is built for this fragment with app.tracer read now. The tracer
                // graph is therefore created at injection, even though the tracer field above is
                // handed over lazily.
                target.screenViewObserver = ScreenViewObserver_Factory.newInstance(target, app.tracer)
                // Assigned directly, so the helpdesk binding and baseComposable are built here if
                // nothing built them earlier.
                target.helpdesk = app.helpdesk
                target.baseComposable = baseComposable
            }
            is BaseBindingSheetFragment<*> -> {
                // Provider wrappers, so the dialog and tracer are looked up on each get(). Each
                // lookup returns the object the activity and app components hold.
                target.wadizDialog = javax.inject.Provider { activityC.dialog }
                target.tracer = javax.inject.Provider { app.tracer }
            }
        }
    }

    override fun inject(fragment: HomeFragment) {
        injectBases(fragment)
        // The card list and the compose host share baseComposable, so both are tied to this
        // fragment's component.
        HomeFragmentFieldInjector.injectAdapter(fragment, HomeCardListProvider.provideCardList(baseComposable))
        HomeFragmentFieldInjector.injectSkeletonAdapter(fragment, BaseCardListProvider.provideBaseCardList())
        HomeFragmentFieldInjector.injectQuickMenuAdapter(fragment, QuickMenuItemsProvider.provideQuickMenuItems())
        // The margin decoration depends on the activity, so it is built per injection rather than
        // taken from the app graph.
        HomeFragmentFieldInjector.injectMarginItemDecoration(fragment, ContextDependencyProvider.provideDependency(activityC.activity))
        HomeFragmentFieldInjector.injectPlayStore(fragment, PlayStoreLauncher(activityC.activity))
        HomeFragmentFieldInjector.injectRemoteConfigRepository(fragment, app.remoteConfigRepository)
        // Builds a new SearchTracker over tracerImpl for this fragment; other fragments get their
        // own.
        HomeFragmentFieldInjector.injectTracker(fragment, SearchTracker(app.tracerImpl))
        HomeFragmentFieldInjector.injectSystem(fragment, app.system)
    }

    override fun injectSearchMainFragment(target: SearchMainFragment) {
        injectBases(target)
        target.searchLog = SearchTracker(app.tracerImpl)
        target.remoteConfigRepository = app.remoteConfigRepository
        target.dataManager = app.dataManager
        // brazeImpl is the same object that app.braze returns elsewhere, just typed concretely.
        target.braze = app.brazeImpl
    }

    override fun injectSearchResultMainFragment(target: SearchResultMainFragment) {
        injectBases(target)
        target.searchLog = SearchTracker(app.tracerImpl)
    }

    override fun injectSearchResultTabFragment(target: SearchResultTabFragment) {
        injectBases(target)
        target.searchLog = SearchTracker(app.tracerImpl)
        // One integer key space serves both enums: two keys are SearchResultViewType ordinals and
        // four are ViewType num values. mapOf keeps the last value for a repeated key, so if an
        // ordinal ever equals one of the num values, the later entry silently replaces the earlier
        // one. The four compose view types map to null instead of a layout resource.
        target.searchAdapter = WadizListAdapter(
            mapOf(
                SearchResultViewType.VIEW_TYPE_BANNER.ordinal to R.layout.item_search_banner,
                SearchResultViewType.VIEW_TYPE_VERTICAL_LIST.ordinal to R.layout.item_search_result_vetical_list,
                ViewType.FUNDING_COMMON_CARD_COMPOSE_VIEW_TYPE.num to null,
                ViewType.FUNDING_SOON_COMMON_CARD_COMPOSE_VIEW_TYPE.num to null,
                ViewType.STORE_COMMON_CARD_COMPOSE_VIEW_TYPE.num to null,
                ViewType.SEARCH_RESULT_EMPTY_COMPOSE_VIEW_TYPE.num to null,
            ),
            baseComposable = baseComposable
        )
    }

    override fun injectMyProfileFragment(target: MyProfileFragment) {
        injectBases(target)
        // The social login helper is fetched from the activity component on each get(). The use
        // case on the next line is built right away with the activity's kakao object.
        target.snsHelper = javax.inject.Provider { activityC.socialLogin }
        target.kakaoUseCase = KakaoUseCase(app.dataManager, activityC.kakao)
    }

    /**
     * These two fragments need only the base fields.
     */
    override fun inject(target: MyActivitiesMainFragment) = injectBases(target)

    override fun injectIrFaqFragment(target: IrFaqFragment) = injectBases(target)

    override fun inject(fragment: EventCollectionFragment) {
        // injectStoreScreen accepts an LnbWebFragment, so this runs the whole web chain: bases,
        // web fields, the web view callback, and then remoteConfigRepository last.
        injectStoreScreen(fragment)
        fragment.remoteConfigRepository = app.remoteConfigRepository
    }

    override fun inject(fragment: BenefitHomeFragment) {
        injectBases(fragment)
        // The adapter model comes from its provider on each injection and is not shared between
        // fragment instances.
        BenefitHomeMembersInjector.injectBenefitHomeAdapter(fragment, BenefitHomeModelFactory.provideBenefitHomeModel())
    }

    override fun inject(fragment: BenefitListFragment) {
        injectBases(fragment)
        BenefitListMembersInjector.injectBenefitListAdapter(fragment, BenefitListModelFactory.provideBenefitListModel())
    }

    override fun injectFragment(fragment: BenefitFundingExperienceFragment) {
        injectBases(fragment)
        // Sets the UI state provider and the presenter provider, each built fresh from its own
        // static provider.
        BenefitFundingExperienceInjections.setUiStateProvider(fragment, BenefitFundingExperienceStateProvider.provideBenefitFundingExperienceState())
        BenefitFundingExperienceInjections.setPresenterProvider(fragment, BenefitFundingExperienceProvider.provideBenefitFundingExperience())
    }
    override fun injectFragment(fragment: BenefitServerDrivenUIFragment) = injectBases(fragment)
    override fun injectFragment(fragment: CategoryBottomSheetDialog) = injectBases(fragment)
    override fun injectFragment(fragment: CategoryFragment) = injectBases(fragment)
    override fun injectMakerQRPreviewFragment(fragment: MakerQRPreviewFragment) = injectBases(fragment)
    override fun injectMakerQRResultFragment(fragment: MakerQRResultFragment) {
        injectBases(fragment)
        // A new CacheUtils over the application context, separate from the ones the app component
        // builds.
        fragment.cacheUtil = CacheUtils(app.context)
    }
    /**
     * Runs the same web chain as injectStoreScreen; this fragment gets no extra fields.
     */
    override fun injectSettings(fragment: WishWebFragment) = injectStoreScreen(fragment)
    override fun injectContactTestFragment(fragment: ContactTestFragment) = injectBases(fragment)
    override fun injectActivity(activity: BaseBindingFragment<*>) {
        injectBases(activity)
        // Exactly one branch runs, chosen by runtime type. A BaseBindingFragment subtype missing
        // from this list receives only the base fields.
        when (activity) {
            is IrManagementFragment -> activity.dataManager = app.dataManager
            is irstatus.IrStatusFragment -> activity.dataManager = app.dataManager
            is IrRequestFragment -> activity.dataManager = app.dataManager
            is RegisterPasswordFragment -> activity.dataManager = app.dataManager
            is AccountSettingsFragment -> activity.resource = app.resources
            is EventAlarmFragment -> activity.adapter = EventAlarmAdapterFactory().createAlarmAdapter()
            is ZenroTiaSettingFragment -> activity.adapter = ZenroTiaLayouts.createKeywordAdapter()
            is VideoShortsPlayFragment -> {
                // The shorts fragment shares this component's baseComposable. Its two adapters
                // come from ShortsLayouts on each injection.
                activity.composeHost = baseComposable
                activity.videoShortsPlayAdapter = ShortsLayouts.getShortFormLayout()
                activity.projectAdapter = ShortsLayouts.getProjectLayout()
            }
            is RewardCollectionFragment -> {
                // The three personal use cases wrap the one app-wide personalRepository. The event
                // dispatcher is new per injection, and serverMode is deferred behind dagger.Lazy.
                activity.dataManager = app.dataManager
                activity.serverModeProvider = dagger.Lazy { app.serverMode }
                activity.liveEvent = UiEventDispatcher()
                activity.getPersonalItemUseCase = GetPersonalItemUseCase(app.personalRepository)
                activity.clickWishUseCase = ClickWishUseCase(app.personalRepository, app.dataManager)
                activity.requestPersonalDataListUseCase = RequestPersonalDataListUseCase(app.personalRepository)
            }
        }
    }
    override fun injectDialog(dialog: CommonShareDialogFragment) {
        injectBases(dialog)
        // The social login helper is deferred behind dagger.Lazy and read from the activity
        // component when first asked for.
        DialogFieldSetter.setSnsHelperProvider(dialog, dagger.Lazy { activityC.socialLogin })
    }
    override fun injectFragment(fragment: FundingSoonFragment2) = injectBases(fragment)
    override fun inject(fragment: HomeEarlyBirdFragment) {
        injectBases(fragment)
        EarlyBirdFragmentMembersInjector.injectDataManager(fragment, app.dataManager)
        // The event dispatcher, margin decoration and swipe flag are all new per injection. Only
        // dataManager and remoteConfigRepository are shared with other fragments.
        EarlyBirdFragmentMembersInjector.injectLiveEvent(fragment, UiEventDispatcher())
        EarlyBirdFragmentMembersInjector.injectMarginDecoration(fragment, ExhibitionServiceProvider.provideService(activityC.activity))
        EarlyBirdFragmentMembersInjector.injectOnSwipeRefreshInterface(fragment, ObservableFlag())
        EarlyBirdFragmentMembersInjector.injectRemoteConfigRepository(fragment, app.remoteConfigRepository)
    }

    override fun inject(fragment: HomeExhibitionFragment) {
        injectBases(fragment)
        ExhibitionFragmentMembersInjector.injectDataManager(fragment, app.dataManager)
        ExhibitionFragmentMembersInjector.injectLiveEvent(fragment, UiEventDispatcher())
        // The margin decoration is built again for this fragment rather than shared with the
        // early-bird one.
        ExhibitionFragmentMembersInjector.injectMarginDecoration(fragment, ExhibitionServiceProvider.provideService(activityC.activity))
    }
    override fun inject(fragment: LabComposeDesignSystemFragment) = injectBases(fragment)
    override fun inject(fragment: LabMainFragment) {
        injectBases(fragment)
        // Receives environmentProvider, the same object the app component derived serverMode from.
        LabMainFragmentMembersInjector.injectHiddenMenu(fragment, app.environmentProvider)
    }
    override fun inject(fragment: LabLottiePreViewFragment) = injectBases(fragment)
    override fun inject(fragment: LabVibrateFragment) {
        injectBases(fragment)
        // The vibrator wraps the current activity, so it lasts only as long as that activity.
        LabVibrateMembersInjector.injectVibrator(fragment, AndroidVibrator(activityC.activity))
    }
    override fun inject(fragment: HomeMoreFragment) {
        injectBases(fragment)
        // The open-contents interface is built around this fragment: the fragment is wrapped
        // first, then that result is wrapped again.
        HomeMoreMembersInjector.injectOpenContentsInterface(fragment, HomeMoreProvider.provide(HomeMoreFragmentProvider.provide(fragment)))
        HomeMoreMembersInjector.injectSystem(fragment, app.system)
    }

    override fun inject(fragment: MyPageFragment) {
        injectBases(fragment)
        MyPageMembersInjector.injectBrazeInterface(fragment, app.braze)
        // The field set by injectTracker receives a new UiEventDispatcher for this fragment.
        MyPageMembersInjector.injectTracker(fragment, UiEventDispatcher())
        MyPageMembersInjector.injectRemoteConfigRepository(fragment, app.remoteConfigRepository)
        // The social login helper is fetched from the activity component on each get().
        MyPageMembersInjector.injectSnsHelper(fragment, javax.inject.Provider { activityC.socialLogin })
        MyPageMembersInjector.injectMyPageStrings(fragment, MyPageStrings(activityC.activity))
    }
    override fun inject(fragment: MyWadizCommentFragment) = injectBases(fragment)
    override fun inject(fragment: MyWadizMakerFragment) {
        injectBases(fragment)
        MakerFragmentFieldInjector.setBrazeTracker(fragment, app.braze)
        MakerFragmentFieldInjector.setCheerIndicatorItemDecoration(fragment, MakerPageDivider(activityC.activity))
        MakerFragmentFieldInjector.setDataManager(fragment, app.dataManager)
        MakerFragmentFieldInjector.setTracker(fragment, UiEventDispatcher())
        // The my-page card adapter shares baseComposable. recentProducts is the app-wide history,
        // shared with the supporter fragment.
        MakerFragmentFieldInjector.setMyWadizAdater(fragment, MyPageCardProvider.provide(baseComposable))
        MakerFragmentFieldInjector.setRecentProductsUseCaseBuilder(fragment, app.recentProducts)
        MakerFragmentFieldInjector.setRemoteConfigRepository(fragment, app.remoteConfigRepository)
        MakerFragmentFieldInjector.setSnsHelper(fragment, dagger.Lazy { activityC.socialLogin })
        MakerFragmentFieldInjector.setMyPageStrings(fragment, MyPageStrings(activityC.activity))
    }
    override fun inject(fragment: MyWadizMakerMainFragment) = injectBases(fragment)
    override fun inject(fragment: MyWadizSupporterFragment) {
        injectBases(fragment)
        SupporterFragmentFieldInjector.setDataManager(fragment, app.dataManager)
        SupporterFragmentFieldInjector.setTracker(fragment, UiEventDispatcher())
        // The loading tracker is new per injection and wraps the shared dataManager.
        SupporterFragmentFieldInjector.setPerformanceUseCase(fragment, LoadingPerformanceTracker(app.dataManager))
        SupporterFragmentFieldInjector.setRecentProductsUseCaseBuilder(fragment, app.recentProducts)
        SupporterFragmentFieldInjector.setRemoteConfigRepository(fragment, app.remoteConfigRepository)
        SupporterFragmentFieldInjector.setMyPageStrings(fragment, MyPageStrings(activityC.activity))
    }
    override fun inject(fragment: MainHomeFragment) = injectBases(fragment)
    override fun inject(fragment: FundingFragment) {
        // injectRewards sets the bases and brazeInterface; only the product adapter below differs
        // between the three reward tabs.
        injectRewards(fragment)
        FundingFragmentMembersInjector.injectProductAdapter(fragment, FundingRewardsProvider.provideRewards(baseComposable))
    }

    override fun inject(fragment: PreOrderFragment) {
        injectRewards(fragment)
        PreOrderFragmentMembersInjector.injectProductAdapter(fragment, PreOrderRewardsProvider.provideRewards(baseComposable))
    }

    override fun inject(fragment: FundingSoonFragment) {
        injectRewards(fragment)
        FundingSoonMembersInjector.injectProductAdapter(fragment, FundingSoonRewardsProvider.provideRewards(baseComposable))
        // Only this reward tab also gets an impression tag.
        FundingSoonMembersInjector.injectImpressionTag(fragment, GaTagProvider.provideGaTag())
    }

    /** The three reward tabs: the bases, then RewardsBaseFragment's own field. */
    private fun injectRewards(fragment: RewardsBaseFragment<*, *, *>) {
        injectBases(fragment)
        // The shared Braze instance, typed as BrazeInterface.
        fragment.brazeInterface = app.braze
    }
    override fun injectStoreFragment(fragment: StoreFragment) = injectBases(fragment)
    override fun injectFeedGnb(fragment: FeedGnbWebFragment) = injectBases(fragment)
    override fun injectComponent(fragment: FeedWebViewFragment) = injectStoreScreen(fragment)
    /**
     * Passes the fragment on as a WebPageFragment, which extends the chain to the web view
     * callback and then to the web fields.
     */
    override fun injectStoreScreen(fragment: LnbWebFragment) = injectBaseFragment(fragment)
    /**
     * Sets the web fields. Lambdas that return an app binding, such as the auth repository,
     * dataManager or system, yield the singleton on each get(). Lambdas that construct something,
     * such as FileChooser, PlayStoreLauncher, the kakao use case or the JS bridges, build a new
     * instance on every get(). The session use case and the web view trace are built immediately.
     */
    override fun injectListFragment(fragment: LinkPageWebFragment) {
        injectBases(fragment)
        WebFragmentFieldInjector.injectApplicationContext(fragment, app.context)
        WebFragmentFieldInjector.injectAuthRepositoryProvider(fragment, dagger.Lazy { app.authRepository })
        WebFragmentFieldInjector.injectCookieHelperProvider(fragment, dagger.Lazy { ApiModule.provideApiService() })
        WebFragmentFieldInjector.injectDataManagerProvider(fragment, dagger.Lazy { app.dataManager })
        // Each get() calls ClientProvider.createClient() again and builds a new updater over the
        // shared event alarm repository.
        WebFragmentFieldInjector.injectEventAlarmProvider(fragment, dagger.Lazy<PushUpdater> { PushAlarmUpdater(ClientProvider.createClient(), app.eventAlarmRepository) })
        WebFragmentFieldInjector.injectFileChooserProvider(fragment, dagger.Lazy { FileChooser(activityC.activity) })
        // The safe cast yields null when the fragment does not implement the download callback,
        // and the bridge then receives no callback. The web JS interface and payment bridge below
        // follow the same rule.
        WebFragmentFieldInjector.injectInvestJsInterfaceProvider(fragment, dagger.Lazy<JsDownloadBridge> { WebDownloadBridge(fragment as? JsDownloadBridge.DownloadCallback, app.serverMode) })
        WebFragmentFieldInjector.injectKakaoUseCaseProvider(fragment, dagger.Lazy { KakaoUseCase(app.dataManager, activityC.kakao) })
        WebFragmentFieldInjector.injectPlayStoreProvider(fragment, dagger.Lazy { PlayStoreLauncher(activityC.activity) })
        // The trailing lambda reads app.serverMode every time the bridge invokes it, not once at
        // construction.
        WebFragmentFieldInjector.injectRewardJsInterfaceProvider(fragment, dagger.Lazy<PaymentWebBridge> { PaymentWebBridgeImpl(fragment as? PaymentWebBridge.PaymentWebListener) { app.serverMode } })
        WebFragmentFieldInjector.injectScrollInjectUrlsProvider(fragment, dagger.Lazy { InjectScrollListenerUseCase(app.remoteConfigRepository) })
        WebFragmentFieldInjector.injectSessionUseCase(fragment, SessionExtensionUseCase(app.dataManager, app.serverMode))
        WebFragmentFieldInjector.injectSystemProvider(fragment, dagger.Lazy { app.system })
        WebFragmentFieldInjector.injectWebJsInterfaceProvider(fragment, dagger.Lazy<WebJsInterface> { WebJsInterfaceImpl(fragment as? WebJsInterface.Listener) })
        WebFragmentFieldInjector.injectWebViewTrace(fragment, TraceFactory.provideTrace())
    }
    override fun onWebFragmentReady(fragment: MakerLNBWebFragment) = injectStoreScreen(fragment)
    override fun injectBaseFragment(fragment: WebPageFragment) {
        // The web fields are set first, and the activity's web view callback is set afterwards.
        injectListFragment(fragment)
        // The callback comes from the web view tied to this activity, so each activity supplies
        // its own.
        WebCallbackInjector.setCallback(fragment, WebViewFactory.getActivityWebView(activityC.activity))
    }
    override fun injectRootFragment(fragment: ChildContainerFragment) = injectBases(fragment)
    override fun injectWishFragment(fragment: WishGnbWebFragment) = injectBases(fragment)
    override fun onContainerReady(container: ReuseWebViewContainerFragment) = injectBases(container)
    override fun inject(fragment: AttractInvestmentFragment) {
        injectBases(fragment)
        // dataManager is the only field this fragment takes beyond the bases.
        fragment.dataManager = app.dataManager
    }
    override fun injectUpdateInduceFragment(updateInduceFragment: UpdateInduceFragment) = injectBases(updateInduceFragment)
    override fun injectVideoMainFragment(videoMainFragment: VideoMainFragment) {
        injectBases(videoMainFragment)
        // Each of the three adapters comes from its own provider on every injection; none is
        // shared between fragments.
        VideoMainFieldInjectors.injectVideoMainSydaTraViewPagerAdapter(videoMainFragment, VideoYoutubeDataProvider.provideYoutubeData())
        VideoMainFieldInjectors.injectVideoMainPagingAdapter(videoMainFragment, VideoMainModelProvider.provideVideoMainModel())
        VideoMainFieldInjectors.injectVideoMainShortsHorizontalAdapter(videoMainFragment, SecondaryVideoYoutubeDataProvider.provideSecondaryYoutubeData())
    }
    override fun injectVideoPlayDetailFragment(videoPlayDetailFragment: VideoPlayDetailFragment) {
        injectBases(videoPlayDetailFragment)
        // Each adapter gets its own VideoDetailLayouts instance; the two do not share one.
        VideoPlayFieldInjectors.injectVideoDetailMainAdapter(videoPlayDetailFragment, VideoDetailCardProvider.provideVideoDetailCard(VideoDetailLayouts()))
        VideoPlayFieldInjectors.injectVideoRecommendAdapter(videoPlayDetailFragment, VideoProductDtoProvider.provideProductDto(VideoDetailLayouts()))
    }

    override fun inject(fragment: ShortFormFragment) = injectBases(fragment)

    /** The one injection of the entry fragments on HiltDialogFragment / HiltBottomSheetDialogFragment. */
    override fun injectEntryFragment(fragment: Fragment) {
        // The three if checks are independent. A fragment can match several of these bases, and
        // each match adds its fields before the when below adds type-specific ones. No injectBases
        // call happens on this path.
        if (fragment is BaseWebFragment<*>) {
            fragment.serverModeProvider = javax.inject.Provider { app.serverMode }
            fragment.helpdeskInterface = app.helpdesk
            fragment.dialogInterface = javax.inject.Provider { activityC.dialog }
        }
        if (fragment is BaseSettingDialog<*>) {
            fragment.dataManager = app.dataManager
            fragment.tracer = dagger.Lazy { app.tracer }
        }
        // Every bottom-sheet dialog base gets the activity navigator through a Provider, read on
        // each get().
        if (fragment is BaseBottomSheetDialogFragment) fragment.navigatorProvider = javax.inject.Provider { activityC.navigator }
        // Only the first branch that matches the runtime type runs.
        when (fragment) {
            is NegativeInfoSettingDialog -> fragment.system = app.system
            is VideoCollectionDialogFragment -> {
                fragment.videoCollectionAdapter = VideoCollectionConfig().getLayoutConfig()
                fragment.tracer = dagger.Lazy { app.tracer }
            }
            is JoinWebFragment -> {
                // Each get() builds a new Braze analytics use case over the shared brazeImpl.
                fragment.brazeAnalyticsUseCase = javax.inject.Provider { BrazeAnalyticsUseCase(app.brazeImpl) }
                fragment.gaAnalyticsUseCase = GaAnalyticsUseCase(app.context, app.firebaseSendEvent)
                fragment.brazeInterface = app.braze
                fragment.appsFlyer = app.appsFlyerTracker
                fragment.snsHelper = javax.inject.Provider { activityC.socialLogin }
                // The web bridge and the download bridge are built now, with the fragment itself
                // as listener and callback. serverMode stays deferred behind dagger.Lazy.
                fragment.webJsInterface = WebModule.provideWebBridge(WebModule.provideWebBridgeListener(fragment))
                fragment.investJsInterface = WebModule.provideDownloadBridge(WebModule.provideDownloadCallback(fragment), dagger.Lazy { app.serverMode })
                fragment.cookieHelper = ApiModule.provideApiService()
                fragment.dataManager = app.dataManager
                // Unlike injectListFragment, the updater and its client are built right away
                // rather than on demand.
                fragment.eventAlarm = PushAlarmUpdater(ClientProvider.createClient(), app.eventAlarmRepository)
                fragment.path = AndroidPictureDirectory(app.context)
                // Reads the cached user agent, which builds it from the device id on first access.
                fragment.wadizUserAgent = app.userAgent
            }
            is ConsentBottomSheetDialog -> {
                // The consent sheet gets the concrete tracer directly and shares this component's
                // baseComposable.
                fragment.tracer = app.tracerImpl
                fragment.baseComposable = baseComposable
            }
            is VideoCollectionDialogFragment -> {
                fragment.navigatorProvider = javax.inject.Provider { activityC.navigator }
                fragment.videoCollectionAdapter = VideoCollectionConfig().getLayoutConfig()
                fragment.tracer = dagger.Lazy { app.tracer }
            }
            is VideoRecommendBottomSheetDialogFragment -> {
                // Both are Providers: the tracer comes from the app component and the navigator
                // from the activity component on each get().
                fragment.tracer = javax.inject.Provider { app.tracer }
                fragment.navigator = javax.inject.Provider { activityC.navigator }
            }
            is VideoMoreBottomSheetDialogFragment -> {
                // Same wiring as the recommend sheet above: the tracer and navigator are each
                // resolved per get().
                fragment.tracer = javax.inject.Provider { app.tracer }
                fragment.navigator = javax.inject.Provider { activityC.navigator }
            }
        }
    }

    /** HiltLiveEventFragment's one injection: the bases, then the fields of the fragment's runtime type. */
    override fun injectLiveEventFragment(fragment: HiltLiveEventFragment<*>) {
        injectBases(fragment)
        // Runs after the base fields are set. Each branch sets only the fields of that runtime
        // type, and unlisted types keep just the bases.
        when (fragment) {
            is LoginFragment -> {
                fragment.dataManager = app.dataManager
                // A new event dispatcher per injection. The social login helper stays deferred
                // behind dagger.Lazy.
                fragment.liveEvent = UiEventDispatcher()
                fragment.braze = app.braze
                fragment.appsFlyer = app.appsFlyerTracker
                fragment.snsHelper = dagger.Lazy { activityC.socialLogin }
                fragment.remoteConfigRepository = app.remoteConfigRepository
                // Receives the app-wide use case exposed as zenroTiaUseCase, the same instance the
                // dependency interface hands out.
                fragment.kakaoUserUseCase = app.zenroTiaUseCase
            }
            is MyNewsFragment -> fragment.adapter = InboxViewTypes.getViewTypes()
            is SydaTraBannerFragment -> {
                fragment.dataManager = app.dataManager
                fragment.liveEvent = UiEventDispatcher()
                // The funding-soon use case is the app singleton. The two personal use cases are
                // built fresh over the shared personalRepository.
                fragment.fundingSoonNotiUseCase = app.fundingSoonNoti
                fragment.getPersonalItemUseCase = GetPersonalItemUseCase(app.personalRepository)
                fragment.requestPersonalDataListUseCase = RequestPersonalDataListUseCase(app.personalRepository)
            }
            is CompanyBaseInfoFragment -> fragment.dataManager = app.dataManager
            is StartupBizTechFragment -> fragment.dataManager = app.dataManager
            is PitchingFragment -> fragment.dataManager = app.dataManager
            is TeamMembersFragment -> fragment.dataManager = app.dataManager
            is InvestmentHistoryAddFragment -> fragment.dataManager = app.dataManager
            is IrUploadFragment -> {
                fragment.dataManager = app.dataManager
                // A new FileChooser over the current activity, built right away, unlike the lazy
                // one the web fragments receive.
                fragment.fileChooser = FileChooser(activityC.activity)
            }
            is MemberEditFragment -> {
                fragment.dataManager = app.dataManager
                // Same pair as the upload fragment: shared dataManager and a file chooser of its
                // own.
                fragment.fileChooser = FileChooser(activityC.activity)
            }
            is RecentProjectFragment -> {
                fragment.brazeInterface = app.braze
                // Each get() builds a new GetPersonalItemUseCase over the shared
                // personalRepository.
                fragment.getPersonalItemUseCase = javax.inject.Provider { GetPersonalItemUseCase(app.personalRepository) }
            }
        }
    }
    /**
     * Goes through injectBaseFragment, so this fragment receives the full web field set and the
     * activity web view callback.
     */
    override fun injectFragment(input: ReuseWebFragment) = injectBaseFragment(input)

    /**
     * Hilt's default view-model factory uses the key set to decide which view models go through
     * the component. The builder is created with this fragment, so those view models are built
     * against this fragment's scope.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ViewModelC.keys, activityC.viewModelComponentBuilder(fragment))
}
