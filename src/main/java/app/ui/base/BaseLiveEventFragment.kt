/*
 * A base dialog fragment that inflates a data-binding layout and turns key and payload pairs from
 * a view model's LiveData into toasts, dialogs, navigation, tracking and analytics calls. A
 * subclass passes its layout id to the constructor and then calls bindLiveEvent with its UiEvents
 * once the view exists. Integer-keyed events go to handleLiveEvent and string-keyed ones go to
 * handleNewLiveEvent, and any key neither one matches is handed to the onCustomEvent or
 * onNewCustomEvent hook. Links try a native page first, then a reused web view on the host
 * activity, and finally the navigator with a result launcher whose results come back to
 * onActivityResult. Lifecycle callbacks add the screen-view observer, start and end impression
 * tracking for fragments that implement the tracing interfaces, and release the binding when the
 * bound view model allows it.
 */
package app.ui.base

import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import app.binding.ToggleBinding2
import app.dialog.ComposeDialogFragment
import app.deeplink.CrashReporter
import app.deeplink.DeepLinkRouter
import app.deeplink.ServerEnvironment
import app.ext.openCustomTab
import app.ext.showCustomToast
import app.ext.showToast
import app.filter.TraceResumable
import app.helpdesk.Helpdesk
import app.garlafen.ReuseWebViewHost
import com.google.firebase.analytics.FirebaseAnalytics
import com.lornera.wadiz.R
import com.lornera.wadiz.analytics.ScreenViewObserver
import com.lornera.wadiz.analytics.TraceImpressionDepthInterface
import com.lornera.wadiz.analytics.TraceImpressionInterface
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.TracerInterface
import com.lornera.wadiz.common.arch.BindViewModel
import com.lornera.wadiz.designsystem.data.dialog.DialogDataModel
import app.navigation.ContentActivityContract
import app.navigation.ContentActivityModel
import app.navigation.Navigator
import com.lornera.wadiz.dialog.DialogModel
import com.lornera.wadiz.dialog.WadizDialogInterface
import com.lornera.wadiz.model.CustomToastModel
import com.lornera.wadiz.model.GaLogEventModel
import com.lornera.wadiz.view.base.BaseDialogFragment
import com.lornera.wadiz.view.base.BaseWadizRxActivity
import com.lornera.wadiz.view.personal.UiEvent
import com.lornera.wadiz.view.recent.MyActivitiesActivity
import consent.dialog.ConsentBottomSheetDialog
import androidx.window.layout.WindowMetricsCalculator
import dagger.Lazy
import javax.inject.Inject
import timber.log.Timber

/**
 * T is the binding class generated for layoutResId, and the same id goes to both the superclass
 * and the inflate call in onCreateView. Implementing ActivityResultCallback makes this fragment
 * the receiver of results from resultLauncher.
 */
