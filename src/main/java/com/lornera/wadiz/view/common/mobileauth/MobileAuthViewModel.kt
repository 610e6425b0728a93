/*
 * Drives a two-step SMS verification. A well-formed number from mobileInput goes into
 * authConfirmSubject, which sends the SMS request and, on success, publishes the returned
 * confirmId, sets authRequested and starts a 180-second countdown. A code from authKeyInput then
 * goes into confirmSubject, where it is paired with the latest number and confirmId for the
 * confirm request; success stops the timer and sets authConfirmed. Both pipelines are built once
 * in init, call the network on the io scheduler and handle results on the main thread. They are
 * triggered only by postEmptyIntEvent keys 65283 and 65284; other keys go to liveEvent.
 */
package com.lornera.wadiz.view.common.mobileauth

import io.reactivex.rxjava3.subjects.PublishSubject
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
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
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
    /**
     * Resource id of the message for the code step; 0 is posted to clear it.
     */
    val messageRes: MutableLiveData<Int> = MutableLiveData(0)
    val authKeyInput: ObservableField<String> = ObservableField()
    /**
     * Resource id of the message for the number field, 0 when none.
     */
    val mobileMessageRes: MutableLiveData<Int> = MutableLiveData(0)
    val mobileInput: ObservableField<String> = ObservableField()
    /**
     * Remaining time as mm:ss, written only by updateTimerText.
     */
    val timerText: ObservableField<String> = ObservableField()
    /**
     * Set true once a well-formed number is submitted; nothing in this class sets it back to
     * false.
     */
    val confirmEnabled: ObservableBoolean = ObservableBoolean(false)

    /**
     * Carries either a string resource id or a server returnMsg string, hence the Any type.
     */
    val messageEvent: SingleLiveEvent<Any> = SingleLiveEvent()

    /**
     * Turns true only after the confirm response returns ServerResultCode.OK.
     */
    val authConfirmed = MutableLiveData(false)

    /**
     * Held apart from disposables so a new countdown or a successful confirm can stop the running
     * timer on its own.
     */
    private var timerDisposable: Disposable? = null
    /**
     * Emits the confirmId from each successful SMS request; the confirm pipeline reads its latest
     * value.
     */
    private val mobileAuthSubject = PublishSubject.create<String>()// authConfirm
    private val authConfirmSubject: PublishSubject<String> = PublishSubject.create() // 인증번호 요청
    private val confirmSubject: PublishSubject<String> = PublishSubject.create() // 인증번호 확인

    init {
        // onErrorComplete turns a failed request into an empty Maybe, so a network error is only
        // logged and later numbers are still handled.
        disposables += authConfirmSubject
            .observeOn(Schedulers.io())
            .flatMapMaybe { requestMobileAuth(it).toMaybe().doOnError { e -> Timber.e(e) }.onErrorComplete() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ auth ->
                if (auth.isSuccess) {
                    mobileAuthSubject.onNext(auth.confirmId)
                    authRequested.set(true)
                    // Each successful request restarts the countdown from 180 seconds.
                    startTimer()
                } else {
                    trackCode(65281, auth.returnMsg)
                    messageEvent.postValue(auth.returnMsg)
                }
            }, { Timber.e(it) })

        // withLatestFrom passes a code on only after both other subjects have emitted, so a code
        // sent before any successful SMS request is dropped.
        disposables += confirmSubject
            .observeOn(Schedulers.io())
            .withLatestFrom(authConfirmSubject, mobileAuthSubject) { t1, t2, t3 -> Triple(t1, t2, t3) }
            .flatMapMaybe { triple ->
                val confirmKey = triple.first
                val mobile = triple.second
                val authConfirmKey = triple.third
                // Arguments go in as number, typed code, confirmId, matching requestSmsConfirm's
                // mobile, authId and key parameters in that order.
                requestSmsConfirm(mobile, confirmKey, authConfirmKey).map { mobile to it }
                    .toMaybe().doOnError { e -> Timber.e(e) }.onErrorComplete()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ triplet ->
                val mobile = triplet.first
                val response = triplet.second
                if (response.returnCode == ServerResultCode.OK.code) {
                    // Stops the countdown so its completion does not later clear authRequested and
                    // show the retry message.
                    timerDisposable?.dispose()
                    trackCode(65282, mobile)
                    messageRes.postValue(0)
                    authConfirmed.postValue(true)
                    messageEvent.postValue(R.string.mobile_auth_success)
                } else {
                    // Every non-OK result shows this same message, whatever the returnMsg.
                    messageRes.postValue(R.string.auth_too_many_request)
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
                    saveMobileNumber(mobile)
                }
            }
    }

    // Emits the remaining seconds once per period until the range runs out
    private fun createCountdown(timer: Long, timeUnit: TimeUnit, sec: Long): Observable<Long> {
        val interval: Observable<Long> = Observable.interval(timer, timeUnit, Schedulers.io())
        val from: Observable<Long> = Observable.rangeLong(0, sec).subscribeOn(Schedulers.io())
        // zip pairs the nth tick with the nth range value (0 to sec-1). With sec = 180, 180
        // arrives after one second and 1 after 180 seconds, then the range is used up and the
        // stream completes.
        return Observable.zip(interval, from) { time: Long, i: Long -> sec - i }.subscribeOn(Schedulers.io())
    }

    private fun saveMobileNumber(mobile: String) {
        dataManager.saveMobile(mobile)
        dataManager.saveValidMobile(true)
    }

    private fun updateTimerText(sec: Long) {
        var passedTime = sec
        if (passedTime <= 0) {
            messageRes.postValue(R.string.auth_retry_msg)
            authRequested.set(false)
            passedTime = 0L
        }
        // For example, 125 seconds becomes "02:05"; values at or below 0 show "00:00".
        timerText.set(String.format("%02d:%02d", passedTime / 60, passedTime % 60))
    }

    private fun startTimer() {
        // Cancels any previous countdown so two timers never write timerText at once.
        disposeTimer()
        // Error and completion both end in updateTimerText(0L), so expiry is shown however the
        // countdown ends; disposal calls neither.
        timerDisposable = createCountdown(1, TimeUnit.SECONDS, 180L)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    updateTimerText(it)
                },
                {
                    Timber.e(it)
                    updateTimerText(0L)
                },
                {
                    updateTimerText(0L)
                }
            ).also { disposables += it }
    }

    private fun disposeTimer() {
        if (timerDisposable != null) {
            // Disposing an already disposed Disposable has no effect in RxJava, so the stale
            // reference is harmless.
            timerDisposable!!.dispose()
        }
    }

    /**
     * method for input mobile number to authentication
     */
    override fun postEmptyIntEvent(key: Int) {
        when (key) {
            65283 -> {
                val mobile = mobileInput.get().orEmpty()
                // Blank input is reported and returns without touching confirmEnabled or the
                // subjects.
                if (mobile.trim().isEmpty()) {
                    trackCode(65281, string.getThirdLabel())
                    messageEvent.postValue(R.string.mobile_none_msg)
                    return
                }
                // Only input of 10 or 11 characters with a non-null toLongOrNull result is sent.
                if (mobile.toLongOrNull() != null && mobile.length in 10..11) {
                    // Example: "01012345678" has 11 digits and passes, but a leading space makes
                    // toLongOrNull fail, because only the emptiness check trims.
                    confirmEnabled.set(true)

                    authConfirmSubject.onNext(mobile)
                    messageEvent.postValue(R.string.mobile_auth_confirm)
                    messageRes.postValue(0)
                    mobileMessageRes.postValue(0)
                } else {
                    mobileMessageRes.postValue(R.string.mobile_auth_fail_msg)
                    trackCode(65281, string.getFirstLabel())
                }
            }

            // The code reaches the server only through confirmSubject's withLatestFrom pairing.
            65284 -> {
                val authKey = authKeyInput.get().orEmpty()
                if (authKey.trim().isEmpty()) {
                    trackCode(65281, string.getSecondLabel())
                    // A blank code is only tracked; no message is posted.
                    return
                }
                messageRes.postValue(0)
                confirmSubject.onNext(authKey)
            }
            else ->
                liveEvent.postEmptyIntEvent(key)
        }
    }

    companion object {
        const val MAX_LENGTH = 8
    }
}
