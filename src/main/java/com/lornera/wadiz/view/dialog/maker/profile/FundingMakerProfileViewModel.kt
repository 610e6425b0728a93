/*
 * Shows one maker profile at a time in a dialog, records modal events and opens web or studio
 * paths. initDisplayProfileData moves the featured maker to the front, saves the corpNo order in
 * makerCorpNos and publishes the first maker through setMakerPage into displayProfileLiveData.
 * changeNextProfile fetches all makers again, advances profileIndex, picks the maker whose corpNo
 * sits at that position and asks DataManager to display it. refresh fetches again and reruns
 * initDisplayProfileData, while the default state's callback calls refresh. initDisplayProfileData
 * has to run before changeNextProfile, or makerCorpNos is null and the featured or first maker is
 * always chosen.
 */
package com.lornera.wadiz.view.dialog.maker.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lornera.wadiz.analytics.ScreenViewData
import com.lornera.wadiz.analytics.TracerInterface
import com.lornera.wadiz.analytics.event.EventActionType
import com.lornera.wadiz.analytics.event.TraceModelEvent
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.data.datasource.studio.StudioApiInterface
import com.lornera.wadiz.network.dto.StudioMenuData
import com.lornera.wadiz.network.dto.makerpage.MakerInfoDto
import com.lornera.wadiz.network.dto.makerpage.MakerPageCompletionDto
import com.lornera.wadiz.network.dto.makerpage.MakerPageDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import liveevent.LiveEventComponent
import app.ui.base.UiEvents as LiveEventInterface
import servererror.ServerErrorHandler
import ui.MakerInfoDialogModel
import ui.MakerStatus
import ui.ProfileItem
import ui.ProfileState

