/*
 * Wires the app-wide graph by having one lazy property read another. Reading tracerImpl first, for
 * example, forces dataManager, remoteConfigRepository, brazeImpl, analyticsTracker,
 * firebaseAnalytics, serverMode and firebaseSendEvent, and each of those forces its own inputs in
 * turn. Kotlin's lazy runs an initializer only on first read, so a binding may use one declared
 * further down. A dependency cycle among these properties, though, would recurse on first access.
 * The overrides serve three kinds of caller: inject methods push instances into the Application
 * and broadcast receivers, override vals expose bindings under interface names, and two builder
 * methods create child components that keep a reference back here.
 */
package app.di3

import analytics.AnalyticsConfig
import app.eventalarm.EventAlarmRepository
import app.di.LastTimestampHolderFactory
import app.di.RecentCategorySearchDaoFactory
import app.personal.PersonalRepository
import com.lornera.wadiz.data.datasource.platform.PlatformNotiChannelDataSource_Factory
import com.lornera.wadiz.data.datasource.platform.PlatformNotiChannelProvider_Factory
import com.lornera.wadiz.data.datasource.search.CategoryRepository_Factory
import com.lornera.wadiz.data.datasource.search.SearchDataSource_Factory
import com.lornera.wadiz.data.datasource.wadizDataSource.WadizPlatformDataSource_Factory
import com.lornera.wadiz.data.local.WebToAppLocalPreference
import com.lornera.wadiz.data.local.database.repository.RecentlyViewedRepository_Factory
import com.lornera.wadiz.data.remote.WadizPlatformApiProvider_Factory
import com.lornera.wadiz.data.repository.AuthRepository_Factory
import com.lornera.wadiz.data.repository.RecentCategorySearchRepository
import com.lornera.wadiz.data.repository.RecentCategorySearchRepositoryImpl_Factory
import com.lornera.wadiz.view.main.web.WebToAppLocalStorage
import app.analytics.AppsFlyerInitializer
import app.analytics.AppsFlyerTracker
import app.analytics.Tracker
import app.campaign.DataCampaignRepository
import app.di.RecentlyViewedManagerFactory
import app.di.ViewedHistoryFactory
import app.inbox.InboxUnreadCountUseCase
import com.lornera.wadiz.data.datasource.platform.PlatformInboxDataSource_Factory
import com.lornera.wadiz.data.datasource.platform.PlatformInboxProvider_Factory
import app.platform.AndroidResources
import app.platform.ResourceProvider
import com.appsflyer.AppsFlyerLib
import com.appsflyer.AppsFlyerProperties
import com.lornera.wadiz.data.datasource.wadizDataSource.WadizServiceDataSource_Factory
import com.lornera.wadiz.data.remote.WadizServiceAPIProvider_Factory
import app.cache.CacheUtils
import app.cache.SplashCache
import app.di.AbsolutePreferenceFactory
import app.di.AppApiProviderFactory
import app.di.AppDatabaseFactory
import app.di.ContactDatabaseFactory
import app.di.IntroNavigatorFactory
import app.di.IntroPresenterFactory
import app.di.PreferenceFactory
import app.di.StoreMakerWidgetRepositoryFactory
import app.di.SyncContactDaoFactory
import app.filter.ContactSyncService
import app.filter.GetContactsUseCaseImpl
import app.filter.GetKakaoUserUseCase
import app.filter.GetKakaoUserUseCaseImpl
import app.filter.SyncContactsUseCaseImpl
import com.lornera.wadiz.data.datasource.remoteConfig.RemoteConfigDataSource_Factory
import com.lornera.wadiz.data.datasource.wadizDataSource.WadizAppDataSource_Factory
import com.lornera.wadiz.data.datasource.wadizDataSource.WadizCDNDataSource_Factory
import com.lornera.wadiz.data.local.datastore.PreferencesDatastore_Factory
import com.lornera.wadiz.data.remote.WadizCdnApiProvider_Factory
import com.lornera.wadiz.data.repository.OsContactRepositoryImpl_Factory
import com.lornera.wadiz.data.repository.RemoteConfigRepository
import com.lornera.wadiz.data.repository.RemoteConfigRepository_Factory
import com.lornera.wadiz.view.benefit.BenefitDownloadSydaTraLottie
import com.lornera.wadiz.data.datasource.benefit.BenefitHomeDataSource_Factory
import com.lornera.wadiz.data.datasource.benefit.BenefitHomeProvider_Factory
import com.lornera.wadiz.view.intro.DownloadIntroImage
import com.lornera.wadiz.view.intro.GetIntroImageUseCase
import analytics.AnalyticsTracker
import analytics.GaAnalyticsConfig
import analytics.GoogleAnalyticsTracker
import android.app.Application
import android.app.Service
import android.content.Context
import app.config.server.EnvironmentProvider
import app.deeplink.ServerEnvironment
import app.deeplink.WzLogTagFormatter
import app.di.AnalyticsServiceFactory
import app.di.ContentPresenterFactory
import app.di.DataManagerFactory
import app.di.DeviceIdFactory
import app.di.HiddenPreferenceHelperFactory
import app.di.HiddenPreferenceRepositoryFactory
import app.di.OkHttpClientFactory
import app.di.ServiceBindingFactory
import app.di.TransformedStringFactory
import app.di2.AnalyticsProvider
import app.di2.BrazeConfigProvider
import app.di2.RxErrorHandler
import app.di2.TagManagerProvider
import app.firebase.FirebaseManager
import app.helpdesk.Helpdesk
import app.platform.AndroidDeviceEnvironment
import app.platform.AndroidNetworkStatus
import app.platform.DeviceEnvironment
import app.platform.NetworkStatus
import com.lornera.wadiz.analytics.BrazeInterface
import com.lornera.wadiz.analytics.TracerInterface
import com.lornera.wadiz.analytics.WadizTracer
import com.lornera.wadiz.analytics.WadizTracer_Factory
import com.lornera.wadiz.analytics.braze.BrazeComp
import com.lornera.wadiz.analytics.braze.BrazeComp_Factory
import com.lornera.wadiz.analytics.braze.inapp.BrazeCustomInAppMessageImpl_Factory
import com.lornera.wadiz.analytics.braze.inapp.PushAuthorizationMessage_Factory
import com.lornera.wadiz.app.WadizApplication
import com.lornera.wadiz.common.WadizFacebookBroadcastReceiver
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.data.remote.firebase.RemoteConfigImpl_Factory
import com.lornera.wadiz.data.remote.firebase.RemoteConfigInterface
import com.lornera.wadiz.receiver.CancelContactsSyncWorkerReceiver
import com.lornera.wadiz.receiver.StoreMakerWidgetReceiver
import com.lornera.wadiz.view.main.web.FirebaseEventLogger
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import helper.ModuleHelper
import com.lornera.wadiz.data.datasource.wadizDataSource.WadizAdvertiseDataSource_Factory
import com.lornera.wadiz.data.remote.WadizAdvertiseAPIProvider_Factory
import com.lornera.wadiz.data.repository.SydaTraBannerRepository_Factory
import com.lornera.wadiz.data.datasource.wadizDataSource.WadizStoreServiceDataSource_Factory
import com.lornera.wadiz.data.remote.WadizStoreServiceApiProvider_Factory
import app.di.PlatformVideoDataSourceFactory
import app.di.RecentSearchStoreFactory
import app.di.ZenroTiaPresenterFactory
import app.search2.SearchKeywordHistory
import com.lornera.wadiz.data.datasource.platform.ZenroTiaDatasource_Factory
import com.lornera.wadiz.data.datasource.platform.PlatformZenroTiaProvider_Factory
import com.lornera.wadiz.data.datasource.related.RelatedDataSource_Factory
import com.lornera.wadiz.data.datasource.related.RelatedProvider_Factory
import com.lornera.wadiz.data.repository.ZenroTiaRepository_Factory
import home.usecase.RecommendHeadUpBannerManager
import tracking.SearchTracker
import com.lornera.wadiz.data.datasource.platform.PlatformVideoProvider_Factory
import com.lornera.wadiz.data.datasource.platform.VideoRepository_Factory
import com.lornera.wadiz.data.repository.BenefitCouponRepository_Factory
import com.lornera.wadiz.data.repository.BenefitHomeRepository_Factory
import com.lornera.wadiz.view.personal.FundingSoonNotiUseCase

