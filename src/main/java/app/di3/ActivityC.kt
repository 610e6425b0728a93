/*
 * Supplies each activity's dependencies. Every inject method first fills the fields that
 * app.ui.base.BaseActivity declares, through injectBases, or through injectAny when the target's
 * type does not guarantee that base. It then sets that screen's own fields from the app component,
 * the retained component or the activity-scoped values held here. Those activity-scoped values are
 * Kotlin lazy properties, so each is built on first read and then reused for this component's
 * life. View-model components are built through ViewModelC with the activity as host, and fragment
 * components through a FragmentC builder whose fragment must be set before build.
 */
package app.di3

import android.app.Activity
import app.gallery.GalleryUtils
import app.garlafen.ReuseWebViewHolder
import app.garlafen.WebViewFactory
import app.ui.base.UiEventDispatcher
import com.lornera.wadiz.view.common.CommonActivity
import com.lornera.wadiz.view.contents.ContentsActivity
import com.lornera.wadiz.view.gallery.ImagePickerActivity
import com.lornera.wadiz.view.pdf.PdfViewerActivity
import com.lornera.wadiz.view.recent.MyActivitiesActivity
import com.lornera.wadiz.view.search.SearchActivity
import com.lornera.wadiz.view.startup.management.StartupManageIrReqActivity
import com.lornera.wadiz.view.startup.modify.ModifyStartUpActivity
import com.lornera.wadiz.view.startup.success.StartUpSuccessPackageActivity
import com.lornera.wadiz.view.vision.VisionCameraActivity
import com.lornera.wadiz.view.vision.VisionCameraActivityInjector
import app.personal.BeforeLoginDataCleaner
import com.lornera.wadiz.view.widget.StoreProjectPlaceholder
import com.lornera.wadiz.view.widget.StoreWidgetSettingActivity
import commoninjection.CommonActivityInjector
import contentsinjection.ContentsActivityInjector
import gallery.ImagePickerInjector
import pdf.PdfViewerComponent
import recent.MyActivitiesActivityComponent
import search.SearchComponent
import talnotec.StartUpSuccessPackageActivityInjector
import toolbar.ToolbarInjector
import toolbar2.ModifyStartUpInjector
import tracking.SearchTracker
import androidx.fragment.app.Fragment
import app.deeplink.DeeplinkUrlResolver
import app.di.AuthHelperFactory
import app.di.KakaoInterfaceFactory
import app.di.LoginHelperFactory
import app.di.ShareHelperFactory
import app.di.SnsSessionFactory
import app.di.SnsModule
import app.filter.ChoiceContactSyncUseCaseImpl
import app.navigation.BrowserNavigator
import app.navigation.Navigator
import app.platform.PlayStoreLauncher
import app.playservices.GooglePlayServicesChecker
import com.lornera.wadiz.analytics.braze.task.DevicePushTask_Factory
import com.lornera.wadiz.analytics.braze.task.WadizAppPushTask_Factory
import com.lornera.wadiz.dialog.WadizDialogInterface
import com.lornera.wadiz.dialog.WadizDialog_Factory
import com.lornera.wadiz.sns.kakao.KakaoInterface
import com.lornera.wadiz.view.base.BaseMembersInjector
import com.lornera.wadiz.view.base.BaseWadizRxActivity
import com.lornera.wadiz.view.base.BaseWadizWebRxActivity
import com.lornera.wadiz.view.base.FragmentMembersInjector
import com.lornera.wadiz.view.common.createqr.MakerQRActivity
import com.lornera.wadiz.view.facebook.share.FacebookShareActivity
import com.lornera.wadiz.view.facebook.share.FacebookShareFieldInjector
import com.lornera.wadiz.view.intro.IntroActivity
import com.lornera.wadiz.view.intro.IntroActivityFieldInjector
import com.lornera.wadiz.view.login.LogInActivity
import com.lornera.wadiz.view.main.home.mypage.MyWadizActivity
import com.lornera.wadiz.view.main.MainActivity
import com.lornera.wadiz.view.main.home.lab.LabActivity
import com.lornera.wadiz.view.session.SessionNotFoundActivity
import com.lornera.wadiz.view.session.SessionNotFoundLoaderInjector
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import com.lornera.wadiz.view.startup.request.admin.RequestAdminActivity
import app.filepicker.FileChooser

/**
 * The activity component: one per activity instance. It fills the activities' fields (their own
 * and those of the bases they extend, as Hilt's members injectors would), holds the
 * activity-scoped bindings and builds the fragment components and the view-model factories.
 */
