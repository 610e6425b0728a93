/*
 * Backs a change-password form. Three password fields feed two MediatorLiveData values: one
 * enables submit, and the other flags a new/confirm mismatch. The submit flag is also gated by the
 * lock state from DataManager. Each source change recomputes the whole value from the view model's
 * current fields, so the value handed to each companion helper goes unused. submitPasswordChange
 * reports the first failed input rule as a string resource, and only fully valid input is sent.
 * The request runs on the io thread and its answer is handled on the main thread. Results become
 * resource ids, messages, tracked dialog events or screen events through the delegated UiEvents.
 */
package com.lornera.wadiz.view.common.changepassword

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import app.codes.ServerResultCode
import com.lornera.wadiz.R
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.network.dto.BaseResponse
import com.lornera.wadiz.view.base.BaseRxViewModel
import app.ui.base.UiEvents
import app.deeplink.InputFormatter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.schedulers.Schedulers

class ChangePasswordViewModel(
    private val liveEvent: UiEvents,
    private val dataManager: DataManager
) : BaseRxViewModel(), UiEvents by liveEvent {

    private val currentPassword: MutableLiveData<String> = MutableLiveData()
    private val newPassword: MutableLiveData<String> = MutableLiveData()
    private val confirmPassword: MutableLiveData<String> = MutableLiveData()
    /**
     * Stays null until the flow emits. isFormValid treats null as locked, so submit stays disabled
     * until a false arrives.
     */
    private val passwordLock: LiveData<Boolean> = dataManager.passwordLock.asLiveData()
    private val submitEnabled: MediatorLiveData<Boolean> = MediatorLiveData()
    /**
     * Holds no value until the new or confirm field first changes. If both are still null, the
     * comparison yields false.
     */
    private val mismatch: MediatorLiveData<Boolean> = MediatorLiveData()

    init {
        submitEnabled.apply {
            addSource(currentPassword) { value -> refreshOnCurrentChange(this, this@ChangePasswordViewModel, value) }
            addSource(newPassword) { value -> refreshOnNewChange(this, this@ChangePasswordViewModel, value) }
            addSource(confirmPassword) { value -> refreshOnConfirmChange(this, this@ChangePasswordViewModel, value) }
            addSource(passwordLock) { locked -> refreshOnLockChange(this, this@ChangePasswordViewModel, locked) }
        }

        mismatch.apply {
            addSource(newPassword) { value -> updateMismatchOnNewChange(this, this@ChangePasswordViewModel, value) }
            addSource(confirmPassword) { value -> updateMismatchOnConfirmChange(this, this@ChangePasswordViewModel, value) }
        }
    }

    /**
     * The order of checks decides which message appears. With new and confirm both "abc", the
     * length rule fires first. With new equal to current and a different confirm, the
     * same-as-current message wins over the mismatch.
     */
    fun submitPasswordChange(current: String, new: String, confirm: String) {
        if (isTooShort(new, confirm)) {
            setResourceId(R.string.password_too_short)
            return
        }
        if (!InputFormatter.isValidPassword(new)) {
            setResourceId(R.string.password_invalid_format)
            return
        }
        if (current == new) {
            setResourceId(R.string.password_same_as_current)
            return
        }
        if (new != confirm) {
            setResourceId(R.string.password_mismatch)
            return
        }
        requestPasswordChange(current, new)
    }

    private fun requestPasswordChange(current: String, pw: String) {
        disposables += dataManager.changePassword(current, pw)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response -> handlePasswordResponse(this, response) },
                { throwable -> handlePasswordError(this, throwable) }
            )
    }

    companion object {
        @JvmStatic
        private fun refreshOnCurrentChange(submitEnabled: MediatorLiveData<Boolean>, viewModel: ChangePasswordViewModel, value: String?) {
            submitEnabled.value = viewModel.isFormValid()
        }

        @JvmStatic
        private fun refreshOnNewChange(submitEnabled: MediatorLiveData<Boolean>, viewModel: ChangePasswordViewModel, value: String?) {
            submitEnabled.value = viewModel.isFormValid()
        }

        @JvmStatic
        private fun refreshOnConfirmChange(submitEnabled: MediatorLiveData<Boolean>, viewModel: ChangePasswordViewModel, value: String?) {
            submitEnabled.value = viewModel.isFormValid()
        }

        @JvmStatic
        private fun refreshOnLockChange(submitEnabled: MediatorLiveData<Boolean>, viewModel: ChangePasswordViewModel, locked: Boolean?) {
            submitEnabled.value = viewModel.isFormValid()
        }

        @JvmStatic
        private fun updateMismatchOnNewChange(mismatch: MediatorLiveData<Boolean>, viewModel: ChangePasswordViewModel, value: String?) {
            mismatch.value = viewModel.newPassword.value != viewModel.confirmPassword.value
        }

        @JvmStatic
        private fun updateMismatchOnConfirmChange(mismatch: MediatorLiveData<Boolean>, viewModel: ChangePasswordViewModel, value: String?) {
            mismatch.value = viewModel.newPassword.value != viewModel.confirmPassword.value
        }

        @JvmStatic
        private fun handlePasswordError(viewModel: ChangePasswordViewModel, throwable: Throwable) {
            viewModel.handleError(throwable, { viewModel.finishScreen() }, { viewModel.showErrorDialog(throwable) })
        }

        @JvmStatic
        private fun handlePasswordResponse(viewModel: ChangePasswordViewModel, response: BaseResponse) {
            // A max-attempts code sets the lock through DataManager and shows the server message.
            // Any other failure becomes a dialog event carrying returnMsg.
            if (response.isSuccess) {
                viewModel.setResourceId(R.string.password_changed)
                viewModel.postEmptyStringEvent("EVENT_MOVE_TO_PREVIOUS")
            } else if (response.returnCode == ServerResultCode.MAX_PASSWORD_ATTEMPTS.code) {
                viewModel.dataManager.setPasswordLock()
                viewModel.setMessage(response.returnMsg)
            } else {
                viewModel.trackEvent("EVENT_SHOW_DIALOG", response.returnMsg)
            }
        }
    }

    /**
     * The local names do not match the fields: pw holds current, current holds new, and newPw
     * holds confirm. The check requires all three to be non-empty, new to equal confirm, and the
     * lock to be exactly false.
     */
    private fun isFormValid(): Boolean {
        val pw: String? = currentPassword.value
        val current: String? = newPassword.value
        val newPw: String? = confirmPassword.value
        return pw != null && pw.isNotEmpty()
            && current != null && current.isNotEmpty()
            && newPw != null && newPw.isNotEmpty()
            && newPw == current
            && passwordLock.value == false
    }

    /**
     * Both new and confirm must be at least 8 characters long. A 7-character confirm fails even
     * when new is long enough.
     */
    private fun isTooShort(pw: String, pw2: String): Boolean =
        pw.length < 8 || pw2.length < 8

    private fun finishScreen() {
        postEmptyStringEvent("EVENT_FINISH_SELF")
    }

    /**
     * Used as the message action for handleError. It carries the throwable's localized message,
     * which may be null.
     */
    private fun showErrorDialog(throwable: Throwable) {
        trackEvent("EVENT_SHOW_DIALOG", throwable.localizedMessage)
    }

    fun getConfirmPassword(): MutableLiveData<String> = confirmPassword
    fun getCurrentPassword(): MutableLiveData<String> = currentPassword
    fun getDataManager(): DataManager = dataManager
    fun getNewPassword(): MutableLiveData<String> = newPassword
    fun getSubmitEnabled(): MediatorLiveData<Boolean> = submitEnabled
    fun getMismatchState(): MediatorLiveData<Boolean> = mismatch
}
