/*
 * Inflates a data-binding layout for a DialogFragment and routes UiEvents from view models to
 * toasts, dialogs, tracking, analytics and custom tabs. onCreateView inflates the binding from
 * layoutId, and onViewCreated gives it the view lifecycle as owner. observeLiveEvent, or its alias
 * registerViewModel, subscribes handlers tied to viewLifecycleOwner. Integer events go to
 * handleUiEvent, and codes it does not match go to onLiveEvent. String events go to
 * handleDialogEvent, which shows the design-system dialog in childFragmentManager or calls
 * onNamedEvent. Toasts are shown through the host activity, so they are skipped while the fragment
 * has none.
 */
package app.ui.base

import dagger.Lazy
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import app.dialog.ComposeDialogFragment
import app.ext.openCustomTab
import app.ext.showCustomToast
import app.ext.showToast
import com.google.firebase.analytics.FirebaseAnalytics
import com.lornera.wadiz.R
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.TracerInterface
import com.lornera.wadiz.designsystem.data.dialog.DialogDataModel
import com.lornera.wadiz.dialog.DialogModel
import com.lornera.wadiz.dialog.WadizDialogInterface
import com.lornera.wadiz.model.CustomToastModel
import com.lornera.wadiz.model.GaLogEventModel

/**
 * layoutId must be a data-binding layout whose generated binding class is VB.
 */
abstract class BaseFragment<VB : ViewDataBinding>(private val layoutId: Int) : DialogFragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    protected lateinit var binding: VB

    lateinit var tracer: Lazy<TracerInterface>
    lateinit var dialog: Lazy<WadizDialogInterface>

    /**
     * setStyle only affects a dialog created afterwards, so call this before the fragment's dialog
     * is created.
     */
    protected fun useFullscreenTheme() {
        setStyle(0/*DialogFragment.STYLE_NORMAL*/, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    protected fun useNoTitleTheme() {
        setStyle(0, R.style.KTheme_NoTitleTheme)
    }

    /**
     * Holds the toast from codes 16 and 17 so the next one cancels it first.
     */
    private var toast: Toast? = null

    /**
     * Code 3 dismisses this fragment rather than finishing the activity. Codes 4, 6 and 8201 use
     * as? and ignore a payload of the wrong type, while code 2 casts directly and throws on one.
     */
    private fun handleUiEvent(event: Pair<Int, Any?>) {
        when (event.first) {
            // close this fragment
            3 -> this.dismiss()
            // short toast
            1 -> {
                val data = event.second
                if (data is Int) {
                    val message = getString(data)
                    activity?.showToast(message, Toast.LENGTH_SHORT, customUi = false, gravityTop = false)
                } else {
                    val message = event.second.toString()
                    activity?.showToast(
                        message,
                        Toast.LENGTH_SHORT,
                        customUi = false,
                        gravityTop = false
                    )
                }
            }

            // long toast, replacing the current one
            16 -> {
                val data = event.second
                toast?.cancel()

                // Int and String payloads use the activity's showToast; a CustomToastModel uses
                // this fragment's showCustomToast; any other payload leaves toast null.
                toast = if (data is Int) {
                    val message = getString(data)
                    activity?.showToast(
                        message,
                        Toast.LENGTH_SHORT,
                        customUi = true,
                        gravityTop = false
                    )
                } else if (data is String) {
                    activity?.showToast(
                        data,
                        Toast.LENGTH_SHORT,
                        customUi = true,
                        gravityTop = false
                    )
                } else if (data is CustomToastModel) {
                    this.showCustomToast(data)
                } else {
                    null
                }
            }

            // long full-screen toast, replacing the current one
            17 -> {
                toast?.cancel()
                val data = event.second

                // When the fragment has no activity, toast becomes null and nothing is shown.
                if (data is Int) {
                    val message = getString(data)
                    toast = activity?.showToast(message, Toast.LENGTH_LONG, customUi = true, gravityTop = true)
                } else {
                    toast = activity?.showToast(data.toString(), Toast.LENGTH_LONG, customUi = true, gravityTop = true)
                }
            }
            // show a dialog
            2 -> {
                // The payload must be a DialogModel.
                dialog.get().show(event.second as DialogModel)
            }

            // tracking
            4 -> {
                (event.second as? TraceModel)?.let {data->
                     tracer.get().tracking(data)
                }
            }
            // Firebase Analytics event
            8201 -> {
                (event.second as? GaLogEventModel)?.let { data ->
                    activity?.let { context ->
                        FirebaseAnalytics.getInstance(context)
                            .logEvent(data.eventName, data.bundle)
                    }
                }
            }
            // open a link and close this fragment
            6 -> {
                (event.second as? String)?.let {url->
                    activity?.openCustomTab(url)
                    // dismiss runs only when the payload is a String, even if there is no activity to
                    // open the link.
                    dismiss()
                }
            }
            else -> {
                // Codes not matched above reach the subclass hook with their payload unchanged.
                onLiveEvent(event.first, event.second)
            }
        }
    }

    private fun handleDialogEvent(event: Pair<String, Any?>) {
        // The design-system dialog is shown as BaseLiveEventFragment shows it; other names go to onNamedEvent.
        if (event.first == "EVENT_DESIGN_SYSTEM_DIALOG") {
            // Using childFragmentManager makes the dialog a child of this fragment; any exception
            // while showing it is caught and dropped.
            runCatching {
                ComposeDialogFragment().apply {
                    // A payload that is not a DialogDataModel becomes null in the arguments
                    // bundle.
                    arguments = bundleOf("DIALOG_MODEL_KEY" to (event.second as? DialogDataModel))
                }.show(childFragmentManager, "ComposeDialog")
            }
        } else {
            onNamedEvent(event.first, event.second)
        }
    }

    /**
     * Receives every string-keyed event except EVENT_DESIGN_SYSTEM_DIALOG; the default ignores it.
     */
    protected open fun onNamedEvent(event: String, data: Any?) {

    }

    /**
     * Hook for integer codes that handleUiEvent does not match; the default drops them.
     */
    protected open fun onLiveEvent(cmd: Int, data: Any?) {
    }

    /** The name some screens bind their view models' live events by (same as observeLiveEvent). */
    protected fun registerViewModel(viewModel: UiEvents) = observeLiveEvent(viewModel)

    protected fun observeLiveEvent(liveEvent: UiEvents) {
        // viewLifecycleOwner throws when there is no view, so call this between onCreateView and
        // onDestroyView; the observers are removed when the view is destroyed.
        liveEvent.getIntEvents().observe(this@BaseFragment.viewLifecycleOwner, EventObserver(::handleUiEvent))
        liveEvent.getStringEvents().observe(this@BaseFragment.viewLifecycleOwner,EventObserver(::handleDialogEvent))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        // attachToRoot is false because the fragment adds the returned view itself; container only
        // supplies the layout params.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Ties binding updates to the view lifecycle, so bound observers stop when the view is
        // destroyed even if the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
    }
}
