package com.lornera.wadiz.view.common

import timber.log.Timber

import Hd.b_2
import Hd.d_2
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
import w5.g_2
import w5.j_2
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.data.repository.RemoteConfigRepository
import com.lornera.wadiz.designsystem.data.dialog.DialogDataModel
import com.lornera.wadiz.dialog.DialogModel
import com.lornera.wadiz.model.CustomToastModel
import com.lornera.wadiz.view.base.BaseRxViewModel
import com.lornera.wadiz.view.main.MainViewItem

/**
 * Forwards most UiEvents calls to liveEvent; the top-button and inquire streams are kept locally
 * instead.
 */
class CommonViewModel(val dataManager: DataManager, private val remoteConfigRepository: RemoteConfigRepository, val helpdeskInterface: Helpdesk, private val resource: ResourceProvider, private val tracker: j_2, private val liveEvent: UiEvents, private val stateHandle: SavedStateHandle) : BaseRxViewModel(), FabInterface, UiEvents {

    lateinit var commonInterface: CommonNavigator

    private val hidden: LiveData<Boolean> = MutableLiveData(false)

    val isBusy = ObservableBoolean(false)

    val mobileInput = MutableLiveData("")

    /**
     * Read from dataManager only on first access; later changes in storage are not picked up.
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

    private val fabType: d_2<MainViewItem> = b_2.o0()

    private val lnbType: d_2<MainViewItem> = b_2.o0()

    private val _homeFilterInitialized: MutableLiveData<Boolean> = MutableLiveData<Boolean>().setInitialValue(false)
    private val homeFilterInitialized: LiveData<Boolean> = _homeFilterInitialized

    /**
     * Starts at the pixel value of 10dp from the resource provider.
     */
    override val alpha = ObservableFloat(resource.dpToPx(10))

    private val topVisibility = ObservableInt(0)

    private val topClicks = SingleLiveEvent<Unit>()

    private val topEvents = SingleLiveEvent<Unit>()

    private val topFab = SingleLiveEvent<Boolean>()

    private val inquireVisible = SingleLiveEvent<Boolean>()

    private val inquireClicks = SingleLiveEvent<Boolean>()

    /**
     * Restores the screen choice saved by saveFragmentType under the same "fragment_type" key.
     */
    init {
        initExtra(disposables, helpdeskInterface)

        stateHandle.get<Pair<Boolean, Screen>>("fragment_type")?.let {
            fragmentType.value = it
        }
    }

    override fun trackEvent(event: String, data: Any?) {
        liveEvent.trackEvent(event, data)
    }

    override fun getLnbObservable(): d_2<MainViewItem> = lnbType

    override fun getFabObservable(): d_2<MainViewItem> = fabType

    /**
     * A failed result or an error closes the screen; errors are logged first. On success the
     * callback gets the invest flag when isInvest is true, otherwise the startup flag.
     */
    fun checkTerms(isInvest: Boolean, callback: (Boolean) -> Unit) {
        Fd.a_2.a(
            disposables,
            dataManager.getTermsAccepter().h {
                if (!it.isSuccess) closeScreen()
            }.p {
                if (isInvest) it.isUseInvest else it.isUseStartup
            }.q(ld.a_2.a()).u({ callback(it) }, {
                Timber.e(it)
                closeScreen()
            })
        )
    }


    override fun getEventStrings(): LiveData<Event<Pair<String, Any>>> = liveEvent.getEventStrings()

    override fun setEvent(model: TraceModel) {
        liveEvent.setEvent(model)
    }

    override fun showAlertDialog(message: String, title: String?) {
        liveEvent.showAlertDialog(message, title)
    }

    override fun showNetworkErrorDialog(finish: Boolean, message: String?, positiveCallback: (() -> Unit)?) {
        liveEvent.showNetworkErrorDialog(finish, message, positiveCallback)
    }

    override fun showDialogResource(model: DialogDataModel?) {
        liveEvent.showDialogResource(model)
    }

    override fun showDialog(model: DialogModel) {
        liveEvent.showDialog(model)
    }

    override fun postEvent(key: Int) {
        liveEvent.postEvent(key)
    }

    override fun showToast(message: String, gravityTop: Boolean) {
        liveEvent.showToast(message, gravityTop)
    }

    fun finishScreen() {
        commonInterface.finish()
    }

