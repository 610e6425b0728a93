/*
 * Validates a password and its confirmation and submits it to the registration API. Both inputs
 * live in LiveData that passwordMatch watches, so any write recomputes form validity.
 * submitRegistration checks the arguments it is given, in a fixed order, before calling
 * requestRegister. Results reach the screen only through registerPasswordInterface, which the
 * screen must keep pointing at its current instance.
 */
package app.register

import timber.log.Timber
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.deeplink.InputFormatter
import com.lornera.wadiz.data.local.WadizPreference
import com.lornera.wadiz.data.service.WadizAppAPIService
import com.lornera.wadiz.view.base.BaseRxViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.schedulers.Schedulers

class RegisterPasswordViewModel(
    var registerPasswordInterface: RegisterPasswordInterface,
    private val wadizAppAPIInterface: WadizAppAPIService
) : BaseRxViewModel() {

    private val passwordLiveData = MutableLiveData("")
    private val confirmLiveData = MutableLiveData("")
    /**
     * Mediator sources are only observed while passwordMatch has an active observer, so its value
     * can be stale when nothing observes it.
     */
    val passwordMatch = MediatorLiveData<Boolean>()

    init {
        passwordMatch.addSource(passwordLiveData) {
            checkPasswordMatch(it)
        }
        passwordMatch.addSource(confirmLiveData) {
            checkPasswordMatch(it)
        }
    }

    private fun checkPasswordMatch(changedValue: String) {
        // The changed value is ignored and the whole form is re-evaluated: "abcdefg1" in both
        // fields gives true only if InputFormatter also accepts it.
        passwordMatch.value = isFormValid()
    }

    private fun isValidPassword(pw: String) =
        pw.length > 7 && InputFormatter.isValidPassword(pw)

    private fun isTooShort(password: String, confirm: String) =
        password.length < 8 || confirm.length < 8

    /**
     * A null field makes its check false through the == true comparison.
     */
    fun isFormValid() = (passwordLiveData.value?.let { isValidPassword(it) } == true) &&
            (confirmLiveData.value?.let { isValidPassword(it) } == true) &&
            (passwordLiveData.value == confirmLiveData.value)

    fun submitRegistration(password: String, confirm: String) {
        // Loading is shown before validation, so each rejecting branch must hide it; only the
        // request path leaves it visible until a response or error arrives.
        registerPasswordInterface.showLoading()
        // Length is checked first: "abc" in both fields gets the length toast even though the two
        // match.
        if (isTooShort(password, confirm)) {
            registerPasswordInterface.hideLoading()
            registerPasswordInterface.showLengthErrorToast()
        } else if (!InputFormatter.isValidPassword(password)) {
            registerPasswordInterface.hideLoading()
            registerPasswordInterface.showInvalidPasswordToast()
        } else if (password != confirm) {
            registerPasswordInterface.hideLoading()
            registerPasswordInterface.showMismatchToast()
        } else {
            requestRegister(password)
        }
    }

    private fun requestRegister(password: String) {
        val disposable = wadizAppAPIInterface.registerPassword(password)
            .subscribeOn(Schedulers.io())
            .doOnSuccess {
                if (it.isSuccess) {
                    WadizPreference.getInstance().setLoginByPassword(applicationContext, true)
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                registerPasswordInterface.hideLoading()
                // A response with isSuccess false still arrives here and shows the server's
                // message; only thrown errors reach the handler below.
                if (response.isSuccess) {
                    WadizPreference.getInstance().setLoginByPassword(applicationContext, true)
                    registerPasswordInterface.showSuccessDialog(response.returnTitle, response.returnMsg)
                } else {
                    registerPasswordInterface.showErrorToast(response.returnTitle, response.returnMsg)
                }
            }, { error ->
                registerPasswordInterface.hideLoading()
                Timber.e(error)
                // The base class's handleError receives finishSelf and a fallback that toasts the
                // error's localized message.
                handleError(error, registerPasswordInterface::finishSelf) {
                    registerPasswordInterface.showErrorToast(resultMessage = error.localizedMessage)
                }
            })
        disposables += disposable
    }

    fun getPassword(): MutableLiveData<String> {
        return passwordLiveData
    }

    fun getConfirmPassword(): MutableLiveData<String> {
        return confirmLiveData
    }
}
