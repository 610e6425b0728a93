package com.lornera.wadiz.view.common.emailauth

import androidx.lifecycle.viewModelScope
import app.bridge.BridgeActions
import app.codes.ValidationResult
import app.countdown.TimerState
import app.countdown.TimerUseCase
import app.deeplink.InputFormatter
import app.emailauth.view.EmailAuthEvent
import app.emailauth.view.EmailAuthHost
import app.events.EventHandler
import app.platform.ResourceProvider
import app.ui.base.UiEvents
import com.lornera.wadiz.R
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.data.datasource.wadizDataSource.WadizAppDataSource
import com.lornera.wadiz.data.local.database.SyncContactDao
import com.lornera.wadiz.designsystem.data.dialog.DialogDataModel
import com.lornera.wadiz.designsystem.data.dialog.DialogStyle
import com.lornera.wadiz.designsystem.data.dialog.ModalType
import com.lornera.wadiz.network.dto.BaseResponse
import com.lornera.wadiz.view.base.BaseRxViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * 이메일 인증 화면 뷰모델
 */
class EmailAuthViewModel(
    private val dataManager: DataManager,
    private val appDataSource: WadizAppDataSource,
    liveData: UiEvents,
    private val resource: ResourceProvider,
    private val contactDao: SyncContactDao
) : BaseRxViewModel(), EventHandler, EmailAuthHost, UiEvents by liveData  {

    override val eventHandlers = mapOf<BridgeActions, (Any?) -> Unit>(
        EmailAuthEvent.EVENT_ON_CLICK_EMAIL_BUTTON to { data -> onEmailButtonClicked(data as? String) },
        EmailAuthEvent.EVENT_ON_CLICK_AUTH_NUMBER_BUTTON to { data ->
            (data as? Pair<*, *>)?.let { pair ->
                val changeEmail = pair.first as? String
                val authNumber = pair.second as? String
                // The payload must be a Pair of two Strings. Any other shape is ignored without
                // feedback.
                if (changeEmail != null && authNumber != null) {
                    onAuthNumberSubmitted(changeEmail, authNumber)
                }
            }
        },
        EmailAuthEvent.EVENT_ON_CLICK_RESEND_AUTH_NUMBER_BUTTON to { data ->
            (data as? String)?.let { onClickResendAuthNumberButton(it) }
        }
    )

    /** 카운트다운 타이머 */
    private val countdownTimer = TimerUseCase(viewModelScope)

    /**
     * This is a getter rather than a stored value, so it reads emailAuthStateFlow at access time
     * even though that property is declared below it.
     */
    override val stateFlow: StateFlow<TimerState> get() = emailAuthStateFlow
    private val emailAuthStateFlow = countdownTimer.publicState

    /** 현재 화면 상태를 나타내는 [MutableStateFlow] */
    override val uiState: MutableStateFlow<EmailAuthState> =
        MutableStateFlow(
            if (isEmailAuthenticated) EmailAuthState.CompletedState
            else EmailAuthState.InputEmail()
        )

    override val emailAddress: String get() = dataManager.loadEmail()

    /**
     * An unverified account goes straight back to email input. A verified account must confirm
     * first, because it would be starting verification over.
     */
    private fun showExitConfirmDialog() {
        if (isEmailAuthenticated) {
            showDesignSystemDialog(
                DialogDataModel(
                    dialogStyle = DialogStyle(ModalType.CONFIRM, true),
                    title = resource.getString(R.string.account_security_email_auth_exit_title),
                    desc = resource.getString(R.string.account_security_email_auth_exit_body),
                    positiveEvent = { uiState.value = EmailAuthState.InputEmail() }
                )
            )
        } else {
            uiState.value = EmailAuthState.InputEmail()
        }
    }

    /**
     * 입력받은 이메일 주소가 유효한지 확인(아직 전송되지는 않음)
     *
     * @param changeEmail 사용자가 입력한 이메일 주소
     */
    private fun checkValidEmail(changeEmail: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // The validation reads stored values through dataManager, so it runs on the IO
            // dispatcher together with the follow-up send request.
            val emailValidationResult = validateEmailInput(changeEmail)
            if (emailValidationResult == ValidationResult.SUCCESS) {
                // 이메일 주소가 유효한 경우, 이메일 전송
                postEmptyStringEvent("EVENT_HIDE_SOFT_INPUT")
                requestSendAuthEmail(changeEmail)
            } else {
                val error = resource.getString(emailValidationResult.resourceId)
                uiState.value = EmailAuthState.InputEmail(isError = true, caption = error)
            }
        }
    }

    /**
     * 이메일 인증 완료 후 최종 처리 로직.
     *
     * 상태에 따라 다음 세 가지 케이스로 분기:
     * 1. 이미 이메일 인증을 완료한 계정인 경우 → 로그아웃 팝업 표시
     * 2. 저장된 이메일과 다른 이메일로 인증한 경우 → 로그아웃 팝업 재안내
     * 3. 저장된 이메일과 같은 이메일로 인증한 경우 → 인증 상태 저장 및 이전 화면으로 이동
     */
    private suspend fun completeAuth(changeEmail: String) {
        // All three branches show dialogs, so they switch to the main dispatcher from the IO
        // coroutine that calls this.
        withContext(Dispatchers.Main) {
            when {
                // The order of the checks matters. An account already marked as verified always
                // gets the logout dialog, even if it just verified the same stored email. Only an
                // unverified account whose stored email matches reaches the branch that saves "Y".
                isEmailAuthenticated -> {
                    showDesignSystemDialog(DialogDataModel(
                        dialogStyle = DialogStyle(ModalType.INFO, false),
                        title = resource.getString(R.string.email_auth_already_done_title),
                        desc = resource.getString(R.string.email_auth_already_done_body),
                        confirmEvent = { logout() }
                    ))
                }

                // This compares the stored account email with the address just verified, not with
                // any later input.
                emailAddress != changeEmail -> {
                    showDesignSystemDialog(DialogDataModel(
                        dialogStyle = DialogStyle(ModalType.INFO, false),
                        title = resource.getString(R.string.email_auth_success_title),
                        desc = resource.getString(R.string.email_auth_success_different_body),
                        confirmEvent = { logout() }
                    ))
                }

                else -> {
                    showDesignSystemDialog(DialogDataModel(
                        dialogStyle = DialogStyle(ModalType.INFO, false),
                        title = resource.getString(R.string.email_auth_success_title),
                        desc = resource.getString(R.string.email_auth_success_same_body),
                        confirmEvent = { postEmptyStringEvent("EVENT_MOVE_TO_PREV_PAGE") }
                    ))

                    // The flag is written as soon as the dialog is shown, not when it is
                    // confirmed. Because isEmailAuthenticated reads the stored value on every
                    // access, later exit and validation checks see the account as verified.
                    dataManager.saveEmailAuth("Y")
                }
            }
        }
    }

    /** 저장된 이메일 인증 여부 값 */
    private val savedEmailAuth get() = dataManager.loadEmailAuth()

    /** 이메일 인증이 완료된 계정인지 여부 */
    private val isEmailAuthenticated: Boolean get() = savedEmailAuth == "Y"

    /**
     * 사용자가 입력한 이메일 유효성 검사를 수행한다.
     *
     * @param changeEmail 사용자가 입력한 이메일 주소
     * @return 이메일 유효성 검사 결과
     *  - [ValidationResult.VALID_EMAIL] : 유효하지 않은 이메일 형식
     *  - [ValidationResult.VALID_SAME_EMAIL] : 이미 인증이 완료된 동일한 이메일
     *  - [ValidationResult.SUCCESS] : 정상적인 이메일
     */
    private fun validateEmailInput(changeEmail: String): ValidationResult {
        if (!InputFormatter.isValidEmail(changeEmail)) {
            // 유효하지 않은 이메일인 경우
            return ValidationResult.VALID_EMAIL
        }

        // A verified account may submit a different address, but not the one already stored. An
        // unverified account may submit any well-formed address.
        if (savedEmailAuth == "Y" && emailAddress == changeEmail) {
            // 이미 이메일 인증이 완료된 계정인 경우
            return ValidationResult.VALID_SAME_EMAIL
        }

        return ValidationResult.SUCCESS
    }

    /**
     * 로그아웃을 요청하고 성공 시 후속 처리를 수행한다.
     *
     * - 로그아웃 API 호출
     * - 로컬 사용자 연락처 정보를 모두 삭제 (주로 로그인 사용자 데이터 제거)
     * - 로그아웃 성공 후 메인 홈 화면으로 이동
     */
    private fun logout() {
        // The subscription is added to disposables so it can be disposed along with the view
        // model's other Rx work.
        val logoutForEmailAuthSub = dataManager.logout()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ _ ->
                // 로그인한 유저의 연락처 정보 지우기
                viewModelScope.launch(Dispatchers.IO) {
                    // Contact deletion runs in its own coroutine, and the home navigation event
                    // below does not wait for it to finish.
                    contactDao.deleteAll()
                }
                // 메인 홈으로 이동
                postEmptyStringEvent("EVENT_MOVE_TO_MAIN_HOME")
            }, { error ->
                Timber.e(error)
            })

        disposables += logoutForEmailAuthSub
    }

    /**
     * 사용자가 입력한 이메일과 인증번호를 기반으로 인증 요청을 수행한다.
     *
     * - 인증번호는 6자리여야 하며, 그렇지 않은 경우 에러 상태로 전환한다.
     * - 유효한 입력이면 서버에 인증번호 검증 요청을 보낸다.
     *
     * @param changeEmail 사용자가 입력한 이메일 주소
     * @param authNumber 사용자가 입력한 인증번호
     */
    private fun onAuthNumberSubmitted(changeEmail: String, authNumber: String) {
        // Only the length is checked. Any 6 characters are sent to the server, and the server
        // decides whether they are correct.
        if (authNumber.length == 6) {
            // 전체 인증(이메일 + 인증번호) 진행
            requestConfirmAuthEmail(changeEmail, authNumber)
        } else {
            // 인증번호 오류 처리
            uiState.value = EmailAuthState.InputAuth(
                isError = true,
                caption = resource.getString(R.string.e_auth_number_incorrect)
            )
        }
    }

    /**
     * 사용자가 입력한 이메일을 기반으로 인증 절차(이메일 인증) 및 상태를 처리한다.
     *
     * - 이전에 유효한 인증이 완료된 경우, 하위 플로우로 진행하지 않음
     * - 이메일 재입력/수정 시 상태 초기화 및 인증번호 재요청 준비
     * - 최종적으로 서버에 인증 요청을 수행
     *
     * @param data 사용자가 입력한 이메일 주소(Null 인 경우 처리하지 않음)
     */
    private fun onEmailButtonClicked(data: Any?) {
        // The same button has a different job in each state. In CompletedState it leads to the
        // exit flow. In the input states it validates and sends. In InputAuth it resets the flow
        // instead of submitting.
        when (uiState.value) {
            EmailAuthState.CompletedState -> {
                // 이메일 인증 화면에서 확인 버튼을 누른 경우
                showExitConfirmDialog()
            }
            is EmailAuthState.InputEmail,
            EmailAuthState.IdleState -> {
                (data as? String)?.let {
                    checkValidEmail(it)
                }
            }
            is EmailAuthState.InputAuth -> {
                // 다시 시작하는 경우(카운트다운과 데이터를 완전 리셋)
                countdownTimer.cancelTimer()
                // The countdown is cancelled first, so the reset leaves no running timer. The next
                // click from IdleState validates and sends again.
                uiState.value = EmailAuthState.IdleState
            }
        }
    }

    /**
     * 인증번호 재전송 버튼 클릭 시 호출한다.
     *
     * - 기존 카운트다운 타이머를 초기화한 뒤
     * - 동일한 이메일 주소로 인증번호 재전송을 요청한다.
     *
     * @param emailAddress 인증번호를 재전송할 이메일 주소
     */
    private fun onClickResendAuthNumberButton(emailAddress: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // The running countdown is stopped before the resend. A new one starts only if the
            // resend succeeds.
            countdownTimer.cancelTimer()

            requestSendAuthEmail(emailAddress)
        }
    }

    /**
     * 사용자가 입력한 인증번호를 기반으로 이메일 최종 인증을 요청한다.
     *
     * - 서버에 인증번호를 전송하여 검증을 수행한다.
     * - 성공 시 카운트 다운을 종료하고, 이메일 인증 완료 처리(completeAuth) 호출한다.
     * - 실패 또는 예외 발생 시 에러 상태로 전환한다.
     *
     * @param changeEmail 사용자가 입력한 이메일 주소
     * @param authNumber  사용자가 입력한 인증번호
     */
    private fun requestConfirmAuthEmail(changeEmail: String, authNumber: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = runCatching { appDataSource.emailAuthConfirmCoroutine(authNumber) }

            result.exceptionOrNull()?.let { error ->
                countdownTimer.cancelTimer()
                Timber.e(error)

                // The first callback closes the screen. The second keeps the user on code input
                // and shows the exception message.
                handleError(error, {
                    postEmptyStringEvent("EVENT_FINISH_SELF")
                }, {
                        uiState.value = EmailAuthState.InputAuth(
                            isError = true,
                            caption = error.localizedMessage
                        )
                    }
                )

                return@launch
            }

            // The failure case has already returned, so the result is present here. The cast still
            // throws if the response is not a BaseResponse.
            val response = result.getOrNull() as BaseResponse

            if (response.isSuccess) {
                // 이메일 인증 성공한 경우
                countdownTimer.cancelTimer()
                // This clears any earlier code error before the completion dialogs are shown.
                uiState.value = EmailAuthState.InputAuth()
                completeAuth(changeEmail)
            } else {
                // 이메일 인증 실패한 경우
                uiState.value = EmailAuthState.InputAuth(
                    isError = true,
                    caption = response.returnMsg
                )
            }
        }
    }

    /**
     * 이메일 인증번호 전송을 요청한다.
     *
     * - 서버로 이메일 인증번호 전송 API 호출
     * - 성공 시:
     *   - 전송 완료 Toast 메시지 표시
     *   - 이메일 인증 시간 카운트다운 시작
     * - 실패 시:
     *   - 입력 실패 에러 메시지 상태로 전환
     *   - 예외 발생 시 에러 처리 공통 로직(handleError) 호출
     *
     * @param emailAddress 사용자가 입력한 이메일 주소
     */
    private fun requestSendAuthEmail(emailAddress: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // The state switches to code input before the request. Any failure below moves it back
            // to InputEmail with an error.
            uiState.value = EmailAuthState.InputAuth()
            val result = runCatching { appDataSource.emailAuthSendCoroutine(emailAddress) }

            result.exceptionOrNull()?.let { error ->
                handleError(error, {
                    postEmptyStringEvent("EVENT_FINISH_SELF")
                }, {
                    uiState.value = EmailAuthState.InputEmail(
                        isError = true,
                        caption = error.localizedMessage
                    )
                })
                return@launch
            }

            val response = result.getOrNull() as BaseResponse

            if (response.isSuccess) {
                // 이메일 인증 타이머 시작
                withContext(Dispatchers.Main) { showToastResource(R.string.reissue_auth_number_dialog_title, true) }

                // The countdown starts only after a successful send. On expiry, the state drops to
                // IdleState, so the user must request a new code.
                countdownTimer.startTimer(EMAIL_AUTH_DURATION_SECONDS) {
                    // 카운트다운 타이머 종료 처리 (시간 초과)
                    uiState.value = EmailAuthState.IdleState

                    viewModelScope.launch(Dispatchers.Main) {
                        showDesignSystemDialog(
                            DialogDataModel(
                                dialogStyle = DialogStyle(ModalType.INFO, false),
                                title = resource.getString(R.string.auth_timer_expired_title),
                                desc = resource.getString(R.string.auth_timer_expired_body),
                            )
                        )
                    }
                }
            } else {
                uiState.value = EmailAuthState.InputEmail(
                    isError = true,
                    caption = response.returnMsg
                )
            }
        }
    }

    /** Activity에서 backHandler를 통해 넘어오는 인증번호 입력 화면 back버튼 비활성화 다이얼로그 요청 */
    fun handleBackPressed(positiveCallback: () -> Unit): Boolean {
        // 현재 화면이 인증번호 입력 화면이라면, 다이얼로그를 표시하고 true를 반환
        if (uiState.value is EmailAuthState.InputAuth) {
            // The back press is consumed only while a code is being entered. positiveCallback runs
            // only if the user confirms leaving.
            showDesignSystemDialog(
                DialogDataModel(
                    dialogStyle = DialogStyle(ModalType.CONFIRM, true),
                    title = resource.getString(R.string.sms_auth_back_confirm_title),
                    desc = resource.getString(R.string.sms_auth_back_confirm_body),
                    positiveEvent = positiveCallback
                )
            )
            return true // 이벤트를 소비함을 알림
        }

        // 인증번호 입력 화면이 아니라면 false를 반환하여 기본 back 동작을 하도록 시킴
        return false
    }

    companion object {
        /**
         * The code stays valid for 600 seconds.
         */
        const val EMAIL_AUTH_DURATION_SECONDS = 10 * 60 // 10분
    }
}
