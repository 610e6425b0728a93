/*
 * Gates navigation behind a biometric prompt or an EVENT_CONFIRM event, then closes itself and
 * posts the next screen to the activity-scoped CommonViewModel. The target screen is read from
 * saved state, else from arguments, and saved again so it survives recreation. On view creation it
 * binds the view model, observes its events, shows the prompt and hides the keyboard on touch.
 */
package passwordconfirm

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.binding.PasswordConfirmationBinding
import app.codes.Screen
import com.lornera.wadiz.R
import com.lornera.wadiz.view.common.CommonViewModel
import com.lornera.wadiz.view.common.confirm.PasswordConfirmationViewModel
import app.ext.showBiometricPrompt
import app.ext.showToast
import androidx.biometric.BiometricPrompt
import app.ui3.BaseBindingFragment as BaseFragment

class PasswordConfirmationFragment : BaseFragment<PasswordConfirmationBinding>(R.layout.fragment_password_confirmation) {

    /**
     * Stays null when neither bundle has the key; finishAndRedirect then falls back to MY_PROFILE.
     */
    private var redirectType: Screen? = null
    private val passwordViewModel: PasswordConfirmationViewModel by viewModels()

    private val commonViewModel: CommonViewModel by activityViewModels()

    companion object {}

    private fun postRedirect(isBackStack: Boolean, fragmentType: Screen) {
        // The pair's first value is the back-stack flag and its second is the target screen.
        commonViewModel.fragmentType.value = Pair(isBackStack, fragmentType)
    }

    private fun showUnlockDialog() {
        val prompt = BiometricPrompt.PromptInfo.Builder()
            .setTitle("생체 인식으로 잠금 해제 하시겠습니까? ")
            .setNegativeButtonText("취소")
            .build()

        // Success and error arrive as callbacks; success finishes and redirects, while an error
        // only shows a message and leaves this screen in place.
        showBiometricPrompt(
            promptInfo = prompt,
            onSuccess = { onUnlockConfirmed() },
            onError = { code -> showUnlockError(code) }
        )
    }

    private fun onUnlockConfirmed() {
        activity?.showToast("인식성공", 0, false, false)
        finishAndRedirect()
    }


    // 생체인증 오류 코드별 안내 메시지
    private fun showUnlockError(code: Int) {
        // Codes 5, 7 and 9 share one message, as do 10 and 13; any unlisted code gets the generic
        // text.
        val message = when (code) {
            1        -> "생체인증을 사용할 수 없는 상태입니다."
            5, 7     -> "인증에 실패하였습니다."
            9        -> "인증에 실패하였습니다."
            10, 13   -> "인증을 취소하셨습니다."
            11       -> "등록된 생체정보가 없습니다."
            12       -> "디바이스에서 생체인증을 지원하지 않습니다."
            else     -> "생체인증 오류가 발생하였습니다."
        }

        // 등록된 생체정보가 없는 경우(11)에는 메시지를 표시하지 않습니다.
        if (code != 11) {
            activity?.showToast(message, 0, false, false)
        }
    }

    private fun finishAndRedirect() {
        activity?.supportFragmentManager?.let { fm ->
            if (fm.backStackEntryCount > 0) {
                // Pops the top back-stack entry when one exists; otherwise this fragment is
                // removed directly, since there is nothing to pop.
                fm.popBackStack()
            } else {
                fm.beginTransaction().remove(this).commit()
            }
        }
        // EMAIL_AUTH gives Pair(false, EMAIL_AUTH), null gives Pair(true, MY_PROFILE), and any
        // other screen S gives Pair(true, S).
        postRedirect(redirectType != Screen.EMAIL_AUTH, redirectType ?: Screen.MY_PROFILE)
    }

    override fun onNamedEvent(event: String, data: Any?) {
        // Only EVENT_CONFIRM is handled; other event names are ignored.
        when (event) {
            "EVENT_CONFIRM" -> finishAndRedirect()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Same key that onViewCreated reads, so the target survives recreation.
        outState.putSerializable("REDIRECT_AFTER_CONFIRM", redirectType)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 저장된 상태가 없으면 arguments에서 확인 후 이동할 화면을 읽습니다.
        redirectType = (savedInstanceState ?: arguments)?.run {
            // On API 33 and above the typed lookup is used; either way a non-Screen value yields
            // null.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                getSerializable("REDIRECT_AFTER_CONFIRM", Screen::class.java) as? Screen
            } else {
                @Suppress("DEPRECATION")
                getSerializable("REDIRECT_AFTER_CONFIRM") as? Screen
            }
        }

        binding.setViewModel(passwordViewModel)
        observeLiveEvent(passwordViewModel)
        showUnlockDialog()
        binding.root.setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                activity?.let { currentActivity ->
                    val currentView = currentActivity.currentFocus
                    if (currentView != null) {
                        val imm = ContextCompat.getSystemService(currentActivity, InputMethodManager::class.java)
                        imm?.hideSoftInputFromWindow(currentView.windowToken, 0)
                    }
                }
            }
            // Returning true consumes every touch on the root, not just ACTION_DOWN.
            true
        }
    }

}