/**
 * The application's singleton component, written by hand: no annotation processor runs in this
 * build. BaseApplication builds it once; each binding below is created on first use and then held
 * for the life of the process. The activity-retained and service components hang off it.
 */
class AppComponent private constructor(private val contextModule: ApplicationContextModule) : BaseSessionHost() {

    class Builder {
        private var contextModule: ApplicationContextModule? = null

        /**
         * Returns the same builder so the calls chain; calling it again replaces the module set
         * earlier.
         */
        fun applicationContextModule(module: ApplicationContextModule): Builder = apply { contextModule = module }

        /**
         * Throws IllegalStateException with this message when the module was never set, so a
         * missing setup step fails here rather than at the first context read.
         */
        fun build(): AppComponent = AppComponent(checkNotNull(contextModule) { "applicationContextModule must be set" })
    }

    companion object {
        /**
         * JvmStatic makes builder a real static method, so Java callers can write
         * AppComponent.builder() without going through Companion.
         */
        @JvmStatic
        fun builder(): Builder = Builder()
    }

    /**
     * These are plain getters, not lazy: each read calls the module factory again. Every binding
     * below that needs an Application or Context reads it through these two.
     */
    val application: Application get() = ApplicationContextModule_ProvideApplicationFactory.provideApplication(contextModule)
    val context: Context get() = ApplicationContextModule_ProvideContextFactory.provideContext(contextModule)

