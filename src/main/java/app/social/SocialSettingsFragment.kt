/*
 * Hosts a friends-management settings screen whose content is a Compose route bound to a
 * fragment-scoped view model. Integer and string events reaching this fragment are turned into
 * view-model calls or a dialog being shown, and unmatched events fall through to the superclass.
 * onViewCreated binds the content and registers the view model, and onResume refreshes it.
 */
package app.social

import android.os.Bundle
import android.view.View
import app.hilt.fragment.HiltLiveEventFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.binding.ComposeHostBinding
import app.contacts.compose.ContactSyncLoadingDialogFragment
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.lornera.wadiz.R
import com.lornera.wadiz.analytics.ScreenViewData
import com.lornera.wadiz.analytics.ScreenViewInterface
import com.lornera.wadiz.view.common.CommonViewModel
import com.lornera.wadiz.view.common.social.SocialSettingsViewModel

// Settings screen for managing friends, hosted in a ComposeView.
class SocialSettingsFragment : HiltLiveEventFragment<ComposeHostBinding>(R.layout.fragment_setting_social),
    ScreenViewInterface {

    /**
     * Scoped to this fragment, so each fragment instance gets its own settings state.
     */
    val socialViewModel: SocialSettingsViewModel by viewModels()
    /**
     * Scoped to the host activity, so the instance is shared with other fragments of that
     * activity.
     */
    private val commonViewModel: CommonViewModel by activityViewModels()

    override fun onIntEvent(event: Int, data: Any?) {
        when (event) {
            // Carries a Boolean; any other payload is ignored
            8210 -> {
                if (data is Boolean) {
                    // True starts a sync; false only rechecks contact permission.
                    if (data) {
                        socialViewModel.startSync()
                    } else {
                        socialViewModel.hasContactPermission()
                    }
                }
            }
            else -> super.onIntEvent(event, data)
        }
    }

    override fun onStringEvent(event: String, data: Any?) {
        when (event) {
            "EVENT_SHOW_LOADING" -> {
                // The payload must be the dialog itself; it is shown under the tag "sync".
                if (data is ContactSyncLoadingDialogFragment) {
                    data.show(parentFragmentManager, "sync")
                }
            }
            else -> super.onStringEvent(event, data)
        }
    }

    override val screenViewData: ScreenViewData get() = ScreenViewData("/web/social/setting", "친구관리")

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so data is reloaded whenever the screen comes back to the
        // foreground.
        socialViewModel.refreshAll()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        baseComposable.bindContent(
            composeView = binding.cv,
            strategy = ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            data = ScreenViewData("/web/social/setting", "설정 > 친구관리 페이지"),
        ) {
            RouteSocialSettings(socialViewModel)
        }

        registerViewModel(socialViewModel)
    }
}
