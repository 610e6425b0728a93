/*
 * Builds the view models the app's screens ask Hilt for, looked up by class. A shared table maps
 * each class to a lambda that runs against one component instance and reads that component's
 * application-scoped objects, hosting activity, asking host, SavedStateHandle and view-model
 * lifecycle. Hilt creates the component through the nested Builder, fills in both per-model
 * inputs, and then asks for the provider map. Each provider runs its lambda afresh, so helpers
 * such as UiEventDispatcher and ServerErrorViewModel are new for each model. keys publishes the
 * same class set, so the factory can tell which classes this table serves.
 */
package app.di3

import android.app.Activity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.browser.LinkContract
import app.browser.LinkRouter
import app.main.MainMenuModule
import app.main.MainScreenView
import app.cache.CacheUtils
import app.eventalarm.AlarmStringProvider
import com.lornera.wadiz.view.common.eventalarm.EventAlarmViewModel
import com.lornera.wadiz.view.common.changenickname.ChangeNicknameViewModel
import com.lornera.wadiz.view.common.changepassword.ChangePasswordViewModel
import com.lornera.wadiz.view.dialog.consent.ConsentDialogViewModel
import com.lornera.wadiz.view.contacts.loading.ContactSyncLoadingContainerViewModel
import com.lornera.wadiz.view.contacts.loading.ContactSyncLoadingViewModel
import com.lornera.wadiz.view.contacts.test.ContactsTestViewModel
import com.lornera.wadiz.view.personal.FundingSoonNotificationViewModel
import com.lornera.wadiz.view.main.home.lab.vibrate.LabVibrateViewModel
import com.lornera.wadiz.view.common.createqr.MakerQRResultViewModel
import com.lornera.wadiz.view.startup.modify.fragments.business.model.ModifyBusinessModelViewModel
import com.lornera.wadiz.view.startup.modify.fragments.core.competence.ModifyCoreCompetenceViewModel
import com.lornera.wadiz.view.startup.modify.fragments.message.ModifyCoreMessageViewModel
import com.lornera.wadiz.view.startup.modify.fragments.service.ModifyServiceDescViewModel
import com.lornera.wadiz.view.main.home.mypage.maker.MyWadizCommentViewModel
import com.lornera.wadiz.view.common.confirm.PasswordConfirmationViewModel
import com.lornera.wadiz.view.zoom.PinchZoomViewModel
import com.lornera.wadiz.view.session.SessionNotFoundViewModel
import com.lornera.wadiz.view.update.UpdateInduceViewModel
import com.lornera.wadiz.view.video.dialog.VideoRecommendBottomSheetViewModel
import app.platform.AppUpdateChecker
import app.platform.ObservableFlag
import app.platform.PlayStoreLauncher
import com.lornera.wadiz.data.repository.OsContactRepositoryImpl_Factory
import com.lornera.wadiz.view.benefit.BenefitHomeViewModel
import com.lornera.wadiz.view.common.CommonViewModel
import com.lornera.wadiz.view.update.BenefitUpdateLinkResolver
import nickname.ResourceNicknameLabels
import resource.AndroidPasswordStringResource
import app.filter.FetchFeedTopBannerUseCaseImpl
import app.benefit.promotion.BenefitPromotionEventUseCase
import app.benefit.promotion.BenefitTypeListUseCase
import com.lornera.wadiz.data.datasource.benefit.BenefitTypeListDataSource_Factory
import com.lornera.wadiz.data.datasource.benefit.BenefitTypeListProvider_Factory
import com.lornera.wadiz.view.benefit.event.BenefitListViewModel
import com.lornera.wadiz.view.benefit.event.usecase.BenefitLimitedCouponUseCase
import com.lornera.wadiz.data.datasource.studio.StudioRepository_Factory
import com.lornera.wadiz.view.dialog.maker.FundingMakerHomeViewModel
import com.lornera.wadiz.view.main.rewards.funding.FundingPagedListManager
import com.lornera.wadiz.view.main.rewards.funding.FundingProductDataSource
import com.lornera.wadiz.view.main.rewards.funding.FundingViewModel
import com.lornera.wadiz.view.main.rewards.preorder.PreOrderProductDataSource
import com.lornera.wadiz.view.main.rewards.preorder.PreOrderProductListManager
import com.lornera.wadiz.view.main.rewards.preorder.PreOrderViewModel
import com.lornera.wadiz.view.main.rewards.soon.FundingSoonProductDataSource
import com.lornera.wadiz.view.main.rewards.soon.FundingSoonProductPagedListManager
import com.lornera.wadiz.view.main.rewards.soon.FundingSoonViewModel
import com.lornera.wadiz.view.common.mobileauth.MobileAuthViewModel
import com.lornera.wadiz.view.common.mobileauth.ResourceMobileAuthLabels
import com.lornera.wadiz.view.gallery.ImagePickerViewModel
import resource.AndroidStringResourceService
import app.benefit.BenefitStoreRandomCouponUseCase
import app.benefit.BenefitWelcomeCouponUseCase
import app.fab.FabUseCase
import com.lornera.wadiz.data.datasource.benefit.BenefitServerDrivenDataSource_Factory
import com.lornera.wadiz.data.datasource.benefit.BenefitServerDrivenProvider_Factory
import com.lornera.wadiz.view.benefit.ui.BenefitServerDrivenUIViewModel
import com.lornera.wadiz.view.main.store.StoreProductPagerFactory
import com.lornera.wadiz.view.main.store.StoreViewModel
import com.lornera.wadiz.view.main.web.reuse.container.ReuseWebViewContainerViewModel
import com.lornera.wadiz.view.pdf.PdfViewerViewModel
import app.contacts.ContactsMultiFollowPagingSource
import app.filter.ChoiceContactSyncUseCaseImpl
import app.inbox.InboxMessageDataSource
import app.inbox.InboxMessageDataSourceFactory
import app.kakao.ContextStringProvider
import com.lornera.wadiz.data.datasource.search.SearchAiDataSource_Factory
import com.lornera.wadiz.data.datasource.search.SearchWishCardDataSource_Factory
import com.lornera.wadiz.data.datasource.search.SearchWishCardPagedListManager_Factory
import com.lornera.wadiz.data.local.database.repository.VideoYoutubeRepository_Factory
import com.lornera.wadiz.view.common.myprofile.MyProfileViewModel
import com.lornera.wadiz.view.common.social.SocialSettingsViewModel
import com.lornera.wadiz.view.contacts.multifollow.ContactsMultiFollowViewModel
import com.lornera.wadiz.view.login.joinweb.JoinWebViewModel
import com.lornera.wadiz.view.main.home.mynews.MyNewsViewModel
import com.lornera.wadiz.view.main.home.qr.QRReaderDialogViewModel
import com.lornera.wadiz.view.recent.WishListViewModel
import com.lornera.wadiz.view.search.SearchActivityViewModel
import com.lornera.wadiz.view.video.play.VideoPlayDetailViewModel
import com.lornera.wadiz.view.video.shorts.VideoShortsPlayViewModel
import com.lornera.wadiz.view.vision.VisionCameraViewModel
import com.lornera.wadiz.view.widget.StoreWidgetViewModel
import com.lornera.wadiz.view.widget.StringResources
import home.usecase.MetaDataUseCase
import media.VideoMediaHelper
import tracking.SearchTracker
import com.lornera.wadiz.view.category.CategoryModalViewModel
import com.lornera.wadiz.view.common.alarm.keyword.ZenroTiaSettingViewModel
import com.lornera.wadiz.view.common.createqr.MakerQRPreviewViewModel
import com.lornera.wadiz.view.common.emailauth.EmailAuthViewModel
import com.lornera.wadiz.view.common.settings.SettingsViewModel
import com.lornera.wadiz.view.dialog.CommonShareDialogViewModel
import com.lornera.wadiz.view.dialog.FeedReportDialogViewModel
import com.lornera.wadiz.view.dialog.product.ProductCardViewModel
import com.lornera.wadiz.view.dialog.push.PushSettingDialogViewModel
import com.lornera.wadiz.view.main.home.lab.LabComposeDesignSystemViewModel
import com.lornera.wadiz.view.main.home.lab.LabMainViewModel
import com.lornera.wadiz.view.main.home.lab.lottie.LabLottiePreViewViewModel
import com.lornera.wadiz.view.main.home.mypage.MyPageViewModel
import com.lornera.wadiz.view.main.home.mypage.maker.MyWadizMakerMainViewModel
import com.lornera.wadiz.view.recent.MyActivitiesMainViewModel
import com.lornera.wadiz.view.video.dialog.VideoCollectionViewModel
import com.lornera.wadiz.view.video.dialog.more.VideoMoreViewModel
import com.lornera.wadiz.view.video.main.VideoMainViewModel
import app.di.ConfigModule
import app.di.SyncWorkModule
import app.filter.ContactsSyncWorkScheduler
import app.filter.FilterManager
import app.filter.SearchBarDayMarketingUseCaseImpl
import app.personal.ClickWishUseCase
import app.personal.GetPersonalItemUseCase
import app.personal.RequestPersonalDataListUseCase
import com.lornera.wadiz.data.datasource.filter.DynamicFilterDataSource
import com.lornera.wadiz.view.main.home.HomeDataSource
import com.lornera.wadiz.view.main.home.HomePagedListManager
import com.lornera.wadiz.view.main.home.HomeViewModel
import home.usecase.QuickMenuUpdater
import video.GetVideoListUseCase
import video.PlayerStateHolder
import app.platform.ServerErrorViewModel
import app.ui.base.UiEventDispatcher
import com.lornera.wadiz.data.repository.SearchProductRepository_Factory
import com.lornera.wadiz.view.category.CategoryViewModel
import com.lornera.wadiz.view.main.home.more.ContextMenuTextProvider
import com.lornera.wadiz.view.main.home.more.HomeMoreViewModel
import com.lornera.wadiz.view.main.web.BrazeAnalyticsUseCase
import com.lornera.wadiz.view.main.web.FeedWebViewViewModel
import com.lornera.wadiz.view.main.web.GaAnalyticsUseCase
import com.lornera.wadiz.view.main.web.InsertRecentProjectUseCase
import com.lornera.wadiz.view.main.web.ResourceWebStrings
import com.lornera.wadiz.view.main.web.WebViewModel
import personal.WebPersonalUseCase
import com.lornera.wadiz.analytics.AnalyticsContentsImpl
import com.lornera.wadiz.view.main.MainViewModel
import com.lornera.wadiz.view.main.NoticePopupViewModel
import com.lornera.wadiz.view.main.main.MainHomeViewModel
import com.lornera.wadiz.view.intro.IntroViewModel
import com.lornera.wadiz.view.web.WadizWebViewModel
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import javax.inject.Provider
import androidx.fragment.app.Fragment
import app.startup.StartUpFragmentModule
import app.startup.StartUpListener
import app.startup.StartUpMainViewModel
import app.pitching.PitchingViewModel
import com.lornera.wadiz.view.search.fragment.SearchResultViewModel
import app.search2.StringResource
import com.lornera.wadiz.view.main.web.MakerLNBWebViewModel
import com.lornera.wadiz.view.recent.RecentProjectDialogViewModel
import app.recent.WishListStrings
import video.GetVideoRecentUseCase
import home.usecase.RecentlyViewedCleaner
import video.RecentVideoDeleter
import app.pitching.PitchingView
import app.team.TeamMemberViewModel
import app.team.TeamMemberView
import app.teammember.TeamMemberPresenter
import app.ir.IrUploadViewModel
import app.ir.IrPageView
import app.invest.InvestmentViewModel
import app.invest.InvestView
import app.filepicker.FileChooser
import com.lornera.wadiz.view.benefit.event.experience.BenefitFundingExperienceViewModel
import com.lornera.wadiz.view.main.home.mypage.MyPageStrings
import com.lornera.wadiz.view.main.home.mypage.supporter.MyWadizSupporterViewModel
import com.lornera.wadiz.view.main.home.mypage.maker.MyWadizMakerViewModel
import com.lornera.wadiz.view.main.home.mypage.maker.MyWadizMakerUseCase
import com.lornera.wadiz.data.datasource.wadizDataSource.WadizMainDataSource_Factory
import com.lornera.wadiz.data.remote.WadizMainAPIProvider_Factory
import app.filter.LoadingPerformanceTracker
import home.usecase.SupporterTabAdUseCase
import usecase.MyWadizCommonUseCaseImpl

