/*
 * Hosts a Compose multi-follow screen inside a fragment layout and passes a "DISMISS" event, with
 * its data, to a callback set from outside. Every other event goes to the base class. The same
 * view model drives the composable content and is handed to bindViewModel.
 */
package app.contacts

import com.lornera.wadiz.R
import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.binding.ComposeViewBinding
import app.hilt.fragment.HiltLiveEventFragment
import com.lornera.wadiz.view.contacts.multifollow.ContactsMultiFollowViewModel
import androidx.fragment.app.viewModels

class ContactsMultiFollowFragment : HiltLiveEventFragment<ComposeViewBinding>(
    R.layout.fragment_only_compose
) {
    /**
     * Held only in this instance; while it is null, a dismiss event is dropped.
     */
    private var dismissCallback: ((Any?) -> Unit)? = null

    override fun onEvent(event: String, data: Any?) {
        if (event == "DISMISS") {
            dismissCallback?.invoke(data)
        } else {
            super.onEvent(event, data)
        }
    }

    fun setDismissCallback(callback: ((Any?) -> Unit)?) {
        dismissCallback = callback
    }

    private val viewModel: ContactsMultiFollowViewModel by viewModels()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            composeView.apply {
                // Disposal follows the view tree's lifecycle, so the composition ends with the
                // fragment's view rather than with the fragment itself.
                setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                )
                setContent {
                    RouteContactsMultiFollow(viewModel = viewModel)
                }
            }
        }
        bindViewModel(viewModel)
    }
}
