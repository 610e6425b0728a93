package com.lornera.wadiz.view.intro

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.codes.Screen
import app.intro.compose.Status
import app.platform.DeviceEnvironment
import app.ui.base.UiEventDispatcher
import app.ui.base.UiEvents
import com.lornera.wadiz.analytics.FirebaseModel
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.model.BannerType
import com.lornera.wadiz.network.dto.intro.Intro
import com.lornera.wadiz.network.dto.vo.EventInfo
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import timber.log.Timber

/**
 * State of the intro screen: the splash image, the intro event banner and the route taken when
 * the splash ends. IntroActivity acts on the events: 65281 deferred deep link (url or ""),
 * 65282 next step (permission check), 65283 request permissions, 65286 open main (null or a
 * Screen to url pair), 3 close, 8198 error dialog that closes, "EVENT_SHOW_ONBOARDING_IMAGE",
 * "EVENT_START_KAKAO_USER_WORKER".
 */
class IntroViewModel(
    private val system: DeviceEnvironment,
    private val dataManager: DataManager,
    private val getIntroImage: GetIntroImageUseCase,
) : ViewModel(), UiEvents by UiEventDispatcher() {

    private val status = MutableStateFlow<Status>(Status.Finished)
    val uiState: StateFlow<Status> = status

    private val splash = MutableStateFlow<Intro?>(null)
    val introSplash: StateFlow<Intro?> = splash

    private val eventInfo = MutableLiveData<EventInfo>()
    private val splashLoaded = CompletableDeferred<Unit>()

    /** Set by checkRooting on an emulator: the start goes no further than its dialog. */
    private var blocked = false

    fun getEventInfoFlow(): LiveData<EventInfo> = eventInfo

    fun setUiState(state: Status) {
        status.value = state
    }

    fun isAppLaunched(): Boolean = dataManager.isAppLaunched

    fun checkRooting() {
        if (system.isEmulator()) {
            blocked = true
            val close: () -> Unit = { setEmptyIntEvent(3) }
            trackCode(8198, close)
        }
    }

    /** Loads the splash image and the intro event; a failed call leaves them empty. */
    fun onStart() {
        viewModelScope.launch {
            splash.value = runCatching { getIntroImage.getIntroData() }.onFailure { Timber.e(it) }.getOrNull()
            splashLoaded.complete(Unit)
        }
        viewModelScope.launch {
            runCatching { dataManager.eventBannerInfo(BannerType.W).await() }
                .onFailure { Timber.e(it) }
                .getOrNull()?.eventInfo?.takeIf { it.isValidIntroEvent() }
                ?.let { eventInfo.value = it }
        }
    }

    /** Waits for the splash and its display time, then asks the activity for the next step. */
    fun onSplashFinished() {
        viewModelScope.launch {
            splashLoaded.await()
            delay(splash.value?.introTime ?: 0L)
            // Posted, not set: with no splash time this runs inside onCreate, and the step would then arrive while
            // the activity's observers are still being started, so initialize's first named event (the Kakao
            // worker's) would be overwritten by the second before its observer is active.
            if (!blocked) postEmptyIntEvent(65282)
        }
    }

    /** Runs once the permissions are settled: onboarding on the first start, else the main screen. */
    fun initialize() {
        if (blocked) return
        dataManager.isAppLaunched = true
        if (dataManager.isLogin.get()) setEmptyStringEvent("EVENT_START_KAKAO_USER_WORKER")
        if (dataManager.loadIsFirstTime()) {
            dataManager.saveIsFirstTime(false)
            setEmptyStringEvent("EVENT_SHOW_ONBOARDING_IMAGE")
        } else {
            setIntEvent(65281, dataManager.deferredDeeplink.get().orEmpty())
        }
    }

    fun tutorialBegin() {
        setTrace(TraceModel(firebaseModel = FirebaseModel("tutorial_begin")))
    }

    fun goHomeDefault() = goHome(true)

    fun goHome(close: Boolean) = openMain(null, close)

    fun goLogin() = openMain(Screen.LOG_IN to null, true)

    fun handleWebUrl(url: String?) {
        if (!url.isNullOrEmpty()) openMain(Screen.WEB to url, true)
    }

    private fun openMain(target: Pair<Screen, String?>?, close: Boolean) {
        dataManager.isAppLaunched = true
        if (target == null) setEmptyIntEvent(65286) else setIntEvent(65286, target)
        if (close) setEmptyIntEvent(3)
    }
}
