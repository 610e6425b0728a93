/*
 * Holds the state that screens hosted in a common container share, and passes most UiEvents calls
 * straight on to the injected liveEvent. The stored user values (nickname, mobile, mobile
 * validity, password login) are loaded lazily from dataManager, and refreshUser reloads them.
 * Screen requests travel through fragmentType, which saveFragmentType writes to the
 * SavedStateHandle and init reads back. Navigation goes through commonInterface, which must be
 * assigned before any navigation method runs. Loading and finish calls reach the view only between
 * bindView and unbindView.
 */
package com.lornera.wadiz.view.common

import timber.log.Timber

import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.disposables.CompositeDisposable
import android.os.Bundle
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableFloat
import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.codes.Screen
import app.ext.setInitialValue
import app.fab.FabInterface
import app.helpdesk.Helpdesk
import app.platform.ResourceProvider
import app.ui.base.Event
import app.ui.base.SingleLiveEvent
import app.ui.base.UiEvents
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.data.repository.RemoteConfigRepository
import com.lornera.wadiz.designsystem.data.dialog.DialogDataModel
import com.lornera.wadiz.dialog.DialogModel
import com.lornera.wadiz.model.CustomToastModel
import com.lornera.wadiz.view.base.BaseRxViewModel
import com.lornera.wadiz.view.main.MainViewItem

class CommonViewModel(val dataManager: DataManager, private val remoteConfigRepository: RemoteConfigRepository, val helpdeskInterface: Helpdesk, private val resource: ResourceProvider, private val tracker: Tracker, private val liveEvent: UiEvents, private val stateHandle: SavedStateHandle) : BaseRxViewModel(), FabInterface, UiEvents {

    /**
     * Must be assigned before finishScreen, the open*Screen methods or a main or feed URL in
     * trackUrl runs, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var commonInterface: CommonNavigator

    /**
     * Exposed read-only through hiddenState.
     */
    private val hidden: LiveData<Boolean> = MutableLiveData(false)

    val isBusy = ObservableBoolean(false)

    val mobileInput = MutableLiveData("")

    /**
     * Filled from dataManager on first access only, so later changes in storage show up only after
     * refreshUser.
     */
    val nickname: MutableLiveData<String> by lazy {
        MutableLiveData<String>().apply {
            value = dataManager.loadNickName()
        }
    }

    val mobile: MutableLiveData<String> by lazy {
        MutableLiveData<String>().apply {
            value = dataManager.loadMobile()
        }
    }