    override fun openLink(url: String, title: String) {
        liveEvent.openLink(url, title)
    }

    override fun setData(key: Int) {
        liveEvent.setData(key)
    }

    override fun showSnackbar(message: String) {
        liveEvent.showSnackbar(message)
    }

    override fun initData(key: String) {
        liveEvent.initData(key)
    }

    override fun setVisible(isHidden: Boolean) {
        // postValue lets this be called off the main thread; rapid posts may merge into the last
        // value.
        inquireVisible.postValue(isHidden)
    }

    override fun hideDialog() {
        liveEvent.hideDialog()
    }

    fun openSignUpScreen() {
        commonInterface.openSignUp()
    }

    override fun openWebUrl(url: String) {
        liveEvent.openWebUrl(url)
    }

    override fun getTopClicks(): SingleLiveEvent<Unit> = topClicks

    override fun closeScreen() {
        liveEvent.closeScreen()
    }

    override fun getInquireVisible(): SingleLiveEvent<Boolean> = inquireVisible

    override fun showFab() {
        topEvents.clear()
    }

    override fun initData(resId: Int) {
        liveEvent.initData(resId)
    }

    override fun setEvent(models: List<TraceModel?>?) {
        liveEvent.setEvent(models)
    }

    fun openTermsScreen() {
        commonInterface.openTerms()
    }

    /**
     * Null urls fall through to the UiEvents default, not to liveEvent.
     */
    override fun openLink(url: String?) {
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
                // openLink(String?).
                super<UiEvents>.openLink(url)
            }
        }
    }

    override fun showAlertDialog(resId: Int) {
        liveEvent.showAlertDialog(resId)
    }

    override fun getTopEvents(): SingleLiveEvent<Unit> = topEvents

    override fun getLoading(): LiveData<Boolean> = hidden

    override fun getTopVisibility(): ObservableInt = topVisibility

    override fun setMessage(message: String) {
        liveEvent.setMessage(message)
    }

    override fun updateTraceArray(models: Array<TraceModel>) {
        liveEvent.updateTraceArray(models)
    }

    /**
     * Stores null when no fragment type has been set, so init then restores nothing.
     */
    fun saveFragmentType() {
        stateHandle["fragment_type"] = fragmentType.value
    }

    override fun setEventWithPair(key: Int, value: Any) {
        liveEvent.setEventWithPair(key, value)
    }

    override fun showToast(resId: Int, gravityTop: Boolean) {
        liveEvent.showToast(resId, gravityTop)
    }

    override fun updateTrace(model: TraceModel?) {
        liveEvent.updateTrace(model)
    }

    override fun getEventInts(): LiveData<Event<Pair<Int, Any>>> = liveEvent.getEventInts()

    override fun getTopVisible(): SingleLiveEvent<Boolean> = topFab

    override fun release() {
        getTopClicks().clear()
    }

    override fun trackCode(event: Int, data: Any?) {
        liveEvent.trackCode(event, data)
    }

    fun openFeedScreen() {
        commonInterface.openFeed()
    }

    override fun setColor(isHidden: Boolean) {
        topFab.postValue(isHidden)
    }

    override fun showToast(customToastModel: CustomToastModel) {
        liveEvent.showToast(customToastModel)
    }

    /**
     * Marks the number valid and stores it. The callback runs only while next is true, and next is
     * reset so it fires once.
     */
    fun submitMobile(mobile: String, callback: () -> Unit) {
        validMobile.value = true
        this.mobile.value = mobile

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
        tracker.l(fragmentType.clazz.simpleName)
        // Logged-in users are reported by user id, everyone else by the device UUID.
        tracker.f("&uid",
            if (dataManager.loadIsLogIn()) dataManager.loadUserId()
            else dataManager.getUUID()
        )
        // Screen name and uid are set above so the hit built here carries them.
        val build = g_2().d()
        tracker.e(build)
    }

    private fun openFeedUrl(url: String) {
        commonInterface.openWebUrl(url)
    }

    override fun openLink(url: String?, bundle: Bundle?) {
        liveEvent.openLink(url, bundle)
    }

    private fun openMainScreen() {
        commonInterface.moveToMainActivity()
    }

    override fun setEvent(key: String) {
        liveEvent.setEvent(key)
    }

}
