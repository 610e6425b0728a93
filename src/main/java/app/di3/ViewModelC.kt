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

    class Builder(
        private val app: AppComponent,
        private val retained: ActivityRetainedC,
        private val activity: Activity,
        private val host: Any,
    ) : ViewModelComponentBuilder {
        private var handle: SavedStateHandle? = null
        private var lifecycle: ViewModelLifecycle? = null
        override fun savedStateHandle(handle: SavedStateHandle) = apply { this.handle = handle }
        override fun viewModelLifecycle(lifecycle: ViewModelLifecycle) = apply { this.lifecycle = lifecycle }
        override fun build() = ViewModelC(app, retained, activity, host, checkNotNull(handle), checkNotNull(lifecycle))
    }

    private fun serverError() = ServerErrorViewModel(app.context, app.networkStatus)

    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> =
        viewModels.mapValues { (_, create) -> Provider { create(this) } }

    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()

    companion object {
        private val viewModels: Map<Class<*>, ViewModelC.() -> ViewModel> = mapOf(
            IntroViewModel::class.java to { IntroViewModel(app.system, app.dataManager, app.getIntroImage) },
            WadizWebViewModel::class.java to { WadizWebViewModel(app.dataManager, UiEventDispatcher()) },
            MainViewModel::class.java to {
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
            MainHomeViewModel::class.java to { MainHomeViewModel(app.remoteConfigRepository, savedStateHandle, UiEventDispatcher()) },
            NoticePopupViewModel::class.java to { NoticePopupViewModel(app.dataManager, app.tracer, UiEventDispatcher()) },
            BenefitHomeViewModel::class.java to {
                BenefitHomeViewModel(
                    app.dataManager, app.benefitHomeRepository, UiEventDispatcher(), ObservableFlag(),
                    BenefitUpdateLinkResolver(app.remoteConfigRepository), AppUpdateChecker(activity), serverError(),
                    savedStateHandle, CacheUtils(app.context)
                )
            },
            ChangeNicknameViewModel::class.java to { ChangeNicknameViewModel(app.dataManager, app.brazeImpl, ResourceNicknameLabels(activity), UiEventDispatcher()) },
            ChangePasswordViewModel::class.java to { ChangePasswordViewModel(UiEventDispatcher(), app.dataManager) },
            CommonViewModel::class.java to {
                CommonViewModel(
                    app.dataManager, app.remoteConfigRepository, app.helpdesk, app.resources, app.gaTracker, UiEventDispatcher(),
                    savedStateHandle
                )
            },
            ConsentDialogViewModel::class.java to { ConsentDialogViewModel(app.fundingSoonNoti, app.tracerImpl) },
            ContactSyncLoadingContainerViewModel::class.java to { ContactSyncLoadingContainerViewModel(UiEventDispatcher()) },
            ContactSyncLoadingViewModel::class.java to {
                ContactSyncLoadingViewModel(app.sessionRepository, app.contactDao, app.wadizAppDataSource, UiEventDispatcher())
            },
            ContactsTestViewModel::class.java to {
                ContactsTestViewModel(
                    app.sessionRepository, app.contactDao, app.wadizAppDataSource, OsContactRepositoryImpl_Factory.newInstance(app.context),
                    UiEventDispatcher(), app.dataManager
                )
            },
            EventAlarmViewModel::class.java to {
                EventAlarmViewModel(app.dataManager, app.system, app.eventAlarmRepository, AlarmStringProvider(activity), serverError(), UiEventDispatcher())
            },
            FundingSoonNotificationViewModel::class.java to {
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
                PasswordConfirmationViewModel(app.dataManager, UiEventDispatcher(), AndroidPasswordStringResource(activity))
            },
            PinchZoomViewModel::class.java to { PinchZoomViewModel(UiEventDispatcher()) },
            SessionNotFoundViewModel::class.java to {
                SessionNotFoundViewModel(app.dataManager, app.firebaseManager, app.system, UiEventDispatcher(), app.brazeImpl)
            },
            UpdateInduceViewModel::class.java to { UpdateInduceViewModel(UiEventDispatcher(), PlayStoreLauncher(activity)) },
            VideoRecommendBottomSheetViewModel::class.java to {
                VideoRecommendBottomSheetViewModel(app.videoRepository, UiEventDispatcher(), app.dataManager, savedStateHandle)
            },
            WebViewModel::class.java to {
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
                FeedWebViewViewModel(FetchFeedTopBannerUseCaseImpl(app.remoteConfigRepository, app.wadizAppDataSource, app.dataManager, app.context), UiEventDispatcher())
            },
            CategoryViewModel::class.java to {
                CategoryViewModel(
                    app.categoryRepository, UiEventDispatcher(), serverError(), app.platformDataSource,
                    app.inboxUnreadCount, app.recentCategorySearch
                )
            },
            HomeMoreViewModel::class.java to {
                HomeMoreViewModel(app.dataManager, app.remoteConfigRepository, savedStateHandle, app.serverMode, ContextMenuTextProvider(activity), UiEventDispatcher(), app.system)
            },
        )

        /** The classes the graph builds, as Hilt's view-model factories ask for them. */
        val keys: Map<Class<*>, Boolean> = viewModels.keys.associateWith { true }
    }
}
