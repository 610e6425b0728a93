/*
 * Holds stateless factory functions that build the app's data, database, configuration, analytics
 * and use-case objects; each call either returns a shared instance from getInstance or constructs
 * a new object. The providers feed each other. provideServerSelector yields the
 * EnvironmentProvider that provideServerMode reads, and that mode goes to provideMainWebPresenter
 * and providePlatformVideoDataSource. provideAppDatabase supplies the AppDatabase taken by the DAO
 * and repository providers. None of them looks up its own inputs, so callers must wire them in
 * this order.
 */
package app.di

import android.content.Context
import androidx.room.Room
import app.adid.AdidProvider
import app.adid.AdidProviderImpl
import app.cache.SplashCache
import app.campaign.CampaignRepository
import app.config.server.EnvironmentProvider
import app.config.server.EnvironmentProviderImpl
import app.config.server.NoOpHiddenPreferences
import app.deeplink.ServerEnvironment
import app.filter.ZenroTiaUseCase
import app.filter.ZenroTiaUseCaseImpl
import app.helpdesk.Helpdesk
import app.helpdesk.HelpdeskProvider
import app.home.banner.BannerMapper
import app.home.banner.DisplayAdBannerMapper
import app.platform.ResourceProvider
import app.ui.base.BaseComposable
import com.lornera.wadiz.analytics.TracerInterface
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.data.DataManagerImpl
import com.lornera.wadiz.data.datasource.platform.PlatformVideoDataSource
import com.lornera.wadiz.data.datasource.platform.PlatformVideoProvider
import com.lornera.wadiz.data.datasource.wadizDataSource.WadizCDNDataSource
import com.lornera.wadiz.data.local.HiddenPreferenceHelper
import com.lornera.wadiz.data.local.WadizAbsolutePreference
import com.lornera.wadiz.data.local.WadizPreference
import com.lornera.wadiz.data.local.database.AppDatabase
import com.lornera.wadiz.data.local.database.ContactDatabase
import com.lornera.wadiz.data.local.database.RecentlyViewedManager
import com.lornera.wadiz.data.local.database.SyncContactDao
import com.lornera.wadiz.data.local.database.WadizRoomDB
import com.lornera.wadiz.data.local.database.dao.RecentCategorySearchDao
import com.lornera.wadiz.data.local.database.repository.RecentlyViewedRepository
import com.lornera.wadiz.data.local.database.repository.StoreMakerWidgetRepository
import com.lornera.wadiz.data.local.database.repository.VideoYoutubeRepository
import com.lornera.wadiz.data.remote.WadizAppAPIProvider
import com.lornera.wadiz.data.repository.ZenroTiaRepository
import com.lornera.wadiz.data.repository.RemoteConfigRepository
import com.lornera.wadiz.view.intro.DownloadIntroImage
import com.lornera.wadiz.view.intro.IntroRepository
import com.lornera.wadiz.view.main.web.SessionExtensionUseCase
import home.usecase.HomeRecentUseCase
import java.util.concurrent.atomic.AtomicReference

/**
 * Core Application Module
 *
 * Aggregates background services, data repositories, and utility managers.
 */
object AppModule {

    /**
     * Provides the banner mapper.
     */
    fun provideResourceManager(resource: ResourceProvider): BannerMapper =
        DisplayAdBannerMapper(resource)

    /**
     * Provides the ADID provider.
     */
    fun provideAppSettings(): AdidProvider = AdidProviderImpl.getInstance()


    fun provideApiProvider(): WadizAppAPIProvider = WadizAppAPIProvider.getInstance()

    fun provideAnalyticsLogger(
        tracer: TracerInterface,
        dataManager: DataManager
    ): BaseComposable {
        // Builds a new BaseComposable on every call, so callers that need one shared logger must
        // keep the returned object themselves.
        return BaseComposable(tracer, dataManager)
    }


    /**
     * Contact database, separate from the app database.
     */
    fun provideSyncContactDao(
        contactDatabase: ContactDatabase
    ): SyncContactDao {
      // The DAO comes from the ContactDatabase passed in, so it reads only the contact store, not
      // the AppDatabase returned by provideAppDatabase.
      return  contactDatabase.contactDao()
    }

    fun provideContactDatabase(
        context: Context
    ): ContactDatabase {
        // Each call builds a new Room database over the file named contact_database, so callers
        // keep one instance and pass it to provideSyncContactDao rather than calling this again.
        return Room.databaseBuilder(
            context,
            ContactDatabase::class.java,
            "contact_database",
        ).build()
    }


    fun provideDataManager(context: Context): DataManager {
        return DataManagerImpl.getInstance(context)
    }

