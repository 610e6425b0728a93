/*
 * Screen for changing the user's password. onViewCreated runs setupView, which binds the view
 * model, wires the confirm button, may show a lock dialog and asks for the soft keyboard. It then
 * subscribes to the view model's events, which come back through onNamedEvent. A confirm click
 * sends the three trimmed inputs to submitPasswordChange. The activity-scoped commonViewModel lets
 * this screen ask its host to finish.
 */
package view.changepassword

import app.ui3.BaseBindingFragment

import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.getSystemService
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.lornera.wadiz.R
import app.binding.ChangePasswordBinding
import com.lornera.wadiz.dialog.DialogModel
import com.lornera.wadiz.view.common.CommonViewModel
import com.lornera.wadiz.view.common.changepassword.ChangePasswordViewModel

class ChangePasswordFragment : BaseBindingFragment<ChangePasswordBinding>(
    R.layout.fragment_change_password
), View.OnClickListener{

    companion object {
        fun create(): ChangePasswordFragment = ChangePasswordFragment()
    }

    /**
     * 공통 ViewModel
     */
    private val commonViewModel by activityViewModels<CommonViewModel>()

    /**
     * 비밀번호 변경 ViewModel
     */
    private val changePasswordViewModel by viewModels<ChangePasswordViewModel>()

    private fun setupView(){
        val viewModel = changePasswordViewModel
        binding.setViewModel(viewModel)
        binding.confirmButton.setOnClickListener(this@ChangePasswordFragment)

        // passwordLock is read once at setup, so a lock set later shows no dialog from here.
        if(changePasswordViewModel.getDataManager().passwordLock.value){
            dialog.get().show(
                DialogModel(getString(R.string.change_password_fail_message))
            )
        }

        activity?.apply {
            // The keyboard is requested only when the activity has a focused view.
            currentFocus?.let { currentView ->
                getSystemService<InputMethodManager>()?.showSoftInput(
                    currentView,
                    InputMethodManager.SHOW_FORCED
                )
            }
        }
    }

    override fun onNamedEvent(code: String, data: Any?) {
        super.onNamedEvent(code, data)
        // Codes not listed are ignored. EVENT_SHOW_DIALOG shows a dialog only when its data is a
        // String.
        when(code){
            "EVENT_MOVE_TO_PREVIOUS" -> activity?.onBackPressed()
            "EVENT_SHOW_DIALOG" -> (data as?String)?.let {
                dialog.get().show(DialogModel(it))
            }
            "EVENT_FINISH_SELF" -> commonViewModel.requestFinish()
            else ->{}
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.confirmButton -> {
                // Trimming drops leading and trailing spaces, so "  ab " is sent as "ab".
                val currentPw = binding.currentPasswordInput.text.toString().trim()
                val newPw = binding.newPasswordInput.text.toString().trim()
                val confirmPw = binding.confirmPasswordInput.text.toString().trim()

                changePasswordViewModel.submitPasswordChange(
                    currentPw,
                    newPw,
                    confirmPw
                )
            }
        }
    }



    /**
     * setupView runs before observeLiveEvent, so the binding and listener exist before events
     * arrive.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        observeLiveEvent(
            changePasswordViewModel
        )
    }

}