    /**
     * One instance for the process. injectApplication hands this same object to the Application,
     * so the app and every binding built with it share its state.
     */
    val dataManager: DataManager by lazy { DataManagerFactory.provideDataManager(context) }
    val hiddenPreferences by lazy { HiddenPreferenceHelperFactory.provideHiddenPreferenceHelper(context) }
    val environmentProvider: EnvironmentProvider by lazy {
        HiddenPreferenceRepositoryFactory.provideHiddenPreferenceRepository(hiddenPreferences, dataManager)
    }
    /**
     * Evaluated once. Whatever the factory returns on first read is kept, and later reads never
     * consult environmentProvider again. brazeImpl, tracerImpl and the platform data sources below
     * all take this value at construction.
     */
    val serverMode: ServerEnvironment.ServerMode by lazy { ContentPresenterFactory.provideContentPresenter(environmentProvider) }
    val system: DeviceEnvironment by lazy { AndroidDeviceEnvironment(context) }
    val helpdesk: Helpdesk by lazy { ServiceBindingFactory.provideServiceBinding() }
    /**
     * Its only reader in this component is analyticsTracker, which receives it as a constructor
     * argument.
     */
    val cookieStore by lazy { AnalyticsServiceFactory.provideAnalyticsService() }

    val firebaseAnalytics by lazy { AnalyticsProvider.getAnalytics(context) }
    val remoteConfig: RemoteConfigInterface by lazy { RemoteConfigImpl_Factory.newInstance() }
    /**
     * Messaging and Crashlytics instances are fetched when this is built. It also receives the
     * shared firebaseAnalytics and remoteConfig, so it works on the same analytics object that
     * analyticsTracker and tracerImpl use.
     */
    val firebaseManager: FirebaseManager by lazy {
        FirebaseManager(context, AnalyticsProvider.getMessaging(), AnalyticsProvider.getCrashlytics(), firebaseAnalytics, remoteConfig)
    }

