package com.lornera.wadiz.view.personal

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.lornera.wadiz.R
import com.lornera.wadiz.analytics.WadizTracer
import com.lornera.wadiz.analytics.event.TraceModelClick
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.data.datasource.wadizDataSource.WadizAppDataSource
import com.lornera.wadiz.dialog.DialogModel
import com.lornera.wadiz.model.consent.ConsentDialogModel
import com.lornera.wadiz.model.settings.eventalarm.ServiceCode
import com.lornera.wadiz.network.dto.personal.BeforeLoginPersonalData
import com.lornera.wadiz.network.dto.personal.PersonalCardType
import com.lornera.wadiz.network.dto.personal.PersonalEventData
import com.lornera.wadiz.network.dto.terms.ChannelType
import app.eventalarm.EventAlarmRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import app.personal.PersonalRepository
import app.analytics.Tracker

class FundingSoonNotiUseCase(
    private val repository: PersonalRepository,
    private val dataManager: DataManager,
    private val tracer: WadizTracer,
    private val appsFlyer: Tracker,
    private val eventAlarmUseCase: EventAlarmRepository,
    private val appDataSource: WadizAppDataSource,
) {
    companion object {
        private const val SHOW_CONSENT_CANCEL_DIALOG = "SHOW_CONSENT_CANCEL_DIALOG"
        private const val SHOW_NOTI_CANCEL_DIALOG = "SHOW_NOTI_CANCEL_DIALOG"
        private const val SHOW_ACCUSE_PROJECT_DIALOG = "SHOW_ACCUSE_PROJECT_DIALOG"
    }

    private val cardType = PersonalCardType.COMING_SOON

    private val aspectRatioState = MutableLiveData("156:104")
    val aspectRatio: LiveData<String> = aspectRatioState

    private val dialogModel = DialogModel(
        message = "동일한 휴대폰 번호로 1회만 신청 가능해요.",
        title = "이미 알림 신청한 프로젝트에요.",
        type = 10,
        positiveButtonText = "확인"
    )

    private suspend fun getPreReservation(id: Long): ConsentDialogModel? {
        val reservationInfo = runCatching {
            appDataSource.getReservationInfo(id)
        }.getOrNull()
        val data = reservationInfo?.data
        // A failed fetch becomes null through runCatching, so a network error is treated the same
        // as a project without pre-reservation.
        return if (data?.isPreReservation == true && data.makerName != null && !data.consentItems.isNullOrEmpty() && reservationInfo?.status == 200) {
            ConsentDialogModel(
                projectId = data.campaignId,
                makerName = data.makerName.orEmpty(),
                consentList = data.consentItems.orEmpty(),
            )
        } else null
    }

    private fun logAppsFlyerRequest(id: Long, eventData: PersonalEventData) {
        val json = JsonObject().apply {
            addProperty("af_content_id", id)
            addProperty("af_content", eventData.projectTitle)
        }
        appsFlyer.track("af_comingsoon_notification_request", json.toString(), eventData.pageUrl)
    }

    /**
     * 펀딩 예정 프로젝트의 알림 해제를 요청한다.
     *
     * @param projectNo  알림 해제할 펀딩 예정 프로젝트의 번호
     * @param pageUrl    트래킹에 전달할 페이지 URL
     * @param pageTitle  트래킹에 전달할 페이지 제목
     * @return           성공 시 토스트 UiEvent, 실패 시 null
     */
    suspend fun cancelFundingSoonNotification(
        projectNo: Long,
        pageUrl: String?,
        pageTitle: String?
    ): UiEvent? {
        // A failed cancellation returns null and sends no tracking.
        return repository.cancelFundingSoonNoti(projectNo)
            .mapCatching { UiEvent.ShowToast(R.string.toast_cancel_notice_alert) }
            .onSuccess {
                // 알림 신청 해제 성공 시 GA 태그 전송
                val model = TraceModelClick.cancelFundingSoonNotification(
                    pageTitle = pageTitle.orEmpty(),
                    url = pageUrl.orEmpty(),
                )
                tracer.tracking(model)
            }
            .getOrNull()
    }

    /**
     * 펀딩 예정 프로젝트의 알림 신청 버튼 클릭을 처리한다.
     *
     * @param id                     알림 신청할 펀딩 예정 프로젝트의 번호
     * @param eventData              트래킹에 사용할 프로젝트 이벤트 정보
     * @param isInputPreReservation  사전예약 정보 입력 여부
     * @return                       화면에 전달할 UiEvent, 비로그인 상태이면 null
     */
    suspend fun clickFundingSoonNotification(
        id: Long,
        eventData: PersonalEventData,
        isInputPreReservation: Boolean = false /* 사전예약 정보 입력 여부 */
    ): UiEvent? = withContext(Dispatchers.IO) {
        val isLogin = dataManager.loadIsLogIn()
        if (!isLogin) {
            // Not logged in: the tap is stored and null is returned, so nothing is shown.
            // requestBeforeLoginData replays it after login.
            repository.saveBeforeLoginData(BeforeLoginPersonalData(id, cardType, eventData))
            return@withContext null
        }
        val itemKey = repository.buildPersonalItemKey(cardType.name,id)
        // The state with the later request time wins, as on the shown card (a tie goes to the
        // local one), and a project absent from both counts as not yet requested, so the tap
        // becomes a new request.
        val previousNotificationState = listOfNotNull(
                repository.getLocalPersonalItemsFlow().value.get(itemKey)?.notiItem,
                repository.getRemotePersonalItemsFlow().value.get(itemKey)?.notiItem
        ).maxByOrNull { it.requestTime }?.isNotificationRequested ?: false

        // Dashes are stripped. An empty result means no stored number and leads to the mobile auth
        // dialog in requestFundingSoonNotification.
        val mobileNumber = dataManager.loadMobile().replace("-", "")

        if (!previousNotificationState) {
            return@withContext requestFundingSoonNotification(
                id = id,
                mobileNumber = mobileNumber,
                eventData = eventData,
                isInputPreReservation = isInputPreReservation
            ).getOrNull()
        } else {
            //알림신청취소
            val preReservation = getPreReservation(id)
            // Pre-reservation projects get the consent cancel dialog instead, and no click
            // tracking is sent for them.
            if (preReservation != null) return@withContext UiEvent.ShowCancelDialog(
                SHOW_CONSENT_CANCEL_DIALOG,
                preReservation
            )

            val traceModel = TraceModelClick.clickFundingSoonNotification(
                pageTitle = eventData.pageTitle,
                url = eventData.pageUrl,
                isRequestNotification = false,
            )
            tracer.tracking(traceModel)
            return@withContext UiEvent.ShowDialog(SHOW_NOTI_CANCEL_DIALOG, id)
        }
    }

    suspend fun requestBeforeLoginData(): Result<UiEvent>? {
        val beforeLoginData = repository.getBeforeLoginData() ?: return null
        // Saved data for another card type is left in place for its own handler, not consumed
        // here.
        if(beforeLoginData.personalCardType != cardType) return null
        // Cleared before the id check, so a saved entry with a null id is still discarded and
        // never retried.
        repository.saveBeforeLoginData(null)
        val mobileNumber = dataManager.loadMobile().replace("-", "")
        val id = beforeLoginData.id ?: return null
        val beforeEventData = beforeLoginData.eventData
        return requestFundingSoonNotification(
            id = id,
            mobileNumber = mobileNumber,
            eventData = beforeEventData
        )
    }

    /**
     * 펀딩 예정 프로젝트의 알림 신청을 요청한다.
     *
     * @param id                      알림 신청할 펀딩 예정 프로젝트의 번호
     * @param mobileNumber            알림 신청에 필요한 휴대폰 번호
     * @param isMarketingPushAgree    동의 체크시  true.
     * @param disposable              마케팅 푸시 수신 동의에 관한 리소스를 해제하기 위한 Disposable 객체
     * @param eventData               트래킹에 사용할 프로젝트 이벤트 정보
     * @param isInputPreReservation   사전예약 정보 입력 여부
     * @return                        Result<UiEvent> 형태로 반환되며, 알림 신청 결과와 관련된 이벤트 정보가 포함됨
     */
    suspend fun requestFundingSoonNotification(
        id: Long,
        mobileNumber: String,
        isMarketingPushAgree: Boolean = false,
        disposable: io.reactivex.rxjava3.disposables.CompositeDisposable? = null,
        eventData: PersonalEventData,
        isInputPreReservation: Boolean = false
        ): Result<UiEvent> = withContext(Dispatchers.IO) {
        if (mobileNumber.isEmpty()) {
            // 본인 인증 화면 팝업 노출
            return@withContext Result.success(UiEvent.ShowMobileAuthDialog(id, eventData))
        }
        var isPreReservation = false
        // When the caller says pre-reservation input was already given, the consent lookup is
        // skipped and the request carries the pre-reservation flag.
        if (isInputPreReservation) {
            // 사전예약 정보 입력 프로젝트일 경우만
            isPreReservation = isInputPreReservation
        } else {
            val preReservation = getPreReservation(id)
            // Projects that need consent stop here: the consent dialog is returned and no
            // reservation is sent until the user answers it.
            if (preReservation != null) {
                return@withContext Result.success(UiEvent.ShowConsentDialog(preReservation, eventData))
            }
        }
        // 마케팅 푸시 수신 동의 - 동의 체크시에만
        if (isMarketingPushAgree && disposable != null) {
            val subscription = eventAlarmUseCase.setChannelAlarmOption(
                ServiceCode.FUNDING,
                ChannelType.ALL,
                false,
                true
            ).doOnError {
                Timber.e(it)
            }.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .subscribe({}, { /* logged in doOnError */ })
            // clean
            disposable.add(subscription)
        }

        val result = repository.requestFundingSoonNoti(id, mobileNumber, isPreReservation)

        // 신청 성공 후에 tracking 전송
        if (result.isSuccess) {
            val traceModel = TraceModelClick.clickFundingSoonNotification(
                pageTitle = eventData.pageTitle,
                url = eventData.pageUrl,
                isRequestNotification = true,
            )
            tracer.tracking(traceModel)
        }
        return@withContext runCatching {
            // A failed request is rethrown here, logged, and returned as a failed Result.
            // clickFundingSoonNotification turns that into null.
            val response = result.getOrThrow()

            // Unknown return codes fall back to the server error toast instead of failing.
            when (response.returnCode) {
                "SUSS000" -> {
                    logAppsFlyerRequest(id, eventData)
                    UiEvent.ShowToast(R.string.toast_notice_alert_success) // 처리 성공
                }
                "CSE0000C" -> UiEvent.ShowDialogModel(dialogModel) // 동일한 휴대폰 번호로 1회만 신청 가능(확인)
                "CSE0000P" -> UiEvent.ShowMobileAuthDialog(id, eventData)
                "CSE0000N" -> UiEvent.ShowDialog(SHOW_ACCUSE_PROJECT_DIALOG, 0L)
                "CSE0000D" -> UiEvent.ShowToast(R.string.toast_notice_alert_done)
                else -> UiEvent.ShowToast(R.string.toast_server_error)
            }
        }.onFailure { Timber.e(it) }
    }

    /**
     * Widths below 360dp use 1:1 and all others use 168:100. The initial 156:104 stays in effect
     * until this is first called.
     */
    fun updateAspectRatio(screenWidthDp: Float) {
        when {
            screenWidthDp < 360f -> {
                aspectRatioState.value = "1:1"
            }
            else -> {
                aspectRatioState.value = "168:100"
            }
        }
    }
}