    fun provideIntroViewModel(
        remoteConfigRepository: RemoteConfigRepository,
        introRepository: IntroRepository,
        cdnDataSource: WadizCDNDataSource
    ):DownloadIntroImage{
      // The constructor takes the CDN data source second and the intro repository third, which is
      // the reverse of this method's parameter order.
      return  DownloadIntroImage(
            remoteConfigRepository,
            cdnDataSource,
            introRepository
        )
    }

    fun provideTokenStore(): Helpdesk {
        return HelpdeskProvider.helpdesk
    }

    fun provideIntroRepository(
        introCacheUtils: SplashCache,
        context: Context
    ): IntroRepository {
        // WadizPreference is fetched here with the no-argument getInstance, unlike
        // provideWadizPreference, which passes a Context.
        return IntroRepository(
            WadizPreference.getInstance(),
            introCacheUtils,
            context
        )
    }

    fun provideZenroTiaUseCase(
        zenroTiaRepository: ZenroTiaRepository,
        dataManager: DataManager
    ): ZenroTiaUseCase {
        return ZenroTiaUseCaseImpl(
            zenroTiaRepository,
            dataManager
        )
    }

    /**
     * Every call returns a new reference starting at null, so all code that shares the last sync
     * time must receive the same returned object.
     */
    fun provideLastSyncTime(): AtomicReference<Long?> = AtomicReference<Long?>(null)


    fun providePlatformVideoDataSource(
        providerWrapper: PlatformVideoProvider,
        serverMode: ServerEnvironment.ServerMode
    ): PlatformVideoDataSource {
        return PlatformVideoDataSource(providerWrapper, serverMode)
    }



    /**
     * Provides RecentCategorySearchDao from the app database
     */
    fun provideRecentCategorySearchDao(
        appDatabase: AppDatabase
    ): RecentCategorySearchDao {
        return appDatabase.recentCategorySearchDao()
    }

    /**
     * Provides the RecentlyViewedRepository backed by the app database.
     */
    fun provideRecentlyViewedManager(
        wadizAppDatabase: AppDatabase
    ): RecentlyViewedManager {
        // RecentlyViewedRepository fills the RecentlyViewedManager role, and it is the object
        // provideProjectRateUseCase receives as its repository argument.
        return RecentlyViewedRepository(wadizAppDatabase)
    }

    fun provideProjectRateUseCase(
        dataManager: DataManager,
        projectRateComp: CampaignRepository,
        repository: RecentlyViewedManager
    ): HomeRecentUseCase.RecentProductsUseCaseBuilder {
        return HomeRecentUseCase.RecentProductsUseCaseBuilder(
            dataManager,
            projectRateComp,
            repository
        )
    }

    /**
     * Provides the app database.
     */
    fun provideAppDatabase(context: Context): AppDatabase =WadizRoomDB(context).db


    /**
     * Provides the current server mode.
     */
    fun provideServerMode(serverSelector: EnvironmentProvider): ServerEnvironment.ServerMode =
        serverSelector.serverMode

    /**
     * The environment is decided from hidden preferences and the DataManager;
     * provideHiddenPreferenceHelper supplies a NoOpHiddenPreferences object for the first of
     * these.
     */
    fun provideServerSelector(
        hiddenPreference: HiddenPreferenceHelper,
        dataManager: DataManager
    ): EnvironmentProvider =
        EnvironmentProviderImpl(hiddenPreference, dataManager)

    /**
     * Takes the mode value rather than the EnvironmentProvider. provideServerMode reads serverMode
     * once, so this use case keeps the mode as it was when it was provided.
     */
    fun provideMainWebPresenter(
        dataManager: DataManager,
        serverMode: ServerEnvironment.ServerMode
    ): SessionExtensionUseCase = SessionExtensionUseCase(dataManager, serverMode)

    fun provideVideoYoutubeRepository(
        wadizAppDatabase: AppDatabase
    ): VideoYoutubeRepository = VideoYoutubeRepository(wadizAppDatabase)

    fun provideStoreMakerWidgetRepository(
        wadizAppDatabase: AppDatabase
    ): StoreMakerWidgetRepository = StoreMakerWidgetRepository(wadizAppDatabase)

    fun provideWadizAbsolutePreference(
        context: Context
    ): WadizAbsolutePreference = WadizAbsolutePreference.getInstance()


    fun provideHiddenPreferenceHelper(
        context: Context
    ): HiddenPreferenceHelper =
        NoOpHiddenPreferences(context)

    fun provideWadizPreference(
        context: Context
    ): WadizPreference = WadizPreference.getInstance(context)
}
