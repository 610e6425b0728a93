/*
 * Keeps the home screen's pager state and one-shot events. The pager index, the fake-drag flag and
 * the dot visibility live in the SavedStateHandle, so they survive process recreation, while the
 * fake-drag visibility flow and the page title do not. Back-press and move-home requests go out as
 * distinct strings on one SingleLiveEvent, and the view tells them apart by value. Remote config
 * decides whether the home swipe feature is on and which touch slope it uses. UiEvents calls are
 * delegated to the injected liveEventInterface.
 */
package com.lornera.wadiz.view.main.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.distinctUntilChanged
import com.lornera.wadiz.analytics.GaTag
import com.lornera.wadiz.analytics.GaTagInterface
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.event.wadi.WadiTagEvent
import com.lornera.wadiz.data.repository.RemoteConfigRepository
import com.lornera.wadiz.view.base.BaseRxViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import app.ui.base.SingleLiveEvent
import app.ui.base.UiEvents

class MainHomeViewModel(
    private val remoteConfigRepository: RemoteConfigRepository,
    private val stateHandle: SavedStateHandle,
    private val liveEventInterface: UiEvents
) : BaseRxViewModel(), UiEvents by liveEventInterface {
    companion object {
        private const val KEY_VIEW_PAGER_INDEX = "KEY_VIEW_PAGER_INDEX"
        private const val KEY_IS_FAKE_DRAG = "FAKE_DRAG"

        private const val EVENT_BACK_PRESSED_MOVE_TO_HOME = "EVENT_BACK_PRESSED_MOVE_TO_HOME"
        private const val EVENT_CLICK_MOVE_TO_HOME = "EVENT_CLICK_MOVE_TO_HOME"
    }

    /**
     * distinctUntilChanged stops observers from firing again when the same index is saved twice.
     * The value stays null until an index has been set.
     */
    val viewPagerIndex = stateHandle.getLiveData<Int>(KEY_VIEW_PAGER_INDEX).distinctUntilChanged()
    val backPressedEvent = SingleLiveEvent<String>()

    val pageTitle = MutableLiveData<String>()

    /** Whether the home page of the pager is the one shown (the home screen reports it on resume). */
    val homeVisible = MutableLiveData<Boolean>()

    fun updateHomeVisible(isVisible: Boolean) {
        homeVisible.value = isVisible
    }
    /**
     * Stored under "dotKey" with a default of true, so once hidden the dot stays hidden after
     * recreation.
     */
    private val dotVisible = stateHandle.getLiveData("dotKey", true)

    //홈 다트 노출 상태
    val dotVisibleState = dotVisible


    /**
     * Not saved in the state handle, so it starts again at true after recreation. The getter hands
     * out the mutable flow itself.
     */
    private val fakeDragVisible = MutableStateFlow(true)

    fun isFakeDrag(): Boolean {
        // Returns false when no flag has been saved yet.
        return stateHandle[KEY_IS_FAKE_DRAG] ?: false
    }

    fun getFakeDragVisible() = fakeDragVisible

    fun setFakeDrag(isFakeDrag: Boolean) {
        stateHandle[KEY_IS_FAKE_DRAG] = isFakeDrag
    }

    fun setViewPagerIndex(index: Int) {
        stateHandle[KEY_VIEW_PAGER_INDEX] = index
    }

    fun setFakeDragVisible(isVisible: Boolean) {
        fakeDragVisible.value = isVisible
    }

    /**
     * A null index, before any index is set, compares unequal to 0, so this returns false.
     */
    fun isViewPagerAtFirst() = viewPagerIndex.value == 0

    fun hideDot() {
        // postValue lets this be called off the main thread. The change is applied later on the
        // main thread.
        dotVisible.postValue(false)
    }

    fun onBackPressedMoveToHome() {
        backPressedEvent.postValue(EVENT_BACK_PRESSED_MOVE_TO_HOME)
    }

    fun moveToHome(isClickCloseBtn: Boolean = false) {
        // Shares backPressedEvent with onBackPressedMoveToHome, and observers branch on the string
        // value.
        backPressedEvent.postValue(EVENT_CLICK_MOVE_TO_HOME)
        if (isClickCloseBtn) {
            val gaTagInterface: GaTagInterface = GaTag()
                .dt("홈_우측히든_통합기획전")
                .dl("/web/event/top")
                .ec("통합기획전")
                .ea("X클릭")
                .el("홈")

            // The Wadi event is built from the same tag, so both trackers receive matching fields.
            val traceModel = TraceModel(
                gaTag = gaTagInterface,
                wadiModel = WadiTagEvent.clickCommon(gaTagInterface)
            )
            postTrace(traceModel)
        }
    }


    val swipeTouchSlope: Int?
        get() = remoteConfigRepository.homeSwipeVideo()?.touchSlope?.takeIf { it > 1 }

    /**
     * 홈 '통합기획전보기' 기능 사용 여부
     */
    fun isHomeSwipeOn(): Boolean {
        // Missing config counts as off.
        return remoteConfigRepository.homeSwipe()?.isSwipeOn ?: false
    }
}
