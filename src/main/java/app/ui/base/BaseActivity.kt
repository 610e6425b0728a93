/*
 * Routes one-shot UI events from a UiEvents source to toasts, dialogs, navigation, back handling
 * and analytics for any activity that extends this class. observeLiveEvent subscribes to two
 * streams. Integer-keyed events go to handleUiEvent, which switches on the code and passes codes
 * it does not match to onLiveEvent. String-keyed events go to handleDialogEvent, which either
 * shows the design-system dialog or forwards to onNamedEvent. The toast field remembers the last
 * toast from codes 16, 17 and 145, so the next of those cancels it first. The lateinit Lazy fields
 * must be assigned before any event that reads them arrives, or access throws.
 */
package app.ui.base

import dagger.Lazy
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.window.layout.WindowMetricsCalculator
import app.binding.ToggleBinding2
import app.deeplink.ServerEnvironment
import app.dialog.ComposeDialogFragment
import app.ext.showCustomToast
import app.ext.showToast
import app.navigation.ContentActivityContract
import app.navigation.Navigator
import com.google.firebase.analytics.FirebaseAnalytics
import com.lornera.wadiz.R
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.TracerInterface
import com.lornera.wadiz.designsystem.data.dialog.DialogDataModel
import com.lornera.wadiz.dialog.DialogModel
import com.lornera.wadiz.dialog.WadizDialogInterface
import com.lornera.wadiz.model.CustomToastModel
import com.lornera.wadiz.model.GaLogEventModel
import timber.log.Timber

abstract class BaseActivity : AppCompatActivity {

    constructor() : super()

    constructor(resid: Int) : super(resid)

    /**
     * Receives every string-keyed event whose name is not EVENT_DESIGN_SYSTEM_DIALOG; the default
     * ignores it.
     */
    protected open fun onNamedEvent(event: String, data: Any?) {}

    /**
     * Read only by code 4; the tracer is created on first get(), not at assignment.
     */
    lateinit var tracer: Lazy<TracerInterface>
    /**
     * Read only by code 5 to open a URL through resultLauncher.
     */
    lateinit var open: Lazy<Navigator>

    /**
     * Shows the DialogModel for codes 2 and 8198.
     */
    lateinit var dialog: Lazy<WadizDialogInterface>

    lateinit var serverMode: Lazy<ServerEnvironment.ServerMode>

    // The result of the opened screen is not used
    private val resultLauncher =
        registerForActivityResult(ContentActivityContract()) { }

    /**
     * Hook for integer codes that handleUiEvent does not match; the default drops them.
     */
    open fun onLiveEvent(cmd: Int, data: Any?) {}

    /**
     * Holds the toast from codes 16, 17 and 145, so a new one of these cancels the previous one
     * instead of queuing behind it.
     */
    private var toast: Toast? = null