abstract class BaseLiveEventFragment<T : ViewDataBinding>(
    private val layoutResId: Int
) : BaseDialogFragment(layoutResId), ActivityResultCallback<ActivityResult> {

    /**
     * Set in onCreateView. It is cleared in onDestroyView only when the view model agrees, so it
     * may still hold the old view's binding after the view is destroyed.
     */
    private var _binding: T? = null

    // Reports a missing binding before failing on access
    protected val binding: T
        get() {
            // The null case arises before onCreateView or after a release. The view model is told,
            // and the message is logged and reported, but the !! below still throws a
            // NullPointerException. An exception from the reporting itself is reported only by its
            // message and does not stop that throw.
            if (_binding === null) {
                try {
                    viewModel.onBindingMissing()
                    Timber.d("BINDING IS NULL")
                    CrashReporter.logMessage("BINDING IS NULL")
                } catch (e: Exception) {
                    CrashReporter.logMessage(e.message.toString())
                }
            }
            return _binding!!
        }

    /**
     * Dagger Lazy defers creating the tracer, dialog service, navigator and server mode until the
     * first get(), and each later get() returns that same instance.
     */
    @Inject
    lateinit var tracer: Lazy<TracerInterface>

    @Inject
    lateinit var dialog: Lazy<WadizDialogInterface>

    @Inject
    lateinit var open: Lazy<Navigator>

    @Inject
    lateinit var serverMode: Lazy<ServerEnvironment.ServerMode>

    /**
     * Injected eagerly, because onCreate registers this observer on the fragment lifecycle right
     * away.
     */
    @Inject
    lateinit var screenViewObserver: ScreenViewObserver

    @Inject
    lateinit var helpdesk: Helpdesk

    @Inject
    lateinit var baseComposable: BaseComposable

    private var liveEvent: UiEvents? = null
    /**
     * Scoped to this fragment through viewModels(), so it outlives view destruction and can decide
     * in onDestroyView whether the binding is dropped.
     */
    private val viewModel: BindViewModel by viewModels()
    /**
     * Holds the last toast from events 16, 17 and 145, so the next of those cancels it instead of
     * queueing behind it.
     */
    private var toast: Toast? = null
    /**
     * Registered in a property initializer, during construction, which meets the rule that
     * activity-result registration happen before the fragment is created.
     */
    private val resultLauncher =
        registerForActivityResult(
            ContentActivityContract(),
            this
        )

    /**
     * Must be called after onCreateView, because viewLifecycleOwner throws IllegalStateException
     * while there is no view. Observers bound to it are removed when the view is destroyed, so a
     * recreated view needs another call.
     */
    protected fun bindLiveEvent(liveEvent: UiEvents) {
        this.liveEvent = liveEvent

        liveEvent.getIntEvents().observe(viewLifecycleOwner, EventObserver(::handleLiveEvent))
        liveEvent.getStringEvents().observe(viewLifecycleOwner, EventObserver(::handleNewLiveEvent))
    }

    /** The name several screens bind their view model's live events by (same as bindLiveEvent). */
    protected fun registerViewModel(viewModel: UiEvents) = bindLiveEvent(viewModel)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Adding the observer here lets it follow this fragment's lifecycle from creation onward.
        lifecycle.addObserver(screenViewObserver)

        if (this is TraceResumable) {
            onApiReceived()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself.
        _binding = DataBindingUtil.inflate(inflater, layoutResId, container, false)
        // Using the view lifecycle lets LiveData expressions in the layout update while the view
        // lives and stop when it is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        if (this is TraceResumable) {
            onApiRequested()
        }
    }

    override fun onDestroyView() {
        // Scroll listeners are cleared first, while the impression view is still reachable, before
        // the binding may be dropped.
        endImpressionTracking()

        try {
            // An exception from the view model is recorded rather than thrown, so
            // super.onDestroyView still runs.
            if (viewModel.shouldReleaseBinding()) {
                _binding = null
            }
        } catch (e: Exception) {
            CrashReporter.recordException(e)
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tracking is set up before super. A fragment that implements both interfaces gets both
        // observers, and only the plain variant registers into disposables.
        if (this is TraceImpressionDepthInterface) {
            observeImpressionDepth(tracer.get())
        }

        if (this is TraceImpressionInterface) {
            observeImpression(disposables, tracer.get())
        }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onActivityResult(result: ActivityResult) {
        // Pages opened through openUrl and openContentModel report back here, and the base class
        // only logs the result, so a subclass overrides this to act on it.
        Timber.d("[FRAGMENT] $result")
    }

    protected open fun onCustomEvent(event: Int, data: Any?) {
    }

    protected open fun onNewCustomEvent(event: String, data: Any?) {
    }

    /**
     * The payload type depends on the key. The casts for keys 2, 4 and 8194 throw
     * ClassCastException when the payload has another type, while the other keys ignore a payload
     * they cannot use.
     */
    private fun handleLiveEvent(event: Pair<Int, Any?>) {
        when (event.first) {
            // Error toast from a string resource, a text or a custom model
            16 -> {
                val errorMessage = event.second
                // Cancelling before the next toast replaces the message at once instead of letting
                // it wait for the old one to expire.
                toast?.cancel()
                // An Int is read as a string resource id and a String is shown as it is. A
                // CustomToastModel goes to showCustomToast, and any other payload, null included,
                // shows nothing and clears the stored reference.
                toast = when (errorMessage) {
                    is Int -> {
                        val message = getString(errorMessage)
                        activity?.let { activity ->
                            activity.showToast(
                                message = message,
                                duration = Toast.LENGTH_SHORT,
                                customUi = true,
                                gravityTop = false
                            )
                        }
                    }

                    is String -> activity?.let { activity ->
                        activity.showToast(
                            message = errorMessage,
                            duration = Toast.LENGTH_SHORT,
                            customUi = true,
                            gravityTop = false
                        )
                    }

                    is CustomToastModel -> showCustomToast(errorMessage)

                    else -> null
                }
            }

            // Long error toast
            17 -> {
                val errorMessage = event.second
                toast?.cancel()
                // Only an Int is read as a resource id. Anything else goes through toString, so a
                // null payload shows the text "null". These toasts are long and placed at the top.
                toast = if (errorMessage is Int) {
                    val message = getString(errorMessage)
                    activity?.let { activity ->
                        activity.showToast(
                            message = message,
                            duration = Toast.LENGTH_LONG,
                            customUi = true,
                            gravityTop = true
                        )
                    }
                } else {
                    val message = errorMessage.toString()
                    activity?.let { activity ->
                        activity.showToast(
                            message = message,
                            duration = Toast.LENGTH_LONG,
                            customUi = true,
                            gravityTop = true
                        )
                    }
                }
            }

            // Toast with the toggle layout, checked on wide screens
            145 -> {
                val errorMessage = event.second
                toast?.cancel()
                toast = if (errorMessage is Int) {
                    val message = getString(errorMessage)
                    activity?.let { activity ->
                        activity.baseContext?.let { context ->
                            val toastView = DataBindingUtil.inflate<ToggleBinding2>(
                                LayoutInflater.from(context),
                                R.layout.layout_custom_error_toast,
                                null,
                                false
                            )
                            // The check compares the window width in dp with 580. For example,
                            // 1440 px at density 3.0 is 480 dp and stays unchecked, while 1440 px
                            // at density 2.0 is 720 dp and is checked. The window metrics come
                            // from the activity, so a split-screen window is measured at its own
                            // size.
                            toastView.setChecked(
                                WindowMetricsCalculator.getOrCreate()
                                    .computeCurrentWindowMetrics(activity)
                                    .bounds
                                    .width() / activity.resources.displayMetrics.density > 580f)
                            toastView.setLabel(message)
                            // The custom view replaces the default toast view. Gravity pins it to
                            // the top and stretches it to full width, and the same message also
                            // goes to makeText.
                            Toast.makeText(context, message, Toast.LENGTH_SHORT).apply {
                                setGravity(Gravity.TOP or Gravity.FILL_HORIZONTAL, 0, 0)
                                view = toastView.root
                                show()
                            }
                        }
                    }
                } else {
                    // This is the same toggle toast for a non-Int payload, whose text comes from
                    // toString.
                    errorMessage.toString().let { message ->
                        activity?.let { activity ->
                            activity.baseContext?.let { context ->
                                val toastView = DataBindingUtil.inflate<ToggleBinding2>(
                                    LayoutInflater.from(context),
                                    R.layout.layout_custom_error_toast,
                                    null,
                                    false
                                )
                                toastView.setChecked(
                                    WindowMetricsCalculator.getOrCreate()
                                        .computeCurrentWindowMetrics(activity)
                                        .bounds
                                        .width() / activity.resources.displayMetrics.density > 580f)
                                toastView.setLabel(message)
                                Toast.makeText(context, message, Toast.LENGTH_SHORT).apply {
                                    setGravity(Gravity.TOP or Gravity.FILL_HORIZONTAL, 0, 0)
                                    view = toastView.root
                                    show()
                                }
                            }
                        }
                    }
                }
            }

            // Plain toast
            1 -> {
                // This case never reads or sets the toast field, so these toasts are not cancelled
                // by later error toasts. It uses the non-custom look.
                val message = event.second
                if (message is Int) {
                    val text = getString(message)
                    activity?.let { activity ->
                        activity.showToast(
                            message = text,
                            duration = Toast.LENGTH_SHORT,
                            customUi = false,
                            gravityTop = false
                        )
                    }
                } else {
                    val text = message.toString()
                    activity?.let { activity ->
                        activity.showToast(
                            message = text,
                            duration = Toast.LENGTH_SHORT,
                            customUi = false,
                            gravityTop = false
                        )
                    }
                }
            }

            // Error dialog with the optional detail in parentheses
            8193 -> {
                val wadizDialog = dialog.get()
                val confirmText = getString(R.string.error_dialog_confirm)
                // A payload of 503 becomes "(503)" and is formatted into the network error text,
                // while a null payload becomes an empty string, leaving only the base message.
                val detail = event.second?.let { "($it)" } ?: ""
                val message = getString(R.string.common_network_error_detail, detail)
                wadizDialog.show(
                    DialogModel(
                        message = message,
                        positiveButtonText = confirmText,
                        cancelable = true
                    )
                )
            }

            // Dialog from (cancelable, message, confirm action)
            8194 -> {
                // The payload must be a Triple of cancelable, message and confirm action. A null
                // message falls back to the default network message, and the action, if present,
                // becomes the positive button callback.
                @Suppress("UNCHECKED_CAST")
                val data = event.second as Triple<Boolean, String?, (() -> Unit)?>
                val wadizDialog = dialog.get()
                val confirmText = getString(R.string.error_dialog_confirm)
                val message = data.second ?: getString(R.string.error_dialog_network_message)
                val cancelable = data.first
                val onConfirm = data.third
                wadizDialog.show(
                    DialogModel(
                        message = message,
                        positiveButtonText = confirmText,
                        positiveCallback = onConfirm,
                        cancelable = cancelable
                    )
                )
            }

            8195 -> {
                // The payload is ignored, and a short custom toast is shown from a fixed string
                // resource.
                val message = getString(2131953128)
                activity?.let { activity ->
                    activity.showToast(
                        message = message,
                        duration = Toast.LENGTH_SHORT,
                        customUi = true,
                        gravityTop = false
                    )
                }
            }

            // The payload must be a DialogModel, which is shown as it is.
            2 ->
                dialog.get().show(event.second as DialogModel)

            // This behaves the same as key 8200.
            3 ->
                popBackOrFinish()

            // The payload must be a TraceModel, which goes to the lazily created tracer.
            4 ->
                tracer.get().tracking(event.second as TraceModel)

            // Native page if the link has one, else the web view
            5 ->
                when (val content = event.second) {
                    is String ->
                        activity?.let { activity ->
                            if (!DeepLinkRouter.moveToNativePage(activity, content)) {
                                // A false result from moveToNativePage means no native page took
                                // the link, so the web fallback runs. When the fragment is
                                // detached, the fallback runs directly, and payloads that are
                                // neither a String nor a ContentActivityModel are ignored.
                                openUrl(content)
                            }
                        } ?: openUrl(content)

                    is ContentActivityModel ->
                        activity?.let { activity ->
                            if (!DeepLinkRouter.moveToNativePage(activity, content.url)) {
                                openContentModel(content)
                            }
                        } ?: openContentModel(content)
                }

            // Custom tab; relative links get the server's base url
            6 ->
                when (val content = event.second) {
                    is String ->
                        activity?.openCustomTab(
                            Uri.parse(content).let {
                                // A link with no host is treated as relative to the server, so
                                // "/help" becomes baseUrl + "/help", while a link with a host is
                                // opened as it is.
                                if (it.host == null) serverMode.get().baseUrl + content else content
                            }
                        )

                    is ContentActivityModel ->
                        activity?.openCustomTab(
                            Uri.parse(content.url).let {
                                if (it.host == null) serverMode.get().baseUrl + content.url else content.url
                            }
                        )
                }

            // Unlike key 5, this case skips the native-page check, web view reuse and the result
            // launcher, and hands the link straight to the navigator.
            7 ->
                when (val content = event.second) {
                    is String -> open.get().openUrl(url = content)
                    is ContentActivityModel -> open.get().openUrl(url = content.url)
                }

            // The helpdesk opens only while the fragment is attached to a context.
            356 ->
                context?.let { helpdesk.show(it) }

            8199 ->
                activity?.let {
                    // Passes the tracer's current screen-view data so the opened screen receives
                    // where it was launched from.
                    MyActivitiesActivity.launch(
                        tracer = tracer.get(),
                        activity = it,
                        data = tracer.get().getCurrentScreenViewData()
                    )
                }

            8200 -> popBackOrFinish()
            // A Boolean payload is passed on, and a null or non-Boolean payload defaults to true.
            // Nothing happens when the host activity is not a BaseWadizRxActivity.
            8209 ->
                (activity as? BaseWadizRxActivity)?.requestContactsPermission((event.second as? Boolean) ?: true)

            // Link with optional bundle, as a Pair
            146 ->
                when (val data = event.second) {
                    is Pair<*, *> -> {
                        // A first element that is not a String makes the whole event do nothing. A
                        // second element that is not a Bundle becomes null before it reaches the
                        // router.
                        val builder = data.first as? String
                        val bundle = data.second as? Bundle
                        builder?.let {
                            activity?.let { activity ->
                                if (!DeepLinkRouter.moveToNativePage(activity, it, bundle = bundle)) {
                                    openUrl(it)
                                }
                            } ?: run {
                                openUrl(it)
                            }
                        }
                    }

                    else -> Unit
                }

            8201 -> {
                val gaEvent = event.second
                // A payload of another type is ignored, and nothing is logged while the fragment
                // is detached, because FirebaseAnalytics needs the activity as its context.
                if (gaEvent is GaLogEventModel) {
                    activity?.let { activity ->
                        val tracker = FirebaseAnalytics.getInstance(activity)
                        tracker.logEvent(gaEvent.eventName, gaEvent.bundle)
                    }
                }
            }

            // Custom Event
            else -> onCustomEvent(event.first, event.second)
        }
    }

    /**
     * The host activity reopens the link in its own web view only if it implements
     * ReuseWebViewHost and accepts this link and fragment. Otherwise the navigator opens it for a
     * result. Events 5 and 146 both fall back here, so an override changes both.
     */
    protected open fun openUrl(url: String) {
        val activity = activity as? ReuseWebViewHost
        if (activity != null && activity.canReuseWebView(url, this)) {
            activity.showReuseWebViewDialogFragment(url)
        } else {
            open.get().openUrlForResult(url, resultLauncher)
        }
    }

    /**
     * Works like openUrl but for a content model, so the reused web view also gets the model's
     * title.
     */
    protected open fun openContentModel(content: ContentActivityModel) {
        val activity = activity as? ReuseWebViewHost
        if (activity != null && activity.canReuseWebView(content.url, this)) {
            activity.showReuseWebViewDialogFragment(content.url, content.title)
        } else {
            open.get().openContentForResult(content, resultLauncher)
        }
    }

    protected fun popBackOrFinish() {
        // With nothing on the parent's back stack, the whole host activity is finished. Otherwise
        // only the top entry is popped, and popBackStack runs asynchronously.
        if (parentFragmentManager.backStackEntryCount == 0) {
            activity?.finish()
        } else {
            parentFragmentManager.popBackStack()
        }
    }

    /**
     * Handles string-keyed events. A key with no match here goes to onNewCustomEvent with its
     * payload unchanged.
     */
    private fun handleNewLiveEvent(event: Pair<String, Any?>) {
        when (event.first) {
            "EVENT_DESIGN_SYSTEM_DIALOG" -> {
                // runCatching swallows any failure, such as an IllegalStateException from showing
                // after state is saved. A payload that is not a DialogDataModel reaches the dialog
                // as a null argument.
                runCatching {
                    val data = event.second as? DialogDataModel
                    ComposeDialogFragment().apply {
                        arguments = bundleOf(
                            "DIALOG_MODEL_KEY" to data
                        )
                    }.show(childFragmentManager, "ComposeDialog")
                }
            }

            "SHOW_CONSENT_DIALOG" -> {
                when (val data = event.second) {
                    is UiEvent.ShowConsentDialog -> {
                        // Shown on parentFragmentManager, so the sheet belongs to the parent
                        // rather than to this fragment's children. Payloads other than
                        // ShowConsentDialog are ignored.
                        ConsentBottomSheetDialog()
                            .apply {
                                arguments = bundleOf(
                                    "ARG_MODEL" to data.consentDialogModel,
                                    "ARG_EVENT_DATA" to data.eventData
                                )
                            }
                            .show(parentFragmentManager, "ConsentBottomSheetDialog")
                    }

                    else -> Unit
                }
            }

            else -> {
                // Subclasses get the key and payload exactly as they were posted.
                onNewCustomEvent(event.first, event.second)
            }
        }
    }

    private fun endImpressionTracking() {
        // The depth variant is checked first, so a fragment implementing both interfaces only
        // takes this branch, where impressionView may return null.
        if (this is TraceImpressionDepthInterface) {
            impressionView()?.clearOnScrollListeners()
        } else if (this is TraceImpressionInterface) {
            impressionView().clearOnScrollListeners()
        }
    }
}
