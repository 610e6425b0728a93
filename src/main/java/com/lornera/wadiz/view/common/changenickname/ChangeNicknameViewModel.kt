/*
 * Keeps the nickname being edited, and a coroutine started in init keeps a validity flag in step
 * with it. On submit, the view model checks the text and sends a change request. Success and
 * failure callbacks live in the companion and receive the view model as an argument. They report
 * back through the delegated UiEvents alerts, dialogs and int events.
 */
package com.lornera.wadiz.view.common.changenickname

import app.ext.isValidInput

import timber.log.Timber

import androidx.lifecycle.viewModelScope
import com.lornera.wadiz.analytics.BrazeInterface
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.dialog.DialogModel
import com.lornera.wadiz.network.dto.BaseResponse
import com.lornera.wadiz.view.base.BaseRxViewModel
import app.ui.base.UiEvents
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import nickname.NicknameLabels
import java.util.regex.Pattern

class ChangeNicknameViewModel(
    private val dataManager: DataManager,
    private val brazeInterface: BrazeInterface,
    private val string: NicknameLabels,
    liveEventInterface: UiEvents
) : UiEvents by liveEventInterface, BaseRxViewModel() {

    private val nickname: MutableStateFlow<String> = MutableStateFlow("")
    /**
     * This starts as true. StateFlow collection delivers the current value first, so the empty
     * initial nickname makes it false as soon as the init coroutine runs.
     */
    private val nicknameValidity: MutableStateFlow<Boolean> = MutableStateFlow(true)
    private val nicknameValidityState: StateFlow<Boolean> = nicknameValidity.asStateFlow()

    init {
        // Re-validate on every nickname change
        viewModelScope.launch {
            nickname.collect { value: String ->
                nicknameValidity.value = isNicknameValid(value)
            }
        }
    }

    fun getNickname(): MutableStateFlow<String> = nickname
    fun getNicknameValidityState(): StateFlow<Boolean> = nicknameValidityState

    /**
     * Accepts one or more ASCII letters, digits or Hangul syllables. An empty string fails, and
     * "abc 1" fails because of the space.
     */
    private fun isNicknameValid(nickname: String): Boolean =
        Pattern.compile("^[a-zA-Z0-9\uac00-\ud7a3]+$").matcher(nickname).matches()

    /**
     * This method does not read the validity flow. An empty value shows the positiveLabel alert,
     * and a true isValidInput result shows negativeLabel. Only the remaining case reaches the
     * network.
     */
    fun submitNickname() {
        val nickname: String = nickname.value
            .takeIf { it.isNotEmpty() } ?: run { showAlert(string.positiveLabel); return }

        if (nickname.isValidInput()) {
            showAlert(string.negativeLabel)
            return
        }

        requestChangeNickname(nickname)
    }

    private fun requestChangeNickname(nickname: String) {
        // Paired with 65282, which both the success and the error path set (on the main thread) when the
        // request ends: a post there would be lost behind the result dialog's post.
        postEmptyIntEvent(65281)
        disposables += dataManager.changeNickname(nickname)
            .subscribeOn(Schedulers.io())
            .doOnSuccess { response -> saveNicknameOnSuccess(this, nickname, response) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { showChangeResult(this, nickname, it) },
                { throwable -> handleChangeError(this, throwable) }
            )
    }

    companion object {
        @JvmStatic
        private fun saveNicknameOnSuccess(viewModel: ChangeNicknameViewModel, nickname: String, response: BaseResponse) {
            if (response.isSuccess) {
                viewModel.dataManager.saveNickName(nickname)
            }
        }

        @JvmStatic
        private fun showChangeResult(viewModel: ChangeNicknameViewModel, nickname: String, it: BaseResponse) {
            viewModel.setEmptyIntEvent(65282)
            if (it.isSuccess) {
                viewModel.showDialog(
                    DialogModel(
                        viewModel.string.title,
                        positiveCallback = { viewModel.onSuccessDialogConfirmed() }
                    )
                )
                viewModel.brazeInterface.changeName(nickname)
            } else {
                if (it.returnMsg.isNotEmpty()) {
                    viewModel.showAlert(it.returnMsg)
                } else {
                    viewModel.showAlert(viewModel.string.hint)
                }
            }
        }

        @JvmStatic
        private fun handleChangeError(viewModel: ChangeNicknameViewModel, throwable: Throwable) {
            Timber.e(throwable)
            viewModel.setEmptyIntEvent(65282)
            viewModel.handleError(throwable, { viewModel.onErrorRetry() }, { viewModel.showErrorMessage() })
        }
    }

    private fun onSuccessDialogConfirmed() {
        postEmptyIntEvent(65283)
    }

    private fun onErrorRetry() {
        dismissDialog()
    }

    private fun showErrorMessage() {
        showAlert(string.hint)
    }

    fun setNickname(nickname: String) {
        this.nickname.value = nickname
    }
}
