/*
 * Backs a maker dialog: creating it starts one fetch of the studio menu, whose result and a
 * loading flag are exposed as LiveData, and click handlers record an analytics event before
 * opening any target URL. Event, tracing and studio API calls are delegated to the constructor
 * arguments, so unqualified calls such as tracking or openUrl go to them. Loading starts true and
 * turns false only after a non-null menu arrives.
 */
package com.lornera.wadiz.view.dialog.maker.none

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lornera.wadiz.analytics.ScreenViewData
import com.lornera.wadiz.analytics.TracerInterface
import com.lornera.wadiz.analytics.event.EventActionType
import com.lornera.wadiz.analytics.event.TraceModelClick
import com.lornera.wadiz.analytics.event.TraceModelEvent
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.data.datasource.studio.StudioApiInterface
import com.lornera.wadiz.network.dto.ResponseStudioMenu
import jg.withLoginState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pf.LiveEventComponent
import app.ui.base.UiEvents as LiveEventInterface

class FundingMakerDefaultViewModel(
    private val tracer: TracerInterface,
    private val studio: StudioApiInterface,
    liveEventComp: LiveEventComponent,
    private val dataManager: DataManager
) : ViewModel(),
    LiveEventInterface by liveEventComp,
    TracerInterface by tracer,
    StudioApiInterface by studio {

    private val studioMenuLiveData: MutableLiveData<ResponseStudioMenu> = MutableLiveData()
    private val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData(true)

    init {
        register("data_loaded")

        // 스튜디오 메뉴 조회 후 메인 스레드에서 반영
        viewModelScope.launch {
            // A null menu posts nothing, so observers keep seeing loading as true and no menu
            // value.
            studio.getStudioMenu()?.let {
                withContext(Dispatchers.Main) {
                    studioMenuLiveData.value = it
                    loadingLiveData.value = false
                }
            }
        }
    }

    /**
     * Callers build the type with a string template, so a null name or title yields the suffix
     * "null", e.g. "만들기모달_null".
     */
    private fun trackMakerModalItem(type: String, url: String?) {
        tracking(
            TraceModelEvent.eventMakerModalItem(
                type,
                EventActionType.Click,
                getCurrentScreenViewData() ?: ScreenViewData("", "")
            )
        )

        // Tracking always runs first; a null URL records the event without opening anything.
        url?.let { openUrl(it) }
    }

    // 트래킹 함수
    fun onSuccessStoryMoreClick(url: String?) = trackMakerModalItem(
        type = "만들기모달_성공사례_더보기",
        url = url
    )

    // 트래킹 함수
    fun onModalItemLoginClick(name: String?, url: String?) = trackMakerModalItem(
        type = "만들기모달_$name",
        url = url?.let {
            // The login state is read at click time and passed to withLoginState; a null URL skips
            // this and stays null.
            it.withLoginState(dataManager.isLogin.get())
        }
    )

    fun getMakerNickname(): String =
        if (dataManager.isLogin.get())
            /**
             * Logged-out users get the fixed placeholder instead of a stored nickname.
             */
            dataManager.loadNickName()
        else
            "메이커"

    fun trackModalCloseClick() = sendTracking(
        TraceModelClick.clickMakerModalOpenOrClose(
            false,
            getCurrentScreenViewData() ?: ScreenViewData("", "")
        )
    )

    /**
     * Null until the menu has loaded; a menu with three stories gives 3.
     */
    fun getStoryCount(): Int? = studioMenuLiveData.value?.data?.storyList?.size

    /**
     * Upcast so observers get a read-only LiveData type.
     */
    val studioMenuData get() = studioMenuLiveData as LiveData<ResponseStudioMenu>

    fun getLoadingLiveData() = loadingLiveData

    fun trackModalItemWithTitle(title: String?, webUrl: String?) = trackMakerModalItem(
        type = "만들기모달_$title",
        url = webUrl
    )

    companion object {
        const val ITEM_LIMIT = 8
    }
}