class FundingMakerProfileViewModel(
    private val tracer: TracerInterface,
    private val liveEventComp: LiveEventComponent,
    private val dataManager: DataManager,
    private val studio: StudioApiInterface,
    private val serverError: ServerErrorHandler,
) : ViewModel(),
    LiveEventInterface by liveEventComp,
    ServerErrorHandler by serverError,
    TracerInterface by tracer {

    companion object

    val profileState = MutableLiveData<ProfileState?>(null)
    val displayProfileLiveData = MutableLiveData<MakerInfoDialogModel?>()
    val loadingLiveData = MutableLiveData<Boolean?>(false)

    val studioMenuLiveData: MutableLiveData<List<StudioMenuData.SubIconButton>?> = MutableLiveData()

    /**
     * Lazy, so one ProfileState is built and reused, and its callback calls refresh.
     */
    private val defaultProfileState by lazy {
        ProfileState({ refresh() })
    }

    /**
     * Counts next-profile requests; refresh and initDisplayProfileData never reset it.
     */
    var profileIndex = 0

    /**
     * Stays null until initDisplayProfileData receives a non-empty maker list; an empty list
     * leaves the previous value in place.
     */
    var makerCorpNos: List<Long?>? = null

    init {
        viewModelScope.launch(Dispatchers.Main) {
            // Any failure leaves the menu null instead of failing the coroutine.
            val result = try {
                studio.getStudioMenu()?.data?.subIconButtonList
            } catch (e: Throwable) {
                null
            }
            studioMenuLiveData.value = result
        }
    }

    private fun makerPageUrl(corpId: Long, status: MakerStatus): String {
        return if (status == MakerStatus.NONE) {
            "/web/maker/registration"
        } else {
            "/web/maker/detail/${corpId}/makerInfo"
        }
    }

    private fun trackMakerModalEvent(action: String, type: EventActionType) {
        val actionName = "만들기모달${"_" + action}"
        // Uses an empty ScreenViewData when no current screen is set.
        val model = TraceModelEvent.eventMakerModalItem(actionName, type, currentScreenViewData ?: ScreenViewData("", ""))
        tracer.tracking(model)
    }

    private fun trackMakerItem(item: ProfileItem, type: EventActionType) {
        // Statuses other than these four send no event.
        val status = when (item.status) {
            MakerStatus.NONE -> "만들기"
            MakerStatus.LOW -> "완성하기"
            MakerStatus.MIDDLE -> "완성하기"
            MakerStatus.HIGH -> "완성하기"
            else -> null
        }
        status?.let {
            trackMakerModalEvent("메이커페이지 $it", type)
        }
    }

    private suspend fun setDisplayProfile(corpNo: Long?) {
        try {
            // A null corpNo skips the call; an error is only printed, so the profile already shown
            // stays in place.
            corpNo?.let { dataManager.displayMakerPageCoroutine(corpNo) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private suspend fun setMakerPage(displayProfile: MakerInfoDto, allProfileCount: Int, changeDisplayProfile: Boolean = false) {
        val profileItem: MakerInfoDialogModel = MakerInfoDialogModel(
            allProfileCount,
            displayProfile.corpNo,
            displayProfile.followCount,
            displayProfile.isDisplayMakerPage,
            displayProfile.logoImageUrl,
            displayProfile.makerName,
            displayProfile.makerStudioUrl,
            displayProfile.pageStatusResponse,
            displayProfile.landingUrl,
            displayProfile.followCountToday,
            displayProfile.makerPageCompletion,
        )
        displayProfileLiveData.value = profileItem
        // Only changeNextProfile passes true, so the first profile is not sent to the server.
        if (changeDisplayProfile) setDisplayProfile(displayProfile.corpNo)
        trackMakerItem(profileItem.profileItem, EventActionType.Impression)
    }

    /**
     * 다음 프로필을 표시시
     * - 매 요청마다 전부 NW 요청
     * @param profileCount pagination 계산에 필요한 전체 메이커 수
    */
    fun changeNextProfile(profileCount: Int) {
        loadingLiveData.postValue(true)
        viewModelScope.launch(Dispatchers.Main) {
            val result = try {
                dataManager.makerPagesCoroutine().data
            } catch (e: Throwable) {
                null
            }
            val makers = result?.makers
            if (!makers.isNullOrEmpty()) {
                val marketSize = makers.size

                // With profileCount 5 and 3 makers, successive calls give 1-2=-1→0, 2-2=0, 3-2=1,
                // 4-2=2 and 5-2=3%3=0, so the gap between the caller's count and the fetched size
                // is skipped before wrapping.
                val index = try {
                    (++profileIndex - (profileCount - marketSize))
                        .takeIf { it >=0 } ?: 0
                } catch (e: Exception) {
                    0
                } % marketSize

                // A null list or an index past its end gives null, and if no maker matches, the
                // featured maker is used, or else the first.
                val displayCorpNo = makerCorpNos?.getOrNull(index)
                val displayInfo = makers.firstOrNull { it.corpNo == displayCorpNo }
                    ?: (makers.firstOrNull { it.isDisplayMakerPage == true }
                        ?: makers[0])

                // 노출된 위치의 Maker 정보 반영
                setMakerPage(displayInfo, makers.size, true)
            } else {
                // A failed or empty fetch shows the default state, whose callback retries through
                // refresh.
                showDefaultProfile()
            }
            // Cleared and tracked on every path, whether or not a maker was found.
            loadingLiveData.value = false
            trackMakerModalEvent("메이커프로필 교체", EventActionType.Click)
        }
    }

    fun onMakerItemClicked(item: ProfileItem) {
        trackMakerItem(item, EventActionType.Click)
        openPath(item.url)
    }

    fun onMakerInfoSelected(makerInfoDailogModelInfo: MakerInfoDialogModel) {
        // A null corpNo skips navigation, but the selection is still tracked.
        makerInfoDailogModelInfo.corpNo?.toLong()?.let {
            openPath(makerPageUrl(it, makerInfoDailogModelInfo.profileItem.status))
        }
        trackMakerModalEvent("메이커프로필 선택", EventActionType.Click)
    }

    fun onCreateProjectClicked() {
        trackMakerModalEvent("프로젝트 만들기", EventActionType.Click)
        openPath("/studio/corporation/rewardRegistration")
    }

    fun initDisplayProfileData(data: MakerPageDto) {
        viewModelScope.launch(Dispatchers.Main) {
            val makers = data.makers?.toMutableList()
                val item = if (!makers.isNullOrEmpty()) { // 전체 메이커 있음
                    // 대표메이커(isDisplayMakerPage: 1)가 0번째 인덱스를 사용하도록 기존 리스트를 재구성
                    val featuredMakerIndex = makers.indexOfFirst { it.isDisplayMakerPage == true }
                    // 0 is already in front, and -1 (no featured maker) keeps the order.
                    if(featuredMakerIndex > 0) {
                        makers.add(0, makers.removeAt(featuredMakerIndex))
                    }

                    makerCorpNos = makers.map { it.corpNo }
                    makers[0]
                } else {
                    // Placeholder with null fields and completion -1, shown when there are no
                    // makers.
                    MakerInfoDto(null, null, null, null, null, null, null, null, null, MakerPageCompletionDto(-1, null, null, "메이커 프로필 만들고 더 넓게 소통해 보세요"))
                }

                // 맨 첫번째 메이커 정보 할당
                setMakerPage(item, makers?.size?:0)
        }
    }

    fun refresh() {
        loadingLiveData.postValue(true)
        viewModelScope.launch(Dispatchers.Main) {
            val result = try {
                dataManager.makerPagesCoroutine().data
            } catch (e: Throwable) {
                null
            }
            result?.let {
                // Clears the default state so the dialog leaves the fallback view; a failed fetch
                // leaves profileState as it was.
                profileState.value = null
                // initDisplayProfileData starts its own coroutine, so the loading flag below can
                // be cleared before the new profile is published.
                initDisplayProfileData(it)
            }

            loadingLiveData.value = false
        }
    }

    fun trackEvent(eventName: String) {
        trackMakerModalEvent(eventName, EventActionType.Click)
    }

    fun showDefaultProfile() {
        profileState.value = defaultProfileState
    }
}
