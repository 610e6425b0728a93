/*
 * Shows the password registration form and implements RegisterPasswordInterface so its view model
 * can drive toasts, loading and navigation. A local factory builds the view model and hands it
 * this fragment, and onViewCreated points it at the current instance before wiring the submit
 * button. Loading and finishing go through the activity-scoped CommonViewModel, and a successful
 * registration sets that model's passwordRegistered flag before going back.
 */
package app.register

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.binding.SignUpFormBinding
import app.ui3.BaseBindingFragment as BaseFragment
import app.ext.showToast
import com.lornera.wadiz.R
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.data.remote.WadizAppAPIProvider
import com.lornera.wadiz.view.common.CommonViewModel
import javax.inject.Inject

class RegisterPasswordFragment : BaseFragment<SignUpFormBinding>(R.layout.fragment_register_password), RegisterPasswordInterface {

    private val loginViewModel: RegisterPasswordViewModel by viewModels {
        createCommonFactory(this)
    }

    // activityViewModels() == this.requireActivity() 의 ViewModel Provider
    private val commonViewModel: CommonViewModel by activityViewModels()

    /**
     * Must be injected before onViewCreated, because setupViews reads the stored email from it and
     * an unset lateinit throws.
     */
    @Inject
    lateinit var dataManager: DataManager

    override fun showLengthErrorToast() {
        getString(R.string.signup_policy_min_chars_01).let {
            activity?.showToast(it, Toast.LENGTH_SHORT, false, false)
        }
    }

    override fun showMismatchToast() {
        getString(R.string.signup_msg_common_notequalpwd).let {
            activity?.showToast(it, Toast.LENGTH_SHORT, false, false)
        }
    }

    override fun showInvalidPasswordToast() {
        getString(R.string.signup_msg_auth_invalidfmt_pwd).let {
            activity?.showToast(it, Toast.LENGTH_SHORT, false, false)
        }
    }

    override fun finishSelf() = commonViewModel.finishActivity()

    /**
     * Title and server message are ignored and a fixed completion text is shown; the shared flag
     * is set before the back press removes this screen.
     */
    override fun showSuccessDialog(title: String?, resultMessage: String) {
        commonViewModel.passwordRegistered.value = true
        getString(R.string.msg_common_applicationcomp).let {
            activity?.showToast(it, Toast.LENGTH_SHORT, false, false)
        }
        activity?.onBackPressed()
    }

    override fun hideLoading() = commonViewModel.hideLoading()
    override fun showLoading() = commonViewModel.showLoading()
    /**
     * Only resultMessage is shown; the title is dropped.
     */
    override fun showErrorToast(title: String?, resultMessage: String) {
        activity?.showToast(resultMessage, Toast.LENGTH_SHORT, false, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A view model kept across a rotation still holds the fragment that created it, so the
        // current fragment takes over as its callback interface.
        loginViewModel.registerPasswordInterface = this
        setupViews()
    }

    private fun setupViews() {
        getBinding().apply {
            model = loginViewModel
            // codeEdit is prefilled with the stored email each time the view is created.
            codeEdit.setText(dataManager.loadEmail())
            // Both inputs are trimmed, so surrounding spaces do not count toward the view model's
            // 8-character minimum.
            submitButton.setOnClickListener {
                loginViewModel.submitRegistration(
                    getBinding().passwordEdit.text.toString().trim(),
                    getBinding().emailEdit.text.toString().trim()
                )
            }
        }
    }


    /** The page's binding (the base holds it as a property). */
    @JvmName("formBinding")
    private fun getBinding() = binding

    // 실제 ViewModel 생성 함수
    private fun createCommonFactory(fragment: RegisterPasswordFragment) =
        object : ViewModelProvider.Factory {
            // The requested class is ignored and a RegisterPasswordViewModel is always returned,
            // so the unchecked cast holds only because this factory serves just that one property.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(aClass: Class<T>): T =
                RegisterPasswordViewModel(
                    fragment,
                    WadizAppAPIProvider
                        .getInstance().wadizAPIProvider
                ) as T
        }

    companion object {
        fun newInstance() = RegisterPasswordFragment()
    }
}