    val validMobile: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>().apply {
            value = dataManager.loadValidMobile()
        }
    }

    private val next = MutableLiveData(false)

    val fragmentType = SingleLiveEvent<Pair<Boolean, Screen>>()

    val isTermsAccepted = MutableLiveData<Boolean>()

    val isLoginByPassword: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>().apply {
            value = dataManager.isLoginByPassword()
        }
    }

    private val termsNoticeVisibility = MutableLiveData(false)

    private val fabType: PublishSubject<MainViewItem?> = PublishSubject.create()

    private val lnbType: PublishSubject<MainViewItem?> = PublishSubject.create()

    private val _homeFilterInitialized: MutableLiveData<Boolean> = MutableLiveData<Boolean>().setInitialValue(false)
    private val homeFilterInitialized: LiveData<Boolean> = _homeFilterInitialized

    /**
     * Starts at the pixel size that the resource provider gives for 10 dp, as a float.
     */
    override val alpha = ObservableFloat(resource.dpToPx(10).toFloat())

    override val topVisibility = ObservableInt(0)

    override val topClicks = SingleLiveEvent<Unit>()

    override val topEvents = SingleLiveEvent<Unit>()

    private val topFab = SingleLiveEvent<Boolean>()

    override val inquireVisible = SingleLiveEvent<Boolean>()

    override val inquireClicks = SingleLiveEvent<Unit>()

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so the fields
     * declared after this block (helpdeskClicks, title, commonView and others) are still unset
     * while it runs.
     */
    init {
        initFab(disposables, helpdeskInterface)

        // Restores the pair that saveFragmentType stored under the same key, so a recreated view
        // model republishes the last screen request.
        stateHandle.get<Pair<Boolean, Screen>>("fragment_type")?.let {
            fragmentType.value = it
        }
    }

    override fun trackEvent(event: String, data: Any?) {
        liveEvent.trackEvent(event, data)
    }

    override fun observeLnbType(): PublishSubject<MainViewItem?> = lnbType

    override fun observeFabType(): PublishSubject<MainViewItem?> = fabType

    /**
     * Invokes the callback on the main thread with the invest or startup flag, but only for a
     * successful answer. An unsuccessful answer closes the screen, and the filter then drops it,
     * so the callback never runs. An error is logged and also closes the screen.
     */
    fun checkTerms(isInvest: Boolean, callback: (Boolean) -> Unit) {
        disposables.add(
            dataManager.getTermsAccepter().doOnSuccess {
                if (!it.isSuccess) closeScreen()
            }.filter { it.isSuccess }.map {
                if (isInvest) it.isUseInvest() else it.isUseStartup()
            }.observeOn(AndroidSchedulers.mainThread()).subscribe({ callback(it) }, {
                Timber.e(it)
                closeScreen()
            })
        )
    }


    override fun getStringEvents(): LiveData<Event<Pair<String, Any?>>> = liveEvent.getStringEvents()

    override fun setTrace(traceModel: TraceModel) {
        liveEvent.setTrace(traceModel)
    }

    override fun showAlert(message: String, title: String?) {
        liveEvent.showAlert(message, title)
    }

    override fun showNetworkError(closeActivityOnDismiss: Boolean, debugInfo: String?, positiveButtonClickListener: (() -> Unit)?) {
        liveEvent.showNetworkError(closeActivityOnDismiss, debugInfo, positiveButtonClickListener)
    }

    override fun showDesignSystemDialog(dialogDataModel: DialogDataModel?) {
        liveEvent.showDesignSystemDialog(dialogDataModel)
    }

    override fun showDialog(model: DialogModel) {
        liveEvent.showDialog(model)
    }

    override fun postEmptyIntEvent(key: Int) {
        liveEvent.postEmptyIntEvent(key)
    }

    override fun showToast(message: String, gravityTop: Boolean) {
        liveEvent.showToast(message, gravityTop)
    }

    fun finishScreen() {
        commonInterface.finish()
    }

    override fun openUrlWithTitle(url: String, title: String) {
        liveEvent.openUrlWithTitle(url, title)
    }

    override fun setEmptyIntEvent(key: Int) {
        liveEvent.setEmptyIntEvent(key)
    }

    override fun showSnackbarMessage(message: String) {
        liveEvent.showSnackbarMessage(message)
    }

    override fun setEmptyStringEvent(key: String) {
        liveEvent.setEmptyStringEvent(key)
    }

    /**
     * Writes to inquireVisible, not topFab. Because postValue is used, it can be called off the
     * main thread, and the value lands later.
     */
    override fun setHiddenAnimated(isHidden: Boolean) {
        inquireVisible.postValue(isHidden)
    }

    override fun dismissDialog() {
        liveEvent.dismissDialog()
    }

    fun openSignUpScreen() {
        commonInterface.openSignUp()
    }

    override fun openUrl(url: String) {
        liveEvent.openUrl(url)
    }

    override fun closeScreen() {
        liveEvent.closeScreen()
    }

    /**
     * Clears topEvents. reset reaches this method, and release clears topClicks instead.
     */
    override fun showFab() {
        topEvents.clear()
    }

    override fun setResourceId(resourceId: Int) {
        liveEvent.setResourceId(resourceId)
    }

    override fun postTraceList(traces: List<TraceModel>?) {
        liveEvent.postTraceList(traces)
    }

    fun openTermsScreen() {
        commonInterface.openTerms()
    }

    /**
     * URLs are checked in order. One containing "/web/main" opens the main activity with no
     * bundle. One containing "/web/feed/main", such as ".../web/feed/main?tab=1", is opened whole
     * by openWebUrl. A null URL, or any other URL, goes to the UiEvents default.
     */
    override fun trackUrl(url: String?) {
        // 메인, 피드 메인 URL은 내비게이터로 직접 처리
        when {
            url?.contains("/web/main") == true -> {
                openMainScreen()
            }
            url?.contains("/web/feed/main") == true -> {
                openFeedUrl(url)
            }
            else -> {
                // Explicit super qualifier is needed because several supertypes may declare
                // trackUrl(String?).
                super<UiEvents>.trackUrl(url)
            }
        }
    }

    fun showAlertDialog(resId: Int) {
        // Resolves the resource id to a string and shows it through showAlert, using the default
        // for the omitted title.
        showAlert(context.getString(resId))
    }

    override val hiddenState: LiveData<Boolean> get() = hidden

    override fun setMessage(message: String) {
        liveEvent.setMessage(message)
    }

    override fun postTraces(traces: Array<TraceModel>) {
        liveEvent.postTraces(traces)
    }

    fun saveFragmentType() {
        // Must run before the state is saved for init to find the request again. If fragmentType
        // is empty, null is stored and init restores nothing.
        stateHandle["fragment_type"] = fragmentType.value
    }

    override fun setIntEvent(key: Int, value: Any) {
        liveEvent.setIntEvent(key, value)
    }

    override fun showToastResource(resourceId: Int, gravityTop: Boolean) {
        liveEvent.showToastResource(resourceId, gravityTop)
    }

    override fun postTrace(traceModel: TraceModel?) {
        liveEvent.postTrace(traceModel)
    }

    override fun getIntEvents(): LiveData<Event<Pair<Int, Any?>>> = liveEvent.getIntEvents()

    override val topVisible: SingleLiveEvent<Boolean> get() = topFab

    override fun release() {
        topClicks.clear()
    }

    override fun trackCode(event: Int, data: Any?) {
        liveEvent.trackCode(event, data)
    }

    fun openFeedScreen() {
        commonInterface.openFeed()
    }

    override fun setHidden(isHidden: Boolean) {
        topFab.postValue(isHidden)
    }

    override fun showCustomToast(model: CustomToastModel) {
        liveEvent.showCustomToast(model)
    }

    fun submitMobile(mobile: String, callback: () -> Unit) {
        // Calls LiveData.setValue, so this method has to run on the main thread.
        validMobile.value = true
        this.mobile.value = mobile
        next.value = true

        // This check is always true right after the line above, so the callback runs synchronously
        // and next is set back to false.
        if (next.value == true) {
            callback.invoke()
            next.value = false
        }
    }

    fun openLoginScreen() {
        commonInterface.openLogin()
    }

    fun trackFragment(fragmentType: Screen) {
        // 화면 이름과 사용자 ID를 설정한 뒤 화면 조회를 전송
        tracker.setScreenName(fragmentType.clazz.simpleName)
        // A logged-in user is tracked by the stored user id, and anyone else by the device UUID
        // from dataManager.
        tracker.set("&uid",
            if (dataManager.loadIsLogIn()) dataManager.loadUserId()
            else dataManager.getUUID()
        )
        // The screen view hit picks up the screen name and uid set just before it, so these three
        // calls must keep their order.
        val build = HitBuilders.ScreenViewBuilder().build()
        tracker.send(build)
    }

    private fun openFeedUrl(url: String) {
        // Passes the full URL, query included, to the navigator.
        commonInterface.openWebUrl(url)
    }

    override fun openUrlWithBundle(url: String?, bundle: Bundle?) {
        liveEvent.openUrlWithBundle(url, bundle)
    }

    private fun openMainScreen() {
        commonInterface.moveToMainActivity()
    }

    override fun postEmptyStringEvent(key: String) {
        liveEvent.postEmptyStringEvent(key)
    }

    /** App bar title of the hosted screen (activity_common binds it). */
    val title = MutableLiveData<String>()

    /** False until the first hosted screen has been put in place. */
    val fragmentLoaded = ObservableBoolean(false)

    /** Set while the hosting activity is resumed; calls made while it is paused are dropped. */
    private var commonView: CommonView? = null

    fun bindView(view: CommonView) {
        // While a view is bound, showLoading, hideLoading, finishActivity and requestFinish reach
        // it. Once unbound, they do nothing.
        commonView = view
    }

    fun unbindView() {
        commonView = null
    }

    fun showLoading() {
        commonView?.showLoading()
    }

    fun hideLoading() {
        commonView?.hideLoading()
    }

    /** Ends the activity with the success result (a registered password). */
    fun finishActivity() {
        commonView?.finishWithSuccess()
    }

    fun requestFinish() {
        commonView?.onFinishRequested()
    }

    /** The nickname request started (ChangeNicknameViewModel's 65281): the loading dialog shows. */
    fun cancelChangeNickname() {
        showLoading()
    }

    /** The nickname request ended, saved or not (65282): the loading dialog goes. */
    fun closeChangeNickname() {
        hideLoading()
    }

    /** Screen requests, as fragmentType carries them. */
    fun navigationEvent(): SingleLiveEvent<Pair<Boolean, Screen>> = fragmentType

    /**
     * Returns the same object as fragmentType and navigationEvent, so a value set through any of
     * them reaches observers of all three.
     */
    val fragmentRequest: SingleLiveEvent<Pair<Boolean, Screen>> get() = fragmentType

    /** The nickname is what the settings screen shows as the user's title. */
    fun userTitle(): LiveData<String> = nickname

    fun loginByPassword(): LiveData<Boolean> = isLoginByPassword

    /**
     * Shares one instance with isLoginByPassword and loginByPassword, so writing here changes what
     * they report. Reading it first triggers the lazy load.
     */
    val passwordRegistered: MutableLiveData<Boolean> get() = isLoginByPassword

    /** Whether the user's mobile number is certified, as the profile's auth check answers. */
    val auth = MutableLiveData<Boolean>()

    val backPressed = SingleLiveEvent<Unit>()

    fun backPress() {
        // Uses setValue, so it must be called on the main thread.
        backPressed.value = Unit
    }

    private val refreshState = SingleLiveEvent<Boolean>()

    fun refreshEvent(): LiveData<Boolean> = refreshState

    /** Asks the hosted screen to reload the user's profile. */
    fun refresh() {
        // Always sends true, so observers cannot tell one refresh request from another by the
        // value.
        refreshState.value = true
    }

    /** Reads the stored user values the hosted screens share again. */
    fun refreshUser() {
        // If a field has not been read yet, reading it here first runs its lazy load and then sets
        // the same stored value again.
        nickname.value = dataManager.loadNickName()
        mobile.value = dataManager.loadMobile()
        validMobile.value = dataManager.loadValidMobile()
        isLoginByPassword.value = dataManager.isLoginByPassword()
    }

    override val helpdeskClicks = SingleLiveEvent<Unit>()

    override fun initFab(disposable: CompositeDisposable, helpdeskInterface: Helpdesk, marginFab: Boolean) {
        // Hands this view model, the shared disposables and the helpdesk to FabHelper, which does
        // the subscription.
        FabInterface.FabHelper.subscribeFab(this, disposable, helpdeskInterface, marginFab)
    }

    override fun hideFab() {
        // Posts true to topFab, which is what observers of topVisible receive.
        setHidden(true)
    }

    override fun reset() {
        showFab()
    }
}
