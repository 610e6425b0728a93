/*
 * Checks and submits a password confirmation. The typed password and DataManager's lock flag both
 * feed confirmEnabled, which is recalculated whenever either one changes. A click validates the
 * password locally first, then calls DataManager in viewModelScope. The result is EVENT_CONFIRM, a
 * lock or a mismatch message.
 */
package com.lornera.wadiz.view.common.confirm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.codes.ServerResultCode
import com.lornera.wadiz.data.DataManager
import app.ui.base.UiEvents
import kotlinx.coroutines.launch
import timber.log.Timber
import resource.PasswordStringResource
import app.deeplink.InputFormatter

class PasswordConfirmationViewModel(
    private val dataManager: DataManager,
    eventInterface: UiEvents,
    private val stringResource: PasswordStringResource
) : ViewModel(),
    UiEvents by eventInterface {
    val password = MutableLiveData("")
    val confirmEnabled = MediatorLiveData<Boolean>()
    /**
     * Until the flow emits, value is null, so isConfirmEnabled keeps the button disabled.
     */
    val passwordLock: LiveData<Boolean> = dataManager.passwordLock.asLiveData()

    /**
     * True only when the length is at least MIN_PASSWORD_LENGTH (8 chars gives 9 > 8), the format
     * passes and the lock is known off; a null password gives false.
     */
    private fun isConfirmEnabled() = password.value?.let {
        it.length + 1 > MIN_PASSWORD_LENGTH &&
            validatePassword(it) == null &&
            passwordLock.value == false
    } ?: false

    /**
     * Returns the message to show, or null when valid; short input never reaches InputFormatter.
     */
    private fun validatePassword(password: String): String? {
        return when {
            password.length < MIN_PASSWORD_LENGTH -> stringResource.passwordTooShortMessage()
            !InputFormatter.isValidPassword(password) -> stringResource.invalidPasswordMessage()
            else -> null
        }
    }

    fun onConfirmButtonClicked() {
        password.value?.let { password ->
            validatePassword(password)?.let {
                setMessage(it)
            } ?: kotlin.run {
                viewModelScope.launch {
                    runCatching {
                        dataManager.confirmPassword(password)
                    }.onSuccess {
                        if (it.isConfirm)
                            postEmptyStringEvent(EVENT_CONFIRM)
                        else {
                            // At the attempt limit the lock is set through DataManager and no
                            // message is shown.
                            if (it.returnCode == ServerResultCode.MAX_PASSWORD_ATTEMPTS.code)
                                dataManager.setPasswordLock()
                            else
                                setMessage(stringResource.passwordMismatchMessage())
                        }
                    }.onFailure {
                        // Thrown errors are only logged, so the user sees nothing.
                        Timber.e(it)
                    }
                }
            }
        }
    }

    companion object {
        const val MIN_PASSWORD_LENGTH = 8
        const val EVENT_CONFIRM = "EVENT_CONFIRM"
    }

    init {
        confirmEnabled.addSource(password) {
            confirmEnabled.value = isConfirmEnabled()
        }
        confirmEnabled.addSource(passwordLock) {
            confirmEnabled.value = isConfirmEnabled()
        }
    }
}
