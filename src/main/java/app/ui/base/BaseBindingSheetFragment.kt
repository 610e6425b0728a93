/*
 * A bottom sheet base that inflates the data-binding layout passed to the constructor and ties the
 * binding to the view lifecycle. It routes events from a UiEvents source. Int events go through
 * handleViewModelEvent: a fixed set of codes dismisses the sheet, tracks a trace, shows dialogs,
 * opens a custom tab or shows toasts, and any other code goes to onIntEvent. String events go
 * through handleDialogEvent, which shows a ComposeDialogFragment for one key and passes every
 * other key to onStringEvent. The injected providers are resolved with get() only when an event
 * needs them.
 */
package app.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.deeplink.CrashReporter
import app.dialog.ComposeDialogFragment
import app.ext.openCustomTab
import app.ext.showCustomToast
import app.ext.showToast
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lornera.wadiz.R
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.TracerInterface
import com.lornera.wadiz.designsystem.data.dialog.DialogDataModel
import com.lornera.wadiz.dialog.DialogModel
import com.lornera.wadiz.dialog.WadizDialogInterface
import com.lornera.wadiz.model.CustomToastModel
import javax.inject.Inject
import javax.inject.Provider

abstract class BaseBindingSheetFragment<VB : ViewDataBinding>(
    @LayoutRes private val layoutId: Int
) : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView, so because it is lateinit, reading it before then throws.
     */
    protected lateinit var binding: VB
    /**
     * Holds the last toast from codes 16 and 17 so the next one of either code can cancel it.
     */
    private var toast: Toast? = null

    @Inject
    lateinit var wadizDialog: Provider<WadizDialogInterface>

    @Inject
    lateinit var tracer: Provider<TracerInterface>


    override fun getTheme(): Int = R.style.DialogLightTheme

    protected open fun onStringEvent(event: String, data: Any?) {}

    protected open fun onIntEvent(event: Int, data: Any?) {}

    /**
     * Call this only after onCreateView, because both observers are bound to viewLifecycleOwner
     * and stop when the view is destroyed.
     */
    protected fun observeEvents(liveEvent: UiEvents) {
        liveEvent.getIntEvents().observe(viewLifecycleOwner, EventObserver {
            handleViewModelEvent(it)
        })
        liveEvent.getStringEvents().observe(viewLifecycleOwner, EventObserver {
            handleDialogEvent(it)
        })
    }

    private fun handleDialogEvent(event: Pair<String, Any?>) {
        if (event.first == "EVENT_DESIGN_SYSTEM_DIALOG") {
            // Any exception while building or showing the dialog is caught and dropped. A payload
            // that is not a DialogDataModel makes model null, and the null is still put in the
            // bundle.
            kotlin.runCatching {
                val model = event.second as? DialogDataModel
                val dialog = ComposeDialogFragment()
                dialog.arguments = bundleOf(
                    "DIALOG_MODEL_KEY" to model
                )
                dialog.show(parentFragmentManager, "ComposeDialog")
            }
        } else {
            onStringEvent(event.first, event.second)
        }
    }

    private fun handleViewModelEvent(event: Pair<Int, Any?>) {
        // Only the else branch forwards to onIntEvent, so a subclass never sees the codes matched
        // here.
        when (event.first) {
            3 -> dismiss()

            4 -> {
                val traceModel = event.second as? TraceModel
                traceModel?.let { trace ->
                    tracer.get().tracking(trace)
                }
            }

            2 -> {
                wadizDialog.get().show(event.second as DialogModel)
            }
            6 -> {
                val url = event.second as? String
                // The sheet is dismissed only for a String payload. If activity is null, the tab
                // is skipped but dismiss still runs.
                url?.let { link ->
                    activity?.openCustomTab(link)
                    dismiss()
                }
            }

            16, 17 -> {
                // Cancels the previous toast so repeated events replace it rather than queue.
                // Payloads of other types leave toast null. 17 (showToastResource's gravityTop) shows it at the top.
                toast?.cancel()
                toast = when (val message = event.second) {
                    is Int -> {
                        activity?.showToast(getString(message), Toast.LENGTH_SHORT, true, event.first == 17)
                    }
                    is String -> {
                        activity?.showToast(message, Toast.LENGTH_SHORT, true, event.first == 17)
                    }
                    is CustomToastModel -> {
                        showCustomToast(message)
                    }
                    else -> null
                }
            }
            // Ignores the payload and shows the network error string at the default position.
            8195 -> {
                activity?.showToast(getString(R.string.error_network), Toast.LENGTH_SHORT, true, false)
            }
            else -> onIntEvent(event.first, event.second)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets binding expressions observe LiveData only while this fragment's view exists.
        binding.lifecycleOwner = viewLifecycleOwner
    }


    protected fun expandSheet() {
        try {
            dialog?.let {
                // If the dialog is not a BottomSheetDialog, this cast throws, and the catch prints
                // and reports the exception instead of crashing. A null dialog does nothing.
                val behavior = (it as BottomSheetDialog).behavior
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        } catch (e: Exception) {
            e.printStackTrace()
            CrashReporter.recordException(e)
        }
    }
}