    /**
     * The Braze config is built from serverMode, so the first read of brazeImpl also fixes
     * serverMode if nothing read it earlier. The custom in-app message handler wraps a
     * push-authorization message built over system.
     */
    val brazeImpl: BrazeComp by lazy {
        BrazeComp_Factory.newInstance(
            context,
            BrazeConfigProvider.createBrazeConfig(context, serverMode),
            BrazeConfigProvider.getInAppMessageManager(),
            BrazeCustomInAppMessageImpl_Factory.newInstance(PushAuthorizationMessage_Factory.newInstance(system))
        )
    }

    /**
     * Kept private and lazy so that analyticsConfig and gaTracker both receive this one instance.
     */
    private val googleAnalytics by lazy { TagManagerProvider.getGoogleAnalytics(application) }
    /**
     * The tag manager is wrapped in dagger.Lazy, so it is fetched only when the config calls
     * get(). The lambda calls getTagManager again on every get().
     */
    val analyticsConfig: AnalyticsConfig by lazy {
        GaAnalyticsConfig(
            application, dataManager, googleAnalytics, gaTracker,
            dagger.Lazy { TagManagerProvider.getTagManager(application) }
        )
    }
    /**
     * Building this also forces userAgent, which reads the device id. createClient runs once,
     * inside this initializer.
     */
    val analyticsTracker: AnalyticsTracker by lazy {
        GoogleAnalyticsTracker(
            firebaseAnalytics, system, analyticsConfig, dataManager, cookieStore, OkHttpClientFactory.createClient(),
            userAgent
        )
    }
    /**
     * The concrete tracer. The tracer override below returns this same object typed as
     * TracerInterface, and other code receives it under either name.
     */
    val tracerImpl: WadizTracer by lazy {
        WadizTracer_Factory.newInstance(
            dataManager, remoteConfigRepository, brazeImpl, analyticsTracker, firebaseAnalytics, serverMode,
            firebaseSendEvent
        )
    }
    /**
     * tracerImpl above reads this property. The forward reference works because both are lazy;
     * making tracerImpl an eager val would read this delegate before it is initialized.
     */
    val firebaseSendEvent by lazy { FirebaseEventLogger(context, dataManager) }

    private val moduleHelper by lazy { ModuleHelper() }
    val networkStatus: NetworkStatus by lazy { AndroidNetworkStatus(context) }
    /**
     * injectApplication triggers the first read. Constructing it forces brazeImpl,
     * firebaseManager, analyticsConfig, analyticsTracker, networkStatus, serverMode and helpdesk.
     * AppObserver is built fresh here, while the log-tag formatter stays deferred behind
     * dagger.Lazy.
     */
    private val appInitializer by lazy {
        AppInitializer(
            application, AppObserver(application, dataManager), dagger.Lazy { WzLogTagFormatter() },
            AppsFlyerInitializer(application), RxErrorHandler(), brazeImpl, firebaseManager, analyticsConfig,
            analyticsTracker, networkStatus, serverMode, helpdesk
        )
    }