    /**
     * Codes 2, 4 and 8198 cast the payload directly, so their payload must have the expected type
     * or a ClassCastException is thrown; the toast codes check the type with is.
     */
    private fun handleUiEvent(event: Pair<Int, Any?>) {
        when (event.first) {
            // finish the screen
            3 -> finish()

            // short toast
            1 -> {
                // An Int payload is read as a string resource id; any other payload, null
                // included, is shown through toString, so a null payload shows the text "null".
                val message = event.second
                if (message is Int) {
                    showToast(getString(message), Toast.LENGTH_SHORT, customUi = false, gravityTop = false)
                } else {
                    showToast(event.second.toString())
                }
            }
            // long toast, replacing the current one
            16 -> {

                val message = event.second
                toast?.cancel()

                // A payload that is not an Int, String or CustomToastModel leaves toast null, so
                // nothing is shown and there is nothing to cancel later.
                toast = if (message is Int) {
                    showToast(
                        getString(message),
                        Toast.LENGTH_SHORT,
                        customUi = true,
                        gravityTop = false
                    )
                } else if (message is String) {
                    showToast(message, customUi = true)
                } else if (message is CustomToastModel) {
                    showCustomToast(message)
                } else {
                    null
                }
            }
            // long full-screen toast, replacing the current one
            17 -> {
                toast?.cancel()

                // Same Int/other split as code 1, but shown at the top with LENGTH_LONG.
                toast = if (event.second is Int) {
                    showToast(getString(event.second as Int), Toast.LENGTH_LONG, customUi = true, gravityTop = true)
                } else {
                    showToast(event.second.toString(), Toast.LENGTH_LONG, customUi = true, gravityTop = true)
                }
            }

            // toast with the toggle layout
            145 -> {
                toast?.cancel()
                val message = event.second
                val text = if (message is Int) getString(message) else message.toString()
                // If baseContext is null, no toast is built and toast becomes null.
                toast = this@BaseActivity.baseContext?.let { context ->
                    val binding: ToggleBinding2 = DataBindingUtil.inflate(
                        LayoutInflater.from(context),
                        R.layout.layout_custom_error_toast, null, false
                    )

                    // Window width in dp is pixels divided by density. For example, 1440 px at
                    // density 2.0 is 720 dp, which is over 580, so checked is true.
                    val isFullscreenMode =
                        (WindowMetricsCalculator.getOrCreate()
                            .computeCurrentWindowMetrics(this@BaseActivity)
                            .bounds.width() / this@BaseActivity.resources.displayMetrics.density) > 580f

                    // The inflated layout gets its checked flag and label from the binding, and
                    // binding.root then replaces the toast's default view.
                    binding.setChecked(isFullscreenMode)
                    binding.setLabel(text)

                    Toast.makeText(context, text, Toast.LENGTH_SHORT).apply {
                        // The toast is anchored to the top of the window and stretched across its
                        // width.
                        setGravity(Gravity.TOP or Gravity.FILL_HORIZONTAL, 0, 0)
                        view = binding.root
                        show()
                    }
                }
            }

            // long toast with a fixed message
            8195 -> {
                showToast(getString(2131953128), customUi = true)
            }

            // show a dialog
            2 -> {
                // The payload must be a DialogModel.
                dialog.get().show(event.second as DialogModel)
            }

            // open an external link
            5 -> {
                // The result comes back to resultLauncher, whose callback ignores it.
                open.get().openUrlForResult(
                    event.second.toString(), resultLauncher
                )
            }

            // error dialog with a close action
            8198 -> {
                // The payload must be a () -> Unit; it becomes the callback for the close button.
                dialog.get().show(
                    DialogModel(
                        message = getString(R.string.common_drop_error),
                        positiveButtonText = getString(R.string.common_button_close),
                        positiveCallback = event.second as () -> Unit
                    )
                )
            }

            // go back
            8200 -> {
                // Exceptions from back handling go to Timber.e instead of crashing the activity.
                try {
                    onBackPressed()
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }

            // tracking
            4 -> {
                // The payload must be a TraceModel.
                tracer.get().tracking(event.second as TraceModel)
            }

            // Firebase Analytics event
            8201 -> {
                (event.second as? GaLogEventModel)?.let { data ->
                    FirebaseAnalytics.getInstance(this)
                        .logEvent(data.eventName, data.bundle)
                }
            }

            else -> {
                // Every code not matched above reaches the subclass hook with its payload
                // unchanged.
                onLiveEvent(event.first, event.second)
            }
        }
    }

    private fun handleDialogEvent(event: Pair<String, Any?>) {
        // Only this exact name shows the Compose dialog.
        if (event.first == "EVENT_DESIGN_SYSTEM_DIALOG") {
            // Any exception thrown while building or showing the fragment is caught and dropped,
            // so the event ends without a dialog.
            runCatching {
                // A payload that is not a DialogDataModel becomes null in the arguments bundle.
                val dialogModel = (event.second as? DialogDataModel)
                ComposeDialogFragment().apply {
                    arguments = bundleOf("DIALOG_MODEL_KEY" to dialogModel)
                }.show(supportFragmentManager, "ComposeDialog")
            }
        } else {
            onNamedEvent(event.first, event.second)
        }
    }

    /**
     * Each call adds new observers with this activity as lifecycle owner, so calling it twice on
     * the same source handles each event twice.
     */
    open fun observeLiveEvent(liveEvent: UiEvents) {
        liveEvent.getIntEvents().observe(this, EventObserver(::handleUiEvent))
        liveEvent.getStringEvents().observe(this, EventObserver(::handleDialogEvent))
    }
}
