/*
 * Shows the email authentication screen in Compose and carries out the navigation, keyboard and
 * shared view-model actions for the named events it receives. A fragment-scoped EmailAuthViewModel
 * drives the screen and is observed for live events once the view exists. An activity-scoped
 * CommonViewModel handles main-page tracking and finishing the screen. Back presses go through the
 * view model, which is handed navigateBack to call.
 */
package app.emailauth.view

import app.ui3.BaseBindingFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.binding.ComposeBaseBinding
import app.deeplink.DeepLinkRouter
import androidx.compose.material3.MaterialTheme
import com.lornera.wadiz.R
import com.lornera.wadiz.view.common.CommonViewModel
import com.lornera.wadiz.view.common.emailauth.EmailAuthViewModel
import com.lornera.wadiz.view.common.emailauth.EmailAuthScreen

class EmailAuthFragment : BaseBindingFragment<ComposeBaseBinding>(R.layout.fragment_compose) {
    companion object {

        fun newInstance(): EmailAuthFragment {
            return EmailAuthFragment()
        }
    }

    /**
     * Scoped to this fragment; the same instance feeds EmailAuthScreen and the live-event
     * observer.
     */
    private val emailAuthViewModel by viewModels<EmailAuthViewModel>()
    /**
     * Scoped to the host activity, so it is shared with the other fragments of that activity.
     */
    private val commonViewModel by activityViewModels<CommonViewModel>()

    /**
     * Stays false until onViewCreated reads the launching intent.
     */
    private var fromWebViewPurchase = false

    override fun onNamedEvent(eventId: String, data: Any?) {
        when (eventId) {
            "EVENT_MOVE_TO_PREV_PAGE" -> {
                // When opened from a web view purchase, closing the activity returns there instead
                // of opening the main page.
                if (fromWebViewPurchase) {
                    activity?.finish()
                    return
                }

                activity?.let { DeepLinkRouter.moveToNativePage(it, "/web/main") }
            }
            "EVENT_MOVE_TO_MAIN_HOME" -> commonViewModel.trackUrl("/web/main")
            "EVENT_HIDE_SOFT_INPUT" -> {
                val currentActivity = activity ?: return
                val view = currentActivity.currentFocus
                // Without a focused view there is no window token to hide the keyboard from.
                if (view != null) {
                    val inputMethodManager =
                        ContextCompat.getSystemService(currentActivity, InputMethodManager::class.java) // InputMethodManager를 함수 내부에서 얻음
                    inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
                }
            }

            "EVENT_FINISH_SELF" -> commonViewModel.finishScreen()
            else -> super.onNamedEvent(eventId, data)
        }
    }

    fun handleBackPress(): Boolean {
        // The view model decides whether to run navigateBack, and its Boolean is passed straight
        // back to the caller.
        return emailAuthViewModel.handleBackPressed {
            this.navigateBack()
        } // 이벤트 소비 여부 반환
    }

    /** Leaves the page once the user confirms: the previous page of the host's back stack, or the host itself. */
    private fun navigateBack() {
        if (parentFragmentManager.backStackEntryCount > 0) parentFragmentManager.popBackStack() else activity?.finish()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState).apply {
            binding.composeView.apply {
                // Disposes the composition with the view tree, so a fragment kept on the back
                // stack does not hold on to its old composition.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    MaterialTheme {
                        EmailAuthScreen(emailAuthViewModel)
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing bundle or key yields false.
        fromWebViewPurchase = activity?.intent?.getBundleExtra("BUNDLE_OPEN_CONTENT")
            ?.getBoolean("KEY_ARGUMENT_FROM_WEB_VIEW_PURCHASE", false) ?: false
        observeLiveEvent(emailAuthViewModel)
    }
}