    // Data layer
    val wadizPreference by lazy { PreferenceFactory.providePreference(context) }
    /**
     * Read only by remoteConfigRepository's data source, so it is private.
     */
    private val absolutePreference by lazy { AbsolutePreferenceFactory.provideAbsolutePreference(context) }
    /**
     * One repository over one data source. Fragments, intro images, benefits, contact sync and the
     * head-up banners all read remote config through this single instance.
     */
    val remoteConfigRepository: RemoteConfigRepository by lazy {
        RemoteConfigRepository_Factory.newInstance(RemoteConfigDataSource_Factory.newInstance(absolutePreference, remoteConfig))
    }
    val appApiProvider by lazy { AppApiProviderFactory.provideWadizAppAPIProvider() }
    /**
     * Takes brazeImpl, so the first read of this data source also builds the Braze graph.
     */
    val wadizAppDataSource by lazy { WadizAppDataSource_Factory.newInstance(appApiProvider, brazeImpl) }
    val cdnDataSource by lazy { WadizCDNDataSource_Factory.newInstance(WadizCdnApiProvider_Factory.newInstance()) }
    val appDatabase by lazy { AppDatabaseFactory.provideAppDatabase(context) }
    /**
     * The contact database is opened inside this initializer and stays reachable only through the
     * DAO. sessionRepository passes this DAO both to SyncContactsUseCaseImpl and to the
     * GetContactsUseCaseImpl nested in it, so both use one instance.
     */
    val contactDao by lazy { SyncContactDaoFactory.provideSyncContactDao(ContactDatabaseFactory.provideContactDatabase(context)) }
    val storeMakerWidgetRepository by lazy { StoreMakerWidgetRepositoryFactory.provideStoreMakerWidgetRepository(appDatabase) }
    val datastore by lazy { PreferencesDatastore_Factory.newInstance(context, dataManager, wadizPreference) }
    /**
     * Its SplashCache sits on a CacheUtils built here. downloadIntroImage and getIntroImage both
     * receive this one repository, while benefitViewModel builds a CacheUtils of its own.
     */
    private val introRepository by lazy { IntroNavigatorFactory.provideIntroNavigator(SplashCache(CacheUtils(context)), context) }
    /**
     * introViewModel returns this same instance, so the intro image is never downloaded through a
     * second object.
     */
    val downloadIntroImage: DownloadIntroImage by lazy {
        IntroPresenterFactory.provideIntroPresenter(remoteConfigRepository, introRepository, cdnDataSource)
    }
    val serviceDataSource by lazy { WadizServiceDataSource_Factory.newInstance(WadizServiceAPIProvider_Factory.newInstance(), dataManager) }
    /**
     * A DataCampaignRepository is built fresh inside. recentlyViewedManager is declared further
     * down and resolved here on first read.
     */
    val recentProducts by lazy {
        ViewedHistoryFactory.provideViewedHistory(dataManager, DataCampaignRepository(dataManager), recentlyViewedManager)
    }
    val resources: ResourceProvider by lazy { AndroidResources(context) }
    val appsFlyerTracker: Tracker by lazy {
        // The AppsFlyer SDK singletons come from getInstance. tracerImpl is passed too, so the
        // first read of this property also builds the tracer graph.
        AppsFlyerTracker(context, dataManager, AppsFlyerLib.getInstance(), AppsFlyerProperties.getInstance(), tracerImpl)
    }
    val platformInboxDataSource by lazy {
        // serverMode goes to both the provider and the data source, and both read the same cached
        // value.
        PlatformInboxDataSource_Factory.newInstance(PlatformInboxProvider_Factory.newInstance(serverMode), serverMode, dataManager)
    }
    val inboxUnreadCount by lazy { InboxUnreadCountUseCase(platformInboxDataSource) }
    val platformDataSource by lazy { WadizPlatformDataSource_Factory.newInstance(WadizPlatformApiProvider_Factory.newInstance()) }
    /**
     * Shared by categoryRepository and searchHistory, so both go through one search data source.
     */
    val searchDataSource by lazy { SearchDataSource_Factory.newInstance(serverMode) }
    val categoryRepository by lazy { CategoryRepository_Factory.newInstance(searchDataSource) }
    val recentCategorySearch: RecentCategorySearchRepository by lazy {
        // The DAO comes from appDatabase, which storeMakerWidgetRepository, recentlyViewed and
        // recentlyViewedManager also read, so all of them sit on one database instance.
        RecentCategorySearchRepositoryImpl_Factory.newInstance(RecentCategorySearchDaoFactory.provideRecentCategorySearchDao(appDatabase))
    }
    val recentlyViewed by lazy { RecentlyViewedRepository_Factory.newInstance(appDatabase) }
    val authRepository by lazy { AuthRepository_Factory.newInstance(LastTimestampHolderFactory.provideLastTimestampHolder()) }
    /**
     * fundingSoonNoti and the personal use cases built in FragmentC all wrap this one repository.
     */
    val personalRepository by lazy { PersonalRepository(dataManager, tracerImpl, wadizAppDataSource) }
    val eventAlarmRepository by lazy {
        // The notification-channel data source is built inside and is not shared with any other
        // binding.
        EventAlarmRepository(
            dataManager,
            PlatformNotiChannelDataSource_Factory.newInstance(PlatformNotiChannelProvider_Factory.newInstance(serverMode), serverMode, dataManager)
        )
    }
    val webToAppLocalStorage by lazy { WebToAppLocalStorage(WebToAppLocalPreference(context, dataManager)) }
    val getIntroImage by lazy { GetIntroImageUseCase(introRepository, remoteConfigRepository, cdnDataSource) }
    /**
     * Derived once from the device id through TransformedStringFactory. analyticsTracker and the
     * join web fragment both receive this cached string.
     */
    val userAgent: String by lazy { TransformedStringFactory.provideTransformedString(DeviceIdFactory.provideDeviceId(context)) }
    val gaTracker by lazy { TagManagerProvider.getTracker(googleAnalytics) }
    /**
     * Private, and shared by benefitHomeRepository and benefitViewModel.
     */
    private val benefitHomeDataSource by lazy { BenefitHomeDataSource_Factory.newInstance(BenefitHomeProvider_Factory.newInstance(serverMode)) }
    /**
     * benefitCouponRepository is declared just below; the lazy lookup resolves it on first read.
     */
    val benefitHomeRepository by lazy {
        BenefitHomeRepository_Factory.newInstance(
            dataManager, serverMode, benefitCouponRepository, remoteConfigRepository, benefitHomeDataSource
        )
    }
    val benefitCouponRepository by lazy { BenefitCouponRepository_Factory.newInstance(dataManager) }
    val storeServiceDataSource by lazy { WadizStoreServiceDataSource_Factory.newInstance(WadizStoreServiceApiProvider_Factory.newInstance()) }
    val sydaTraBannerRepository by lazy {
        SydaTraBannerRepository_Factory.newInstance(WadizAdvertiseDataSource_Factory.newInstance(WadizAdvertiseAPIProvider_Factory.newInstance()), context)
    }
    val fundingSoonNoti by lazy {
        // Shares personalRepository, tracerImpl, appsFlyerTracker, eventAlarmRepository and
        // wadizAppDataSource with the rest of the graph, so reading it can build most of those.
        FundingSoonNotiUseCase(personalRepository, dataManager, tracerImpl, appsFlyerTracker, eventAlarmRepository, wadizAppDataSource)
    }
    val platformVideoDataSource by lazy {
        PlatformVideoDataSourceFactory.providePlatformVideoDataSource(PlatformVideoProvider_Factory.newInstance(serverMode), serverMode)
    }
    val videoRepository by lazy { VideoRepository_Factory.newInstance(platformVideoDataSource) }
    val recentlyViewedManager by lazy { RecentlyViewedManagerFactory.provideRecentlyViewedManager(appDatabase) }
    /**
     * The provider, data source and repository are built together here; only the repository is
     * reachable from outside.
     */
    val zenroTiaRepository by lazy {
        ZenroTiaRepository_Factory.newInstance(
            ZenroTiaDatasource_Factory.newInstance(PlatformZenroTiaProvider_Factory.newInstance(serverMode), dataManager, serverMode)
        )
    }
    val zenroTia by lazy { ZenroTiaPresenterFactory.provideZenroTiaPresenter(zenroTiaRepository, dataManager) }
    /**
     * A new SearchTracker is built for this one use; the fragments build their own SearchTracker
     * instances.
     */
    val searchHistory by lazy { SearchKeywordHistory(dataManager, tracerImpl, brazeImpl, searchDataSource, SearchTracker(tracerImpl)) }
    val headUpBanners by lazy {
        // The recent-search store is built from resources inside this initializer and belongs to
        // this manager alone.
        RecommendHeadUpBannerManager(dataManager, remoteConfigRepository, system, RecentSearchStoreFactory.provideRecentSearchStore(resources))
    }
    val relatedDataSource by lazy { RelatedDataSource_Factory.newInstance(RelatedProvider_Factory.newInstance(serverMode)) }

