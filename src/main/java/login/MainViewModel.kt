/*
 * Holds the state and events for the login and join flow. It turns login returns and web links
 * into navigationEvents entries and forwards other navigation to a LoginNavigator. Toolbar, FAB
 * and tab state reach the screens through LiveData and Rx subjects. Header, link and analytics
 * contracts are delegated to constructor objects, while the members it overrides are backed by its
 * own fields. snsHelper must be assigned before any social login call.
 */
package login

import io.reactivex.rxjava3.subjects.PublishSubject
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.databinding.ObservableFloat
import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.browser.LinkContract
import app.codes.Screen
import app.ext.setInitialValue
import app.fab.FabInterface
import app.helpdesk.Helpdesk
import app.personal.BeforeLoginDataCleaner
import app.platform.ResourceProvider
import app.ui.base.SingleLiveEvent
import app.ui.header.HeaderViewModelContract
import com.lornera.wadiz.analytics.AnalyticsContentsInterface
import com.lornera.wadiz.analytics.TracerInterface
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.network.dto.login.RequestSocialKeyParameter
import com.lornera.wadiz.view.base.BaseRxViewModel
import com.lornera.wadiz.view.main.MainViewItem
import social.login.SocialLogin
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker

class MainViewModel(
    private val loginInterface: LoginNavigator,
    private val dataManager: DataManager,
    private val toolbarInterface: HeaderViewModelContract,
    private val openContentsImpl: LinkContract,
    private val analyticsContentsInterface: AnalyticsContentsInterface,
    private val helpdeskInterface: Helpdesk,
    private val resource: ResourceProvider,
    private var tracer: TracerInterface,
    val personalItemLoginUseCase: BeforeLoginDataCleaner
) : BaseRxViewModel(), HeaderViewModelContract by toolbarInterface, LinkContract by openContentsImpl,
    AnalyticsContentsInterface by analyticsContentsInterface,
    FabInterface {

    /**
     * handleLoginReturn sets this to the returnURL query value, or to null when the url has none.
     */
    var returnUrl: String? = null
    var pendingUrl: String? = null
    /**
     * Reading this before assignment, as handleKakaoResult or loginWithGoogle do, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var snsHelper: SocialLogin
    var analyticsTracker: Tracker? = null

    fun handleLoginReturn(url: String? = null) {
        // Example: a url whose query holds returnURL=/home gives callbackUrl "/home". A null url
        // or a missing parameter gives null, and then no bundle is built.
        val callbackUrl = url?.let { Uri.parse(it).getQueryParameter("returnURL") }
        val bundle = callbackUrl?.let { bundleOf("WADIZ_RETURN_URL" to callbackUrl) }
        // postValue may be called from any thread. Observers receive the Triple later on the main
        // thread; it carries a flag, the target screen and optional arguments.
        navigationEvents.postValue(Triple(true, Screen.LOG_IN, bundle))
        returnUrl = callbackUrl
    }

    /**
     * 웹페이지 이동시 POST를 사용해야 하는 경우[postParameter]를 추가 하여 전달 한다.
     * POST 사용하지 않는 경우 모두 GET 이며 [postParameter] null 로 처리 한다.
     */
    fun openWebWithPost(url: String? = null, postParameter: RequestSocialKeyParameter? = null) {
        var bundle: Bundle? = null
        url?.let {
            bundle = Bundle().apply {
                // Turns the fragment marker into a query, so ...join#pcode=7 becomes
                // ...join?pcode=7. A null postParameter is stored as is.
                putString("WADIZ_OPEN_URL", url.replace("#pcode", "?pcode"))
                putParcelable("POST_PARAMETER", postParameter)
            }
        }
        // Unlike handleLoginReturn, this uses setValue, so it must run on the main thread. With a
        // null url the event carries a null bundle.
        navigationEvents.value = Triple(true, Screen.JOIN_WEB, bundle)
    }

    fun openWebPage(url: String?) = openWebWithPost(url)

    fun openJoinPage() = openWebWithPost()

    /**
     * openLoginPage calls the navigator's openSignIn, while openSignUp calls its openLoginPage.
     */
    fun openLoginPage() = loginInterface.openSignIn()

    fun openSignUp() = loginInterface.openLoginPage()

    fun openSettings() = loginInterface.openSettings()

    fun selectSettingsTab(){
        // The index is written before navigating, so tabPosition already holds 5 when openHome
        // runs. setValue requires the main thread.
        tabPosition.value = 5
        loginInterface.openHome()
    }

    /** The join page went to the site's main page: the app shows its own home instead. */
    fun showMainPage() = loginInterface.openHome()

    fun selectHomeTab(){
        // Index 1 is written the same way before openHome.
        tabPosition.value = 1
        loginInterface.openHome()
    }

    /** Confirming the unverified-email notice after login ends the log-in with result 5, for which its opener opens the e-mail check; cancelling goes home. */
    fun onDialogConfirm() = selectSettingsTab()

    /** Whether the shared screen's entry animation has finished; the login screen resets it. */
    private val animateCompleteState = MutableLiveData(false)

    fun onAnimateComplete(isComplete: Boolean) {
        animateCompleteState.value = isComplete
    }

    /** Whether the last page load failed; the login screen sets it as it starts. */
    private val loadErrorState = MutableLiveData(false)

    fun setIsLoadError(isLoadError: Boolean) {
        loadErrorState.value = isLoadError
    }

    fun handleKakaoResult(requestCode: Int, resultCode: Int, data: Intent?) = snsHelper.handleActivityResult("TYPE_KAKAO", requestCode, resultCode, data)

    /**
     * Logs out the TYPE_GOOGLE session through snsHelper, then disconnects inside the logout
     * callback.
     */
    fun loginWithGoogle() = snsHelper.logout("TYPE_GOOGLE") { snsHelper.disconnect() }

    fun openUrlInApp(url: String) = loginInterface.openUrlInApp(url)

    fun openUrlExternal(url: String) = loginInterface.openUrlExternal(url)

    fun updateAnalyticsScreen(fragmentType: Screen) {
        // Does nothing while analyticsTracker is null. The screen name is the simple class name of
        // the Screen's clazz.
        analyticsTracker?.apply {
            setScreenName(fragmentType.clazz.simpleName)

            set("&uid", if (dataManager.loadIsLogIn()) dataManager.loadUserId() else dataManager.getUUID())
            send(HitBuilders.ScreenViewBuilder().build())
        }
    }

    fun tutorialComplete(){
        tracer.tutorialComplete()
    }

    private val loadingState = MutableLiveData(false)
    override val hiddenState: LiveData<Boolean>
        get() = loadingState

    private val selectedTab = ObservableInt(0)
    /**
     * Created with value 0 on the first read of tabPosition; every later read returns the same
     * instance.
     */
    private val tabPositionHolder = lazy {
        MutableLiveData<Int>().apply { value = 0 }
    }

    val tabPosition: MutableLiveData<Int>
        get() = tabPositionHolder.value
    override val topVisibility: ObservableInt
        get() = selectedTab
    private val toolbarHiddenEvent = SingleLiveEvent<Boolean>()
    override val topVisible: SingleLiveEvent<Boolean>
        get() = toolbarHiddenEvent

    fun setTopHidden(isHidden: Boolean) {
        topVisible.postValue(isHidden)
    }

    private val toolbarBackEvent = SingleLiveEvent<Boolean>()

    /** Back Event */
    private val backEvent = SingleLiveEvent<Unit>()
    private val finishEvent = SingleLiveEvent<Unit>()

    val callbackEvents = MutableLiveData<Callback>()

    val navigationEvents = MutableLiveData<Triple<Boolean, Screen, Bundle?>>()

    val fabVisible = MutableLiveData(false)

    private val mainFragmentEvents: PublishSubject<MainViewItem?> = PublishSubject.create()
    override fun observeLnbType(): PublishSubject<MainViewItem?> = mainFragmentEvents

    private val fragmentSignals: PublishSubject<MainViewItem?> = PublishSubject.create()
    override fun observeFabType(): PublishSubject<MainViewItem?> = fragmentSignals

    private val isLoggedInState = MutableLiveData<Boolean>().setInitialValue(false)
    val isLoggedInLiveData: LiveData<Boolean> = isLoggedInState

    /**
     * Starts at 10 dp converted to pixels by resource and is exposed through alpha.
     */
    private val cornerRadius = ObservableFloat(resource.dpToPx(10).toFloat())

    override val alpha: ObservableFloat
        get() = cornerRadius

    override fun setTitle(title: String) {
        toolbarInterface.setTitle(title)
    }

    override fun onClickBack() {
        // A back click fires inquireClicks, backed by backEvent. A close click fires topEvents,
        // backed by finishEvent.
        inquireClicks.value = Unit
    }

    override val inquireVisible: SingleLiveEvent<Boolean> = SingleLiveEvent()

    fun setInquireHidden(isHidden: Boolean) {
        // postValue lets any thread change inquireVisible, as setTopHidden does for topVisible.
        inquireVisible.postValue(isHidden)
    }

    override val inquireClicks: SingleLiveEvent<Unit>
        get() = backEvent

    override fun onClickClose() {
        topEvents.value = Unit
    }

    override val topEvents: SingleLiveEvent<Unit>
        get() = finishEvent

    init {
        // Kotlin runs this block in declaration order together with the property initializers, so
        // it follows only those declared above it.
        initFab(disposables, helpdeskInterface)
    }

    override val topClicks: SingleLiveEvent<Unit> = SingleLiveEvent()

    /** The login screen's floating buttons hide and show with hiddenState. */
    override fun setHidden(isHidden: Boolean) {
        // postValue allows calls from any thread. If several values are posted quickly, observers
        // of hiddenState may see only the last one.
        loadingState.postValue(isHidden)
    }

    override fun setHiddenAnimated(isHidden: Boolean) {
        // No animation happens here, so the animated and plain variants behave alike.
        setHidden(isHidden)
    }

    override fun showFab() {
        // showFab posts false and hideFab posts true, because hiddenState means hidden.
        setHidden(false)
    }

    override fun hideFab() {
        setHidden(true)
    }

    /** Shows the buttons again, as the screen starts. */
    override fun reset() {
        setHidden(false)
    }

    /** The login screen has no tab feature to reload. */
    override fun release() {
    }
}
