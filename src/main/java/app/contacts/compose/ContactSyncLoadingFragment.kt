/*
 * Starts a contact sync through ContactSyncLoadingViewModel, renders it with a Compose screen and
 * reports the outcome to resultListener. A result is sent on a DISMISS event, on a direct
 * dismiss() call, and when the sync state becomes Timeout or Failure. Failure also shows a custom
 * error toast first. sendResult reads the view model's current state and values each time it runs,
 * so one sync can report more than once, for example on a Failure followed by a dismiss.
 */
package app.contacts.compose

import timber.log.Timber
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.window.layout.WindowMetricsCalculator
import app.binding.ComposeViewBinding
import app.binding.ToggleBinding2 as ToggleBinding
import app.filter.SyncResult
import app.hilt.fragment.HiltLiveEventFragment
import com.lornera.wadiz.R
import com.lornera.wadiz.view.contacts.loading.ContactSyncLoadingViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ContactSyncLoadingFragment : HiltLiveEventFragment<ComposeViewBinding>(R.layout.fragment_only_compose) {
    private val viewModel: ContactSyncLoadingViewModel by viewModels()

    private var resultListener: ((progressValue: Any?, syncResult: Pair<Boolean, Int>) -> Unit)? = null

    fun setResultListener(listener: (progressValue: Any?, syncResult: Pair<Boolean, Int>) -> Unit) {
        this.resultListener = listener
    }

    override fun onEvent(event: String, value: Any?) {
        when(event) {
            "DISMISS" -> { sendResult() }
            else -> { super.onEvent(event, value) }
        }
    }

    private fun sendResult() {
        // Only Paused and Failure count as unsuccessful. Timeout and every other state report
        // true.
        val isSuccessful = !(viewModel.syncState.value == SyncResult.Paused || viewModel.syncState.value is SyncResult.Failure)
        resultListener?.invoke(
            viewModel.progressFlow.value,
            Pair(isSuccessful, viewModel.progress.value)
        )
    }

    fun dismiss() {
        sendResult()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first one.
        viewModel.logLabelTrace()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.composeView.apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, so it does not
            // outlive the fragment view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                RouteContactLoading(viewModel)
            }
        }

        // Collection is tied to the view lifecycle. collectLatest cancels the handling of a state
        // when a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.syncState.collectLatest { state ->
                runCatching {
                    when(state) {
                        is SyncResult.Timeout -> { sendResult() }
                        is SyncResult.Failure -> {
                            // Falls back to a fixed message when the exception or its message is
                            // null.
                            val errorMessage = state.exception?.message ?: "진행중인 작업이 중단됐어요."
                            activity?.baseContext?.apply {
                                val toastView = DataBindingUtil.inflate<ToggleBinding>(LayoutInflater.from(this), R.layout.layout_custom_error_toast, null, false).apply {
                                    // Checked is true when the window width in dp exceeds 580, for
                                    // example 1200 px at density 2 gives 600 dp. The == true turns
                                    // a missing activity into false.
                                    setChecked(
                                        activity?.run {
                                            WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(this)
                                                .bounds.width() / resources.displayMetrics.density > 580
                                        } == true)
                                    setLabel(errorMessage)
                                }
                                Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).apply {
                                    // Pins the toast to the top and stretches it across the full
                                    // width.
                                    setGravity(Gravity.TOP or Gravity.FILL_HORIZONTAL, 0, 0)
                                    this.view = toastView.root
                                }.show()
                            }
                            // The result is sent even when no context was available for the toast.
                            sendResult()
                        }
                        is SyncResult.Paused -> { viewModel.getLinkedUserCount() }
                        else -> { Timber.d(state.toString()) }
                    }
                }.onFailure { Timber.e(it) }
            }
        }

        // The sync is started after the state collector has been launched.
        viewModel.startSync()
        bindViewModel(viewModel)
    }
}