    /**
     * Reading these three properties forces them. The first call therefore builds dataManager and,
     * through appInitializer, much of the analytics and Firebase graph. moduleHelper goes in
     * through setTracker and appInitializer through setSettings.
     */
    override fun injectApplication(application: WadizApplication) {
        AppInjectionSetter.setDataManager(application, dataManager)
        AppInjectionSetter.setTracker(application, moduleHelper)
        AppInjectionSetter.setSettings(application, appInitializer)
    }

    /**
     * Sets nothing; this receiver takes no fields from the graph.
     */
    override fun inject(broadcastReceiver: WadizFacebookBroadcastReceiver) {}

    /**
     * Both values go in as Providers, so neither Braze nor the tracer graph is built until the
     * receiver calls get(). Each get() returns the same lazy-held instance.
     */
    override fun inject(receiver: CancelContactsSyncWorkerReceiver) {
        receiver.braze = javax.inject.Provider { brazeImpl }
        receiver.trace = javax.inject.Provider { tracer }
    }

    /**
     * Plain assignments, so all three bindings are built at injection if nothing has read them
     * yet.
     */
    override fun inject(receiver: StoreMakerWidgetReceiver) {
        receiver.dataManager = dataManager
        receiver.tracer = tracerImpl
        receiver.storeMakerWidgetRepository = storeMakerWidgetRepository
    }

