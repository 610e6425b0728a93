package com.lornera.wadiz.view.common.mobileauth

import Hd.b_2
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.codes.ServerResultCode
import app.ui.StringProvider
import app.ui.base.SingleLiveEvent
import app.ui.base.UiEvents
import com.lornera.wadiz.R
import com.lornera.wadiz.analytics.BrazeInterface
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.network.dto.BaseResponse
import com.lornera.wadiz.network.dto.ResponseMobileAuth
import com.lornera.wadiz.view.base.BaseRxViewModel
import fe.m_2
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import rx.disposable.Disposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import timber.log.Timber

class MobileAuthViewModel(
    private val dataManager: DataManager,
    private val brazeInterface: BrazeInterface,
    private val string: StringProvider,
    private val liveEvent: UiEvents
) : BaseRxViewModel(), UiEvents by liveEvent {

    // ViewModel DataBinding
    val authRequested: ObservableBoolean = ObservableBoolean(false)
    val messageRes: MutableLiveData<Int> = MutableLiveData(0)
    val authKeyInput: ObservableField<String> = ObservableField()
    val mobileMessageRes: MutableLiveData<Int> = MutableLiveData(0)
    val mobileInput: ObservableField<String> = ObservableField()
    val timerText: ObservableField<String> = ObservableField()
    val confirmEnabled: ObservableBoolean = ObservableBoolean(false)

    val messageEvent: SingleLiveEvent<Any> = SingleLiveEvent()

    val authConfirmed = MutableLiveData(false)

    private var timerDisposable: Disposable? = null
    private val mobileAuthSubject = b_2.create<String>()// authConfirm
    private val authConfirmSubject: b_2<String> = b_2.create() // 인증번호 요청
    private val confirmSubject: b_2<String> = b_2.create() // 인증번호 확인

    init {
        disposables += authConfirmSubject
            .N(Schedulers.c())
            .E { requestMobileAuth(it) }
            .N(AndroidSchedulers.mainThread())
            .subscribe({ auth ->
                if (auth.isSuccess) {
                    // The latest confirmId is the one sent with the next confirmation.
                    mobileAuthSubject.e(auth.confirmId)
                    authRequested.set(true)
                    startTimer()
                } else {
                    trackCode(65281, auth.returnMsg)
                    messageEvent.p(auth.returnMsg)
                }
            }, { Timber.e(it) })

        // Confirmation waits until a number has been submitted and a confirmId has come back;
        // before that, entered keys are dropped. A second number replaces both latest values.
        disposables += confirmSubject
            .N(Schedulers.c())
            .withLatestFrom(authConfirmSubject, mobileAuthSubject) { t1, t2, t3 -> Triple(t1, t2, t3) }
            .E { triple ->
                val confirmKey = triple.first
                val mobile = triple.second
                val authConfirmKey = triple.third
                // The response is paired with the number so the subscriber can track it on
                // success.
                requestSmsConfirm(mobile, confirmKey, authConfirmKey).p { mobile to it }
            }
            .N(AndroidSchedulers.mainThread())
            .subscribe({ triplet ->
                val mobile = triplet.first
                val response = triplet.second
                if (response.returnCode == ServerResultCode.OK.code) {
                    // Stops the countdown so it cannot later show the retry message after a
                    // successful confirm.
                    timerDisposable?.dispose()
                    trackCode(65282, mobile)
                    messageRes.p(0)
                    authConfirmed.p(true)
                    messageEvent.p(R.string.mobile_auth_success)
                } else {
                    // Any non-OK return code shows this same message.
                    messageRes.p(R.string.auth_too_many_request)
                    trackCode(65281, response.returnMsg)
                }
            }, { Timber.e(it) })
    }

    /**
     * 인증번호 요청
     */
    private fun requestMobileAuth(mobile: String): Single<ResponseMobileAuth> {
        return dataManager.requestSendUserAuthSms(mobile)
    }

    /**
     * 인증 확인 요청
     */
    private fun requestSmsConfirm(mobile: String, authId: String, key: String): Single<BaseResponse> {
        return dataManager.requestUserSmsConfirm(mobile, authId, key)
            .doOnSuccess {
                if (it.isSuccess) {
                    // The number is saved only on success, before the subscriber sees the
                    // response.
                    saveMobileNumber(mobile)
                }
            }
    }

    // Emits the remaining seconds once per period until the range runs out
    private fun createCountdown(timer: Long, timeUnit: TimeUnit, sec: Long): Observable<Long> {
        val interval: Observable<Long> = Observable.K(timer, timeUnit, Schedulers.c())
        val from: Observable<Long> = Observable.rangeLong(0, sec).subscribeOn(Schedulers.c())
        // rangeLong(0, sec) yields 0 until sec - 1, so with sec = 180 this emits 180 down to 1 and
        // then completes. Zero is never emitted, so the completion handler shows it.
        return Observable.j0(interval, from) { time: Long, i: Long -> sec - i }.subscribeOn(Schedulers.c())
    }

    private fun saveMobileNumber(mobile: String) {
        dataManager.saveMobile(mobile)
        dataManager.saveValidMobile(true)
    }

    private fun updateTimerText(sec: Long) {
        var passedTime = sec
        if (passedTime <= 0) {
            messageRes.p(R.string.auth_retry_msg)
            authRequested.set(false)
            passedTime = 0L
        }
        // For example, 125 seconds gives "02:05", and zero or less gives "00:00".
        timerText.set(String.format("%02d:%02d", passedTime / 60, passedTime % 60))
    }

    private fun startTimer() {
        // Disposing first makes a repeated request restart at 180 instead of running two
        // countdowns that overwrite each other.
        disposeTimer()
        timerDisposable = createCountdown(1, TimeUnit.SECONDS, 180L)
            .N(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    updateTimerText(it)
                },
                {
                    Timber.e(it)
                    updateTimerText(0L)
                },
                {
                    // Both error and completion end at zero, which shows the retry message and
                    // clears authRequested.
                    updateTimerText(0L)
                }
            )
    }

    private fun disposeTimer() {
        if (timerDisposable != null) {
            timerDisposable!!.dispose()
        }
    }

    /**
     * method for input mobile number to authentication
     */
    override fun postEmptyIntEvent(key: Int) {
        // Only these two keys are handled here. Any other key goes to liveEvent.
        when (key) {
            65283 -> {
                // Null and whitespace-only input count as empty.
                val mobile = mobileInput.get().orEmpty()
                if (mobile.trim().isEmpty()) {
                    trackCode(65281, string.getThirdLabel())
                    messageEvent.p(R.string.mobile_none_msg)
                    return
                }
                // Only input of 10 or 11 characters with a non-null m_2.l result is sent.
                if (m_2.l(mobile) != null && mobile.length in 10..11) {
                    confirmEnabled.set(true)

                    authConfirmSubject.e(mobile)
                    messageEvent.p(R.string.mobile_auth_confirm)
                    messageRes.p(0)
                    mobileMessageRes.p(0)
                } else {
                    mobileMessageRes.p(R.string.mobile_auth_fail_msg)
                    trackCode(65281, string.getFirstLabel())
                }
            }

            65284 -> {
                val authKey = authKeyInput.get().orEmpty()
                if (authKey.trim().isEmpty()) {
                    trackCode(65281, string.getSecondLabel())
                    return
                }
                messageRes.p(0)
                confirmSubject.e(authKey)
            }
            else ->
                liveEvent.postEmptyIntEvent(key)
        }
    }

    companion object {
        const val MAX_LENGTH = 8
    }
}
