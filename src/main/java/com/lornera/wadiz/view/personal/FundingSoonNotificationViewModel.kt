/*
 * Runs the funding-soon notification request for one project and tracks whether marketing consent
 * is on. Construction starts a subscription that feeds channel alarm settings into consentState.
 * setProjectEvent stores the project number and event data; requestFundingSoonNotification sends
 * them with the saved mobile number and the agree flag, then turns the returned UiEvent into a
 * toast, dialog, tracking call or dialog dismissal.
 */
package com.lornera.wadiz.view.personal

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.eventalarm.EventAlarmRepository
import app.ui.base.UiEvents
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.network.dto.personal.PersonalEventData
import com.lornera.wadiz.view.base.BaseRxViewModel
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Every UiEvents member is forwarded to liveEventInterface through Kotlin class delegation.
 */
class FundingSoonNotificationViewModel(
    private val fundingSoonNotiUseCase: FundingSoonNotiUseCase,
    private val eventAlarmUseCase: EventAlarmRepository,
    private val liveEventInterface: UiEvents,
    private val dataManager: DataManager
) : BaseRxViewModel(),
    UiEvents by liveEventInterface {
    /**
     * Stays 0 until setProjectEvent runs, so a request made before that call sends 0.
     */
    private var projectNo: Long = 0
    /**
     * Starts false, so observers see no consent until the first channel alarm result arrives.
     */
    val consentState = MutableLiveData(false)
    private var eventData = PersonalEventData("", "", "")


    init {
        // The result is observed on the main thread because checkConsent sets consentState.value,
        // which must be set from the main thread.
        disposables.add(
            eventAlarmUseCase.getChannelAlarm()
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ model ->
                    checkConsent(model)
                }, {
                    // Errors are only logged, so consentState keeps its last value.
                    Timber.e(it)
                })
        )
    }

    private fun checkConsent(value: com.lornera.wadiz.network.dto.terms.ChannelConsentValue) {
        // Consent drops to false when either app or phone marketing consent is false or null.
        // Otherwise it is set to true.
        if (value.fundingAppMarketingConsentValue != true ||
            value.fundingPhoneMarketingConsentValue != true
        ){
            consentState.value = false
        } else {
            consentState.value = true
        }

    }

    /**
     * A null eventData keeps the previously stored data instead of clearing it.
     */
    fun setProjectEvent(projectNo: Long, eventData: PersonalEventData?) {
        this.projectNo = projectNo
        if (eventData != null) {
            this.eventData = eventData
        }
    }

    fun requestFundingSoonNotification(isAgree: Boolean) {
        viewModelScope.launch {
            // Hyphens are removed, so "01-23-45" is sent as "012345".
            val txtPhone = dataManager.loadMobile().replace("-", "")
            fundingSoonNotiUseCase.requestFundingSoonNotification(
                projectNo,
                txtPhone,
                isAgree,
                disposables,
                eventData
            ).getOrNull().apply {
                // The when has no else branch, because UiEvent is sealed and null is handled; the
                // null branch covers a result for which getOrNull gives null.
                when (this) {
                    is UiEvent.ShowMobileAuthDialog -> {
                        //필요 시 추가
                    }

                    is UiEvent.ShowToast -> {
                        showToastResource(this.resId, gravityTop = true)
                        // The toast is shown at the top before the dialog is closed.
                        dismissDialog()
                    }

                    is UiEvent.ShowDialog -> {
                        // Only the event string is posted; the id in ShowDialog is not read here.
                        postEmptyStringEvent(this.event)
                    }

                    is UiEvent.ShowDialogModel -> {
                        this.let { event ->
                            trackCode(2, event.dialogModel)
                        }
                        dismissDialog()
                    }

                    is UiEvent.ShowCancelDialog -> {
                        // Only the consent dialog model is tracked, whereas the ShowConsentDialog
                        // branch passes the whole event.
                        trackEvent("SHOW_CONSENT_CANCEL_DIALOG", this.consentDialogModel)
                    }

                    is UiEvent.ShowConsentDialog -> {
                        trackEvent("SHOW_CONSENT_DIALOG", this)
                    }

                    null -> {
                        dismissDialog()
                    }
                }
            }
        }
    }
}