    // AppDependencies, read through EntryPoints by the workers
    override val appDataSource get() = wadizAppDataSource
    /**
     * Returns tracerImpl itself, so the interface view and the concrete tracer never diverge.
     */
    override val tracer: TracerInterface get() = tracerImpl

    override val braze: BrazeInterface get() = brazeImpl
    /**
     * LoginFragment receives this same instance as its kakaoUserUseCase.
     */
    override val zenroTiaUseCase: GetKakaoUserUseCase by lazy { GetKakaoUserUseCaseImpl(context, wadizAppDataSource, wadizPreference) }
    /**
     * Exposed as ContactSyncService. The OS contact repository and the contacts use case that
     * reads it are built inside and not shared, while remoteConfigRepository and datastore are the
     * shared singletons.
     */
    override val sessionRepository: ContactSyncService by lazy {
        SyncContactsUseCaseImpl(
            wadizAppDataSource, dataManager, contactDao,
            GetContactsUseCaseImpl(OsContactRepositoryImpl_Factory.newInstance(context), contactDao),
            remoteConfigRepository, datastore
        )
    }
    /**
     * A getter over downloadIntroImage, so it never creates a second instance.
     */
    override val introViewModel: DownloadIntroImage get() = downloadIntroImage
    /**
     * Reuses the private benefitHomeDataSource but wraps a new CacheUtils over context.
     */
    override val benefitViewModel: BenefitDownloadSydaTraLottie by lazy {
        BenefitDownloadSydaTraLottie(
            benefitHomeDataSource, CacheUtils(context)
        )
    }

    /**
     * Returns an empty set, so this component binds no value for that Hilt option.
     */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

    /**
     * Each call returns a new builder. build() throws IllegalStateException if
     * savedStateHandleHolder was not called first. The retained component keeps this component as
     * its app.
     */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder = object : ActivityRetainedComponentBuilder {
        private var holder: SavedStateHandleHolder? = null
        override fun savedStateHandleHolder(holder: SavedStateHandleHolder) = apply { this.holder = holder }
        override fun build() = ActivityRetainedC(this@AppComponent, checkNotNull(holder))
    }

    /**
     * Same contract as the retained builder: service must be set before build, and ServiceC
     * receives this component for its lookups.
     */
    override fun serviceComponentBuilder(): ServiceComponentBuilder = object : ServiceComponentBuilder {
        private var service: Service? = null
        override fun service(service: Service) = apply { this.service = service }
        override fun build() = ServiceC(this@AppComponent, checkNotNull(service))
    }
}