/**
 * The view-model component: one per view model, built by Hilt's view-model factory with the
 * model's SavedStateHandle. `activity` is the hosting activity and `host` the activity or fragment
 * whose factory asked; view models that talk back to their screen through a view interface get
 * it from there. A view model not listed here is built by the default factory.
 */
class ViewModelC(
    val app: AppComponent,
    val retained: ActivityRetainedC,
    val activity: Activity,
    val host: Any,
    val savedStateHandle: SavedStateHandle,
    val lifecycle: ViewModelLifecycle,
) : BaseListHost() {

    /**
     * Collects the two inputs Hilt supplies for each view model, on top of the four fixed when the
     * builder is made. Both setters must be called before build.
     */
    class Builder(
        private val app: AppComponent,
        private val retained: ActivityRetainedC,
        private val activity: Activity,
        private val host: Any,
    ) : ViewModelComponentBuilder {
        /**
         * Stays null until savedStateHandle is called. build turns a null here into an exception.
         */
        private var handle: SavedStateHandle? = null
        /**
         * Stays null until viewModelLifecycle is called. StartUpMainViewModel's entry later
         * registers its cleared listener on this object.
         */
        private var lifecycle: ViewModelLifecycle? = null
        /**
         * apply returns this builder, so the two setters can be chained in either order before
         * build.
         */
        override fun savedStateHandle(handle: SavedStateHandle) = apply { this.handle = handle }
        override fun viewModelLifecycle(lifecycle: ViewModelLifecycle) = apply { this.lifecycle = lifecycle }
        /**
         * checkNotNull throws IllegalStateException when either setter was skipped, so no
         * component is ever built with a missing handle or lifecycle.
         */
        override fun build() = ViewModelC(app, retained, activity, host, checkNotNull(handle), checkNotNull(lifecycle))
    }

    /**
     * Builds a new ServerErrorViewModel on every call. Each model that takes one therefore gets
     * its own, not one shared across the component or with sibling models.
     */
    private fun serverError() = ServerErrorViewModel(app.context, app.networkStatus)

    /**
     * Wraps each table lambda in a Provider bound to this component. Every get() runs the lambda
     * again and returns a new view model. The map itself is rebuilt by mapValues on each call of
     * this method.
     */
    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> =
        viewModels.mapValues { (_, create) -> Provider { create(this) } }

    /**
     * No entry here takes assisted arguments, so the assisted map is empty and every listed class
     * is served by the plain map above.
     */
    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()

    /**
     * Lives in the companion, so the class table and keys exist once for the process and can be
     * read without any component instance.
     */
    companion object {
        // The values are lambdas with a ViewModelC receiver, so inside a value `app`, `activity`,
        // `host`, `lifecycle` and `savedStateHandle` mean the fields of the component the provider
        // was bound to. mapOf keeps only the last entry for a repeated class, so adding a second
        // entry for a listed class silently replaces the first.
        private val viewModels: Map<Class<*>, ViewModelC.() -> ViewModel> = mapOf(
            IntroViewModel::class.java to { IntroViewModel(app.system, app.dataManager, app.getIntroImage) },
            WadizWebViewModel::class.java to { WadizWebViewModel(app.dataManager, UiEventDispatcher()) },
            MainViewModel::class.java to {
                // Casts the activity to both MainScreenView and LinkContract.Usecase. An activity
                // that lacks either interface makes the provider throw ClassCastException when it
                // runs. Two separate LinkRouter objects are built: one goes to the model and one
                // goes inside AnalyticsContentsImpl.
                MainViewModel(
                    activity as MainScreenView, MainMenuModule.createMenuRepository(app.dataManager), app.dataManager,
                    app.remoteConfigRepository, app.storeMakerWidgetRepository, LinkRouter(activity as LinkContract.Usecase),
                    AnalyticsContentsImpl(LinkRouter(activity as LinkContract.Usecase), app.serverMode), app.helpdesk,
                    app.resources, app.appsFlyerTracker, app.tracer, app.serverMode, savedStateHandle, UiEventDispatcher(),
                    app.recentProducts, app.downloadIntroImage, app.cdnDataSource, app.datastore, app.serviceDataSource,
                    app.brazeImpl, app.inboxUnreadCount, app.contactDao, app.wadizAppDataSource, app.datastore
                )
            },
            HomeViewModel::class.java to {
                // HomePagedListManager gets a Provider instead of a data source, so each get()
                // builds a new HomeDataSource with its own personal-data use case and
                // QuickMenuUpdater. The same holds for the other paged managers in this table.
                // ContactsSyncWorkScheduler pairs the application context with the work request
                // that SyncWorkModule builds.
                HomeViewModel(
                    savedStateHandle, UiEventDispatcher(), app.dataManager, app.recentProducts, app.searchHistory,
                    HomePagedListManager(
                        Provider { HomeDataSource(app.dataManager, RequestPersonalDataListUseCase(app.personalRepository), QuickMenuUpdater(app.remoteConfigRepository, app.dataManager)) },
                        ConfigModule.provideConfig()
                    ),
                    serverError(), ObservableFlag(), app.serverMode, app.headUpBanners, GetPersonalItemUseCase(app.personalRepository),
                    ClickWishUseCase(app.personalRepository, app.dataManager), app.fundingSoonNoti, app.tracer, app.remoteConfigRepository,
                    app.relatedDataSource, GetVideoListUseCase(app.platformVideoDataSource, app.remoteConfigRepository), PlayerStateHolder(),
                    app.zenroTia, DynamicFilterDataSource(app.remoteConfigRepository, app.zenroTia, app.searchHistory, app.recentProducts),
                    FilterManager(), app.recentlyViewedManager, app.relatedDataSource, app.inboxUnreadCount,
                    ContactsSyncWorkScheduler(app.context, SyncWorkModule.buildContactsSyncWork()),
                    SearchBarDayMarketingUseCaseImpl(app.cdnDataSource, app.remoteConfigRepository, app.tracerImpl), app.cdnDataSource
                )
            },
            CategoryModalViewModel::class.java to { CategoryModalViewModel(savedStateHandle, app.categoryRepository, UiEventDispatcher(), serverError()) },
            CommonShareDialogViewModel::class.java to { CommonShareDialogViewModel(savedStateHandle, UiEventDispatcher()) },
            EmailAuthViewModel::class.java to { EmailAuthViewModel(app.dataManager, app.wadizAppDataSource, UiEventDispatcher(), app.resources, app.contactDao) },
            FeedReportDialogViewModel::class.java to { FeedReportDialogViewModel(UiEventDispatcher()) },
            LabComposeDesignSystemViewModel::class.java to { LabComposeDesignSystemViewModel(UiEventDispatcher()) },
            LabLottiePreViewViewModel::class.java to { LabLottiePreViewViewModel(app.dataManager, UiEventDispatcher()) },
            LabMainViewModel::class.java to { LabMainViewModel(app.dataManager, UiEventDispatcher(), app.recentlyViewedManager) },
            MakerQRPreviewViewModel::class.java to {
                // Like other entries that take savedStateHandle, it receives the handle Hilt
                // passed to the builder. Values the screen stored there therefore reach this
                // model. It also gets its own server-error model from serverError().
                MakerQRPreviewViewModel(savedStateHandle, app.dataManager, app.wadizAppDataSource, app.serverMode, UiEventDispatcher(), serverError())
            },
            MyActivitiesMainViewModel::class.java to { MyActivitiesMainViewModel(UiEventDispatcher()) },
            MyPageViewModel::class.java to {
                // Shares application-scoped objects such as dataManager, datastore and
                // inboxUnreadCount with other models. Its UiEventDispatcher is new to this
                // instance.
                MyPageViewModel(
                    app.dataManager, UiEventDispatcher(), app.brazeImpl, savedStateHandle, app.zenroTiaRepository, app.datastore,
                    app.inboxUnreadCount, app.contactDao
                )
            },
            MyWadizMakerMainViewModel::class.java to { MyWadizMakerMainViewModel(UiEventDispatcher(), savedStateHandle, app.wadizAppDataSource) },
            ProductCardViewModel::class.java to { ProductCardViewModel(UiEventDispatcher()) },
            PushSettingDialogViewModel::class.java to { PushSettingDialogViewModel(UiEventDispatcher()) },
            SettingsViewModel::class.java to {
                // app.system, the contact DAO and the social-setting repositories all come from
                // the application component, so they outlive this view model and are shared with
                // others.
                SettingsViewModel(app.dataManager, app.brazeImpl, UiEventDispatcher(), app.serverMode, app.system, app.zenroTiaRepository, app.contactDao)
            },
            VideoCollectionViewModel::class.java to {
                // GetVideoListUseCase, DynamicFilterDataSource and FilterManager are built per
                // entry. This model and HomeViewModel each receive their own instances and never
                // the same ones.
                VideoCollectionViewModel(
                    app.videoRepository, UiEventDispatcher(), GetVideoListUseCase(app.platformVideoDataSource, app.remoteConfigRepository),
                    savedStateHandle, DynamicFilterDataSource(app.remoteConfigRepository, app.zenroTia, app.searchHistory, app.recentProducts),
                    app.recentProducts, FilterManager()
                )
            },
            VideoMainViewModel::class.java to {
                // Gets a new PlayerStateHolder and ObservableFlag, separate from the ones
                // HomeViewModel, VideoPlayDetailViewModel and the shorts player receive.
                VideoMainViewModel(
                    GetVideoListUseCase(app.platformVideoDataSource, app.remoteConfigRepository), UiEventDispatcher(), PlayerStateHolder(),
                    serverError(), app.platformVideoDataSource, ObservableFlag(), app.remoteConfigRepository, savedStateHandle
                )
            },
            VideoMoreViewModel::class.java to { VideoMoreViewModel(UiEventDispatcher(), savedStateHandle) },
            ZenroTiaSettingViewModel::class.java to { ZenroTiaSettingViewModel(app.zenroTia, app.searchHistory, app.searchDataSource, UiEventDispatcher()) },
            ContactsMultiFollowViewModel::class.java to {
                // The paging source is passed as a ready object, not through a Provider. It is
                // built once, at the same moment as the view model, over the same app data source
                // the model also receives.
                ContactsMultiFollowViewModel(
                    UiEventDispatcher(), app.wadizAppDataSource, ContactsMultiFollowPagingSource(app.wadizAppDataSource), app.application, app.brazeImpl
                )
            },
            JoinWebViewModel::class.java to {
                // The two analytics use cases are wrapped in Providers, so neither is built with
                // the view model. Each get() inside the model creates a new one from the
                // application context, the event sender or brazeImpl.
                JoinWebViewModel(
                    app.dataManager, app.remoteConfigRepository, app.brazeImpl, app.cookieStore, app.serverMode, UiEventDispatcher(),
                    Provider { GaAnalyticsUseCase(app.context, app.firebaseSendEvent) }, Provider { BrazeAnalyticsUseCase(app.brazeImpl) }
                )
            },
            MobileAuthViewModel::class.java to { MobileAuthViewModel(app.dataManager, app.brazeImpl, ResourceMobileAuthLabels(activity), UiEventDispatcher()) },
            MyNewsViewModel::class.java to {
                // InboxMessageDataSourceFactory receives a Provider, so each data source it asks
                // for is a new InboxMessageDataSource over the same platform inbox source. Paging
                // uses the config from ConfigModule.
                MyNewsViewModel(
                    InboxMessageDataSourceFactory(Provider { InboxMessageDataSource(app.platformInboxDataSource) }, ConfigModule.provideConfig()),
                    ObservableFlag(), serverError(), UiEventDispatcher(), app.system, app.dataManager, app.inboxUnreadCount
                )
            },
            MyProfileViewModel::class.java to { MyProfileViewModel(app.dataManager, ContextStringProvider(activity)) },
            QRReaderDialogViewModel::class.java to { QRReaderDialogViewModel(app.dataManager, UiEventDispatcher(), MetaDataUseCase(), app.system) },
            SearchActivityViewModel::class.java to {
                // SearchAiDataSource is made through its generated factory's newInstance with the
                // current server mode. This model therefore gets its own instance instead of one
                // held by the application component.
                SearchActivityViewModel(
                    app.dataManager, app.remoteConfigRepository, app.tracer, savedStateHandle, UiEventDispatcher(), app.searchHistory,
                    app.searchDataSource, SearchTracker(app.tracerImpl), app.serverMode, app.zenroTia,
                    SearchAiDataSource_Factory.newInstance(app.serverMode), app.recentCategorySearch
                )
            },
            SocialSettingsViewModel::class.java to {
                // ChoiceContactSyncUseCaseImpl is built per model from the same contact DAO and
                // app data source the model itself receives, plus the application context and
                // tracer.
                SocialSettingsViewModel(
                    app.application, app.contactDao, app.wadizAppDataSource, UiEventDispatcher(), app.dataManager,
                    ChoiceContactSyncUseCaseImpl(app.context, app.wadizAppDataSource, app.contactDao, app.tracer), app.datastore,
                    app.remoteConfigRepository
                )
            },
            StoreWidgetViewModel::class.java to {
                // StringResources is built around the hosting activity rather than the application
                // context. The tracer passed is tracerImpl, the same object SearchTracker and
                // ConsentDialogViewModel take.
                StoreWidgetViewModel(app.dataManager, app.tracerImpl, app.storeMakerWidgetRepository, StringResources(activity))
            },
            VideoPlayDetailViewModel::class.java to {
                // SearchProductRepository is created directly through its factory from the data
                // manager and platform data source. It is a separate instance from the one
                // WebViewModel builds for InsertRecentProjectUseCase.
                VideoPlayDetailViewModel(
                    UiEventDispatcher(), savedStateHandle, SearchProductRepository_Factory.newInstance(app.dataManager, app.platformDataSource),
                    app.relatedDataSource, PlayerStateHolder(),
                    app.storeServiceDataSource, app.recentProducts,
                    app.dataManager, ClickWishUseCase(app.personalRepository, app.dataManager), GetPersonalItemUseCase(app.personalRepository),
                    app.fundingSoonNoti
                )
            },
            VideoShortsPlayViewModel::class.java to {
                // VideoYoutubeRepository is built over app.appDatabase for this model alone.
                // RecentProjectDialogViewModel builds its own over the same database.
                VideoShortsPlayViewModel(
                    app.dataManager, VideoYoutubeRepository_Factory.newInstance(app.appDatabase),
                    GetVideoListUseCase(app.platformVideoDataSource, app.remoteConfigRepository), UiEventDispatcher(),
                    RequestPersonalDataListUseCase(app.personalRepository), GetPersonalItemUseCase(app.personalRepository),
                    ClickWishUseCase(app.personalRepository, app.dataManager), PlayerStateHolder(), app.videoRepository, savedStateHandle,
                    app.datastore
                )
            },
            VisionCameraViewModel::class.java to { VisionCameraViewModel(VideoMediaHelper(activity), app.tracer) },
            WishListViewModel::class.java to {
                // The wish-card paged list manager gets a Provider, so every data source it
                // requests is a new SearchWishCardDataSource paired with a new personal-data use
                // case.
                WishListViewModel(
                    app.dataManager, UiEventDispatcher(),
                    SearchWishCardPagedListManager_Factory.newInstance(
                        Provider { SearchWishCardDataSource_Factory.newInstance(app.searchDataSource, RequestPersonalDataListUseCase(app.personalRepository)) },
                        ConfigModule.provideConfig()
                    ),
                    GetPersonalItemUseCase(app.personalRepository), app.fundingSoonNoti, ClickWishUseCase(app.personalRepository, app.dataManager),
                    app.serviceDataSource
                )
            },
            BenefitListViewModel::class.java to {
                // The three use cases are passed as Kotlin lazy values. Each is built on its first
                // read inside the model and then reused, and one that is never read is never
                // built. AppUpdateChecker is built around the hosting activity.
                BenefitListViewModel(
                    ObservableFlag(), UiEventDispatcher(), lazy { BenefitPromotionEventUseCase(app.dataManager) },
                    lazy {
                        // The type-list data source and its provider both come from generated
                        // factories. Both are given the server mode read at the moment the lazy
                        // value is first evaluated.
                        BenefitTypeListUseCase(
                            app.serverMode, app.remoteConfigRepository,
                            BenefitTypeListDataSource_Factory.newInstance(BenefitTypeListProvider_Factory.newInstance(app.serverMode))
                        )
                    },
                    lazy { BenefitLimitedCouponUseCase(app.dataManager, app.benefitCouponRepository) }, serverError(), AppUpdateChecker(activity),
                    savedStateHandle
                )
            },
            BenefitServerDrivenUIViewModel::class.java to {
                // As in BenefitListViewModel, the two coupon use cases are deferred with lazy,
                // while the server-driven data source and its provider are built at once, with the
                // model.
                BenefitServerDrivenUIViewModel(
                    app.dataManager, ObservableFlag(),
                    BenefitServerDrivenDataSource_Factory.newInstance(BenefitServerDrivenProvider_Factory.newInstance(app.serverMode)),
                    lazy { BenefitWelcomeCouponUseCase(app.dataManager, app.benefitCouponRepository) },
                    lazy { BenefitStoreRandomCouponUseCase(app.dataManager, app.benefitCouponRepository) }, UiEventDispatcher(),
                    AppUpdateChecker(activity), serverError()
                )
            },
            ImagePickerViewModel::class.java to { ImagePickerViewModel(AndroidStringResourceService(activity), UiEventDispatcher()) },
            PdfViewerViewModel::class.java to { PdfViewerViewModel(UiEventDispatcher()) },
            ReuseWebViewContainerViewModel::class.java to { ReuseWebViewContainerViewModel(UiEventDispatcher(), app.helpdesk, app.resources, app.recentProducts) },
            StoreViewModel::class.java to {
                // StoreProductPagerFactory takes the store data source and a new personal-data use
                // case. FabUseCase is built from the helpdesk and recent products, which
                // ReuseWebViewContainerViewModel also receives.
                StoreViewModel(
                    app.dataManager, app.storeServiceDataSource, savedStateHandle, UiEventDispatcher(),
                    ClickWishUseCase(app.personalRepository, app.dataManager), GetPersonalItemUseCase(app.personalRepository), app.categoryRepository,
                    StoreProductPagerFactory(app.storeServiceDataSource, RequestPersonalDataListUseCase(app.personalRepository)),
                    FabUseCase(app.helpdesk, app.recentProducts)
                )
            },
            FundingMakerHomeViewModel::class.java to {
                // StudioRepository comes from its generated factory with the current server mode,
                // one per view model.
                FundingMakerHomeViewModel(UiEventDispatcher(), app.dataManager, StudioRepository_Factory.newInstance(app.serverMode))
            },
            FundingSoonViewModel::class.java to {
                // Wired like FundingViewModel and PreOrderViewModel: a list manager over a
                // Provider of data sources, plus banner, category and wish objects. The banner,
                // category and personal-item objects are application-scoped, so all three tabs
                // share them.
                FundingSoonViewModel(
                    app.dataManager, app.wadizAppDataSource, app.sydaTraBannerRepository, ObservableFlag(), UiEventDispatcher(), serverError(),
                    savedStateHandle, app.fundingSoonNoti,
                    FundingSoonProductPagedListManager(
                        Provider { FundingSoonProductDataSource(app.serviceDataSource, RequestPersonalDataListUseCase(app.personalRepository)) },
                        ConfigModule.provideConfig()
                    ),
                    ClickWishUseCase(app.personalRepository, app.dataManager), app.serverMode, GetPersonalItemUseCase(app.personalRepository),
                    app.categoryRepository
                )
            },
            FundingViewModel::class.java to {
                // Differs from its two sibling tabs by also taking remoteConfigRepository.
                FundingViewModel(
                    app.dataManager, app.wadizAppDataSource, app.sydaTraBannerRepository, ObservableFlag(), UiEventDispatcher(), serverError(),
                    savedStateHandle,
                    FundingPagedListManager(
                        Provider {
                            // Runs on each get() of the manager's Provider. Unlike the other two
                            // rewards tabs, the data source it yields also reads
                            // wadizAppDataSource.
                            FundingProductDataSource(app.serviceDataSource, app.wadizAppDataSource, RequestPersonalDataListUseCase(app.personalRepository))
                        },
                        ConfigModule.provideConfig()
                    ),
                    ClickWishUseCase(app.personalRepository, app.dataManager), app.serverMode, GetPersonalItemUseCase(app.personalRepository),
                    app.categoryRepository, app.remoteConfigRepository
                )
            },
            PreOrderViewModel::class.java to {
                // Uses PreOrderProductListManager instead of a paged list manager class, but
                // passes the same Provider-plus-config pair.
                PreOrderViewModel(
                    app.dataManager, app.wadizAppDataSource, app.sydaTraBannerRepository, ObservableFlag(), UiEventDispatcher(), serverError(),
                    savedStateHandle,
                    PreOrderProductListManager(
                        Provider { PreOrderProductDataSource(app.serviceDataSource, RequestPersonalDataListUseCase(app.personalRepository)) },
                        ConfigModule.provideConfig()
                    ),
                    ClickWishUseCase(app.personalRepository, app.dataManager), app.serverMode, GetPersonalItemUseCase(app.personalRepository),
                    app.categoryRepository
                )
            },
            MainHomeViewModel::class.java to { MainHomeViewModel(app.remoteConfigRepository, savedStateHandle, UiEventDispatcher()) },
            NoticePopupViewModel::class.java to { NoticePopupViewModel(app.dataManager, app.tracer, UiEventDispatcher()) },
            BenefitHomeViewModel::class.java to {
                // CacheUtils gets the application context, while AppUpdateChecker gets the hosting
                // activity. BenefitUpdateLinkResolver reads remote config.
                BenefitHomeViewModel(
                    app.dataManager, app.benefitHomeRepository, UiEventDispatcher(), ObservableFlag(),
                    BenefitUpdateLinkResolver(app.remoteConfigRepository), AppUpdateChecker(activity), serverError(),
                    savedStateHandle, CacheUtils(app.context)
                )
            },
            ChangeNicknameViewModel::class.java to { ChangeNicknameViewModel(app.dataManager, app.brazeImpl, ResourceNicknameLabels(activity), UiEventDispatcher()) },
            ChangePasswordViewModel::class.java to { ChangePasswordViewModel(UiEventDispatcher(), app.dataManager) },
            CommonViewModel::class.java to {
                // Takes app.gaTracker, where other entries take tracer or tracerImpl.
                CommonViewModel(
                    app.dataManager, app.remoteConfigRepository, app.helpdesk, app.resources, app.gaTracker, UiEventDispatcher(),
                    savedStateHandle
                )
            },
            ConsentDialogViewModel::class.java to { ConsentDialogViewModel(app.fundingSoonNoti, app.tracerImpl) },
            ContactSyncLoadingContainerViewModel::class.java to { ContactSyncLoadingContainerViewModel(UiEventDispatcher()) },
            ContactSyncLoadingViewModel::class.java to {
                // The session repository, contact DAO and app data source are the same
                // application-scoped objects that ContactsTestViewModel below receives.
                ContactSyncLoadingViewModel(app.sessionRepository, app.contactDao, app.wadizAppDataSource, UiEventDispatcher())
            },
            ContactsTestViewModel::class.java to {
                // OsContactRepositoryImpl is created directly through its factory with the
                // application context, one per view model.
                ContactsTestViewModel(
                    app.sessionRepository, app.contactDao, app.wadizAppDataSource, OsContactRepositoryImpl_Factory.newInstance(app.context),
                    UiEventDispatcher(), app.dataManager
                )
            },
            EventAlarmViewModel::class.java to {
                // AlarmStringProvider reads strings through the hosting activity. The event-alarm
                // repository is shared with FundingSoonNotificationViewModel and WebViewModel.
                EventAlarmViewModel(app.dataManager, app.system, app.eventAlarmRepository, AlarmStringProvider(activity), serverError(), UiEventDispatcher())
            },
            FundingSoonNotificationViewModel::class.java to {
                // Shares app.fundingSoonNoti and the event-alarm repository with
                // EventAlarmViewModel, so both models work on the same objects.
                FundingSoonNotificationViewModel(app.fundingSoonNoti, app.eventAlarmRepository, UiEventDispatcher(), app.dataManager)
            },
            LabVibrateViewModel::class.java to { LabVibrateViewModel(UiEventDispatcher()) },
            MakerQRResultViewModel::class.java to { MakerQRResultViewModel(savedStateHandle, PlayStoreLauncher(activity), UiEventDispatcher()) },
            ModifyBusinessModelViewModel::class.java to { ModifyBusinessModelViewModel(app.dataManager) },
            ModifyCoreCompetenceViewModel::class.java to { ModifyCoreCompetenceViewModel(app.dataManager) },
            ModifyCoreMessageViewModel::class.java to { ModifyCoreMessageViewModel(app.dataManager) },
            ModifyServiceDescViewModel::class.java to { ModifyServiceDescViewModel(app.dataManager) },
            MyWadizCommentViewModel::class.java to { MyWadizCommentViewModel(UiEventDispatcher(), savedStateHandle) },
            PasswordConfirmationViewModel::class.java to {
                // AndroidPasswordStringResource is built around the hosting activity.
                PasswordConfirmationViewModel(app.dataManager, UiEventDispatcher(), AndroidPasswordStringResource(activity))
            },
            PinchZoomViewModel::class.java to { PinchZoomViewModel(UiEventDispatcher()) },
            SessionNotFoundViewModel::class.java to {
                // Receives firebaseManager and brazeImpl alongside app.system and the data
                // manager.
                SessionNotFoundViewModel(app.dataManager, app.firebaseManager, app.system, UiEventDispatcher(), app.brazeImpl)
            },
            UpdateInduceViewModel::class.java to { UpdateInduceViewModel(UiEventDispatcher(), PlayStoreLauncher(activity)) },
            VideoRecommendBottomSheetViewModel::class.java to {
                // Shares app.videoRepository with VideoCollectionViewModel and
                // VideoShortsPlayViewModel.
                VideoRecommendBottomSheetViewModel(app.videoRepository, UiEventDispatcher(), app.dataManager, savedStateHandle)
            },
            WebViewModel::class.java to {
                // savedStateHandle is passed in two parameter positions, so both refer to the same
                // handle. The auth repository is passed as a Provider and read from the component
                // on each get(). The two analytics use cases are rebuilt on each get().
                WebViewModel(
                    app.dataManager, app.remoteConfigRepository, app.appsFlyerTracker, app.analyticsTracker, savedStateHandle,
                    app.serverMode, ResourceWebStrings(activity), savedStateHandle, UiEventDispatcher(), app.system,
                    WebPersonalUseCase(app.personalRepository),
                    InsertRecentProjectUseCase(SearchProductRepository_Factory.newInstance(app.dataManager, app.platformDataSource), app.recentlyViewed),
                    app.eventAlarmRepository, Provider { app.authRepository },
                    Provider { GaAnalyticsUseCase(app.context, app.firebaseSendEvent) },
                    Provider { BrazeAnalyticsUseCase(app.brazeImpl) }, app.inboxUnreadCount, app.webToAppLocalStorage
                )
            },
            FeedWebViewViewModel::class.java to {
                // The top-banner use case is built here from remote config, the app data source,
                // the data manager and the application context.
                FeedWebViewViewModel(FetchFeedTopBannerUseCaseImpl(app.remoteConfigRepository, app.wadizAppDataSource, app.dataManager, app.context), UiEventDispatcher())
            },
            CategoryViewModel::class.java to {
                // Shares app.recentCategorySearch with SearchActivityViewModel.
                CategoryViewModel(
                    app.categoryRepository, UiEventDispatcher(), serverError(), app.platformDataSource,
                    app.inboxUnreadCount, app.recentCategorySearch
                )
            },
            StartUpMainViewModel::class.java to {
                // The host is cast to Fragment, so this model can only be requested from a
                // fragment. An activity host makes the cast throw ClassCastException. The loader
                // receives the fragment's listener and the data manager, and becomes the model's
                // ProjectCompInterface.
                val loader = StartUpProjectLoader(StartUpFragmentModule.provideListener(host as Fragment), app.dataManager)
                // Registered before the model is built. When Hilt clears the view model, the
                // loader disposes its latest startup load, so that load stops with the model.
                lifecycle.addOnClearedListener { loader.dispose() }
                // provideListener is called a second time here, so the model and the loader each
                // receive the result of their own call. The use case comes from a factory the
                // module derives from the same fragment, as does the countdown timer.
                StartUpMainViewModel(
                    app.dataManager, StartUpFragmentModule.provideListener(host as Fragment), loader,
                    StartUpFragmentModule.provideUseCase(StartUpFragmentModule.provideUseCaseFactory(host as Fragment)),
                    StartUpFragmentModule.provideCountdownTimer(host as Fragment), UiEventDispatcher(), savedStateHandle
                )
            },
            SearchResultViewModel::class.java to {
                // The StringResource is an anonymous object that overrides nothing, so this model
                // only uses the bodies the interface itself declares.
                SearchResultViewModel(
                    app.resources, app.tracer, savedStateHandle, UiEventDispatcher(), app.searchDataSource, object : StringResource {},
                    GetPersonalItemUseCase(app.personalRepository), RequestPersonalDataListUseCase(app.personalRepository),
                    ClickWishUseCase(app.personalRepository, app.dataManager), app.fundingSoonNoti, app.dataManager, app.zenroTia
                )
            },
            MakerLNBWebViewModel::class.java to { MakerLNBWebViewModel(savedStateHandle, UiEventDispatcher()) },
            RecentProjectDialogViewModel::class.java to {
                // Built once and shared: the view model and RecentVideoDeleter both hold this same
                // repository instance.
                val videos = VideoYoutubeRepository_Factory.newInstance(app.appDatabase)
                // serverMode and tracer are wrapped in dagger.Lazy lambdas. Each get() inside the
                // model reads the current value from the component, rather than a value captured
                // at construction.
                RecentProjectDialogViewModel(
                    UiEventDispatcher(), app.recentProducts, dagger.Lazy { app.serverMode }, app.dataManager, app.serviceDataSource,
                    dagger.Lazy { app.tracer }, WishListStrings(activity), savedStateHandle,
                    videos, GetVideoRecentUseCase(app.platformVideoDataSource),
                    RecentlyViewedCleaner(app.recentlyViewed), RecentVideoDeleter(videos),
                    RequestPersonalDataListUseCase(app.personalRepository), ClickWishUseCase(app.personalRepository, app.dataManager),
                    app.fundingSoonNoti
                )
            },
            PitchingViewModel::class.java to { PitchingViewModel(app.dataManager, host as PitchingView) },
            TeamMemberViewModel::class.java to { TeamMemberViewModel(host as TeamMemberView, app.dataManager) },
            TeamMemberPresenter::class.java to { TeamMemberPresenter(host as app.teammember.TeamMemberView, app.dataManager) },
            IrUploadViewModel::class.java to { IrUploadViewModel(host as IrPageView, app.dataManager, FileChooser(activity)) },
            InvestmentViewModel::class.java to { InvestmentViewModel(host as InvestView, app.dataManager) },
            BenefitFundingExperienceViewModel::class.java to {
                // Gets its own ObservableFlag and server-error model, plus the category repository
                // that the rewards tabs also use.
                BenefitFundingExperienceViewModel(ObservableFlag(), UiEventDispatcher(), app.dataManager, serverError(), savedStateHandle, app.categoryRepository)
            },
            HomeMoreViewModel::class.java to {
                // ContextMenuTextProvider is built around the hosting activity. app.system and the
                // server mode are shared from the application component.
                HomeMoreViewModel(app.dataManager, app.remoteConfigRepository, savedStateHandle, app.serverMode, ContextMenuTextProvider(activity), UiEventDispatcher(), app.system)
            },
            MyWadizSupporterViewModel::class.java to {
                // MyWadizCommonUseCaseImpl, SupporterTabAdUseCase and LoadingPerformanceTracker
                // are all new per model. The ad use case also reads app.hiddenPreferences.
                MyWadizSupporterViewModel(
                    UiEventDispatcher(), app.serverMode, app.dataManager, app.remoteConfigRepository, app.recentProducts, savedStateHandle,
                    MyPageStrings(activity), MyWadizCommonUseCaseImpl(),
                    SupporterTabAdUseCase(app.platformDataSource, app.remoteConfigRepository, app.hiddenPreferences), app.wadizAppDataSource,
                    LoadingPerformanceTracker(app.dataManager), RequestPersonalDataListUseCase(app.personalRepository),
                    ClickWishUseCase(app.personalRepository, app.dataManager), GetPersonalItemUseCase(app.personalRepository)
                )
            },
            MyWadizMakerViewModel::class.java to {
                // WadizMainDataSource and its API provider come from generated factories. The API
                // provider takes no arguments, so the maker use case's data source is built the
                // same way for every model.
                MyWadizMakerViewModel(
                    UiEventDispatcher(), app.dataManager, ObservableFlag(), savedStateHandle, MyPageStrings(activity),
                    MyWadizMakerUseCase(app.dataManager, WadizMainDataSource_Factory.newInstance(WadizMainAPIProvider_Factory.newInstance())),
                    serverError(), app.serverMode, MyWadizCommonUseCaseImpl(), app.inboxUnreadCount
                )
            },
        )

        /** The classes the graph builds, as Hilt's view-model factories ask for them. */
        val keys: Map<Class<*>, Boolean> = viewModels.keys.associateWith { true }
    }
}