class ActivityC(
    val app: AppComponent,
    val retained: ActivityRetainedC,
    val activity: Activity,
) : BaseActivity(), CommonActivityInjector, ContentsActivityInjector, ImagePickerInjector, PdfViewerComponent, MyActivitiesActivityComponent,
    SearchComponent, ToolbarInjector, ModifyStartUpInjector, StartUpSuccessPackageActivityInjector, VisionCameraActivityInjector {

    /**
     * One module instance for this component, passed to each social-login provider below.
     */
    private val snsModule = SnsModule()
    /**
     * Like the other lazy properties here, this is created on first read and is then the same
     * instance for as long as this component lives, so every screen injected through it shares
     * one.
     */
    val navigator: Navigator by lazy { BrowserNavigator(activity) }
    val dialog: WadizDialogInterface by lazy { WadizDialog_Factory.newInstance(activity) }
    /**
     * Needs the app's context and server mode besides the activity; the three helpers below take
     * only the module and the activity.
     */
    val kakao: KakaoInterface by lazy { KakaoInterfaceFactory.provideKakaoInterface(snsModule, app.context, activity, app.serverMode) }
    val googleLogin by lazy { LoginHelperFactory.provideLoginHelper(snsModule, activity) }
    val facebookLogin by lazy { ShareHelperFactory.provideShareHelper(snsModule, activity) }
    val naverLogin by lazy { AuthHelperFactory.provideAuthHelper(snsModule, activity) }
    /**
     * Reading this builds each of the four helpers it takes, if they are not built yet.
     */
    val socialLogin by lazy { SnsSessionFactory.provideSnsSession(snsModule, activity, googleLogin, kakao, facebookLogin, naverLogin) }

    /** The activity's reusable web view, built when first read (WebViewFactory). */
    val reuseWebViewHolder: Lazy<ReuseWebViewHolder> =
        WebViewFactory.getWebViewHolder(WebViewFactory.getActivityWebView(activity), javax.inject.Provider { app.serverMode })

    /** Fills what app.ui.base.BaseActivity and the Rx/web activity bases below it declare. */
    private fun injectBases(target: app.ui.base.BaseActivity) {
        // Each base field gets a dagger.Lazy whose get() reads its source at that moment. tracer
        // and serverMode come from the app component, and open and dialog from the activity-scoped
        // lazies, so nothing is built until the activity first calls get().
        target.tracer = dagger.Lazy { app.tracer }
        target.open = dagger.Lazy { navigator }
        target.dialog = dagger.Lazy { dialog }
        target.serverMode = dagger.Lazy { app.serverMode }
        // Rx activities also get the data source, data manager, contact-sync use case and both
        // push tasks; other targets leave these fields unset here.
        if (target is BaseWadizRxActivity) {
            FragmentMembersInjector.setAppDataSource(target, app.wadizAppDataSource)
            FragmentMembersInjector.setDataManager(target, app.dataManager)
            // This wrapper builds a new ChoiceContactSyncUseCaseImpl on each get(), unlike the
            // push tasks below, which come from a Kotlin lazy.
            FragmentMembersInjector.setSyncUseCase(target, dagger.Lazy {
                ChoiceContactSyncUseCaseImpl(app.context, app.wadizAppDataSource, app.contactDao, app.tracer)
            })
            // One task each for the activity (a Lazy gives the same instance every time): its result
            // launcher is registered under that instance in onCreate and looked up by it in runTask.
            val devicePush = lazy { DevicePushTask_Factory.newInstance(activity, app.system) }
            val appPush = lazy { WadizAppPushTask_Factory.newInstance(activity, app.system, app.eventAlarmRepository) }
            FragmentMembersInjector.setPushDeviceTask(target, dagger.Lazy { devicePush.value })
            FragmentMembersInjector.setPushWadizAppTask(target, dagger.Lazy { appPush.value })
        }
        // An independent check, not an else branch, so a target matching both checks gets both
        // sets of fields.
        if (target is BaseWadizWebRxActivity) BaseMembersInjector.injectCookieHelper(target, app.cookieStore)
    }

    /**
     * Fills the base fields first, then the intro screen's own. The checker, deeplink resolver and
     * store launcher are new objects on each call, while kakao is the activity-scoped instance.
     */
    override fun inject(activity: IntroActivity) {
        injectBases(activity)
        IntroActivityFieldInjector.injectSystem(activity, app.system)
        IntroActivityFieldInjector.injectGoogleApi(activity, GooglePlayServicesChecker())
        IntroActivityFieldInjector.injectDeepLink(activity, DeeplinkUrlResolver(app.serverMode))
        IntroActivityFieldInjector.injectPlayStore(activity, PlayStoreLauncher(activity))
        IntroActivityFieldInjector.injectFirebaseHelper(activity, app.firebaseManager)
        IntroActivityFieldInjector.injectKakao(activity, kakao)
    }

    /**
     * The main screen needs only the base fields.
     */
    override fun inject(activity: MainActivity) = injectBases(activity)

    /** The bases of the activities below, where they extend app.ui.base.BaseActivity. */
    private fun injectAny(target: Any) {
        // A target that is not an app.ui.base.BaseActivity gets no base fields, only what its own
        // inject method sets after this call.
        if (target is app.ui.base.BaseActivity) injectBases(target)
    }

    override fun injectCommonActivity(target: CommonActivity) {
        injectAny(target)
        // A new launcher on each injection, bound to this component's activity.
        target.playStore = PlayStoreLauncher(activity)
    }

    override fun injectContentsActivity(target: ContentsActivity) {
        injectAny(target)
        // A new dispatcher each time, so this screen shares no event stream with other screens
        // injected here.
        target.liveEvent = UiEventDispatcher()
        target.hepldesk = app.helpdesk
        target.resource = app.resources
        target.recentUseCase = app.recentProducts
    }

    override fun inject(target: ImagePickerActivity) {
        injectAny(target)
        // Both values are computed here, at injection time, from this component's activity.
        target.images = GalleryUtils.getImageUris(activity)
        target.itemDecoration = GalleryUtils.getGridSpacing(activity)
    }

    override fun injectActivity(target: PdfViewerActivity) {
        injectAny(target)
        target.userAgent = app.userAgent
    }

    override fun injectActivity(target: MyActivitiesActivity) = injectAny(target)

    override fun injectActivity(target: SearchActivity) {
        injectAny(target)
        // Hands over the holder rather than its value, so the screen decides when the web view is
        // built.
        target.reuseWebViewComp = reuseWebViewHolder
        // A new tracker over the app component's tracerImpl on each injection.
        target.searchLog = SearchTracker(app.tracerImpl)
    }

    override fun injectStartupManageIrReqActivity(target: StartupManageIrReqActivity) = injectAny(target)

    override fun injectModifyStartUpActivity(target: ModifyStartUpActivity) = injectAny(target)

    override fun injectStartUpSuccessPackageActivity(target: StartUpSuccessPackageActivity) = injectAny(target)

    override fun injectVisionCameraActivity(activity: VisionCameraActivity) {
        injectAny(activity)
        activity.dataManager = app.dataManager
    }

    /**
     * Generic entry point for Rx activities. After the base fields, the extra fields depend on the
     * runtime type; a type not checked below gets only the base fields.
     */
    override fun inject(baseWadizRxActivity: BaseWadizRxActivity) {
        injectBases(baseWadizRxActivity)
        if (baseWadizRxActivity is StoreWidgetSettingActivity) {
            baseWadizRxActivity.storeWidgetListAdapter = StoreProjectPlaceholder.createPlaceholder()
        }
        if (baseWadizRxActivity is RequestAdminActivity) baseWadizRxActivity.fileChooser = FileChooser(activity)
        if (baseWadizRxActivity is MyWadizActivity) {
            baseWadizRxActivity.resource = app.resources
            baseWadizRxActivity.helpdesk = app.helpdesk
            // A new dispatcher on each injection, as for the contents screen.
            baseWadizRxActivity.liveEvent = UiEventDispatcher()
        }
    }

    override fun injectMakerQRActivity(activity: MakerQRActivity) = injectBases(activity)

    override fun inject(activity: LabActivity) = injectBases(activity)

    override fun inject(activity: FacebookShareActivity) {
        injectBases(activity)
        // The same facebookLogin instance that socialLogin is built from, when both are read.
        FacebookShareFieldInjector.injectFacebook(activity, facebookLogin)
    }

    override fun inject(activity: LogInActivity) {
        injectBases(activity)
        activity.helpdesk = app.helpdesk
        activity.resource = app.resources
        // Built on each injection from the app component's personal repository and data manager.
        activity.personalItemLoginUseCase = BeforeLoginDataCleaner(app.personalRepository, app.dataManager)
    }

    override fun injectSessionNotFoundActivity(unsafeCastedActivity: SessionNotFoundActivity) {
        injectBases(unsafeCastedActivity)
        // The loader reads socialLogin only on get(), so the four login helpers are built when the
        // screen first uses it.
        SessionNotFoundLoaderInjector.injectLoader(unsafeCastedActivity, dagger.Lazy { socialLogin })
    }

    /**
     * Each call gives a new builder carrying both components, the activity and the given host; the
     * overrides below pass the activity itself as host.
     */
    fun viewModelComponentBuilder(host: Any): ViewModelComponentBuilder = ViewModelC.Builder(app, retained, activity, host)

    /**
     * The same key map that the factory below is built from.
     */
    override fun getViewModelKeys(): Map<Class<*>, Boolean> = ViewModelC.keys

    override fun getViewModelComponentBuilder(): ViewModelComponentBuilder = viewModelComponentBuilder(activity)

    /**
     * Builds a new factory on every call, pairing the view-model keys with a builder hosted by the
     * activity.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ViewModelC.keys, viewModelComponentBuilder(activity))

    /**
     * Each call returns a fresh builder. fragment() must come before build(), or checkNotNull
     * throws IllegalStateException; the built FragmentC gets this component as its parent.
     */
    override fun fragmentComponentBuilder(): FragmentComponentBuilder = object : FragmentComponentBuilder {
        private var fragment: Fragment? = null
        // apply returns this builder, so fragment(...).build() can be chained.
        override fun fragment(fragment: Fragment) = apply { this.fragment = fragment }
        override fun build() = FragmentC(app, this@ActivityC, checkNotNull(fragment))
    }
}
