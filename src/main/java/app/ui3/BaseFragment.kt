/*
 * Provides a full-screen dialog fragment base that inflates a data-binding layout and reacts to
 * events from UiEvents. onCreateView inflates the layout into binding, onViewCreated ties it to
 * the view lifecycle, and subclasses call observeLiveEvent after that so events are observed
 * against the view's lifecycle. Integer events 3, 6 and 8195 and the string event DISMISS_DIALOG
 * are handled here, and all others go to the overridable onUiEvent and onMessageEvent hooks.
 */
package app.ui3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.ext.openCustomTab
import app.ext.showToast
import app.ui.base.EventObserver
import app.ui.base.UiEvents
import com.lornera.wadiz.R
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

open class BaseFragment<VB : ViewDataBinding>(private val layoutId: Int) : DialogFragment() {

    /**
     * Set only in onCreateView, so reading it earlier throws an uninitialized-property error.
     */
    protected lateinit var binding: VB


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is built, for the style to take effect.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog)
    }

    /** Its view models come from the app's view-model component, through the hosting activity's Hilt factory. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(requireActivity(), super.defaultViewModelProviderFactory)

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // Passing false keeps the view unattached, because the fragment machinery adds the
        // returned root itself.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets LiveData bound in the layout update only while the view exists.
        binding.lifecycleOwner = viewLifecycleOwner
    }

    /**
     * Requires a created view, since viewLifecycleOwner throws before onCreateView returns; the
     * observers are removed when the view is destroyed.
     */
    protected fun observeLiveEvent(liveEvent: UiEvents) {
        liveEvent.getIntEvents().observe(viewLifecycleOwner, EventObserver { handleUiEvent(it) })
        liveEvent.getStringEvents().observe(viewLifecycleOwner, EventObserver { handleMessageEvent(it) })
    }

    private fun handleUiEvent(pair: Pair<Int, Any?>) {
        val data = pair.second
        when (pair.first) {
            3 -> {
                dismiss()
            }
            6 -> {
                val link: String? = data as? String
                // If data is null or not a String, nothing happens and dismiss is not called.
                link?.let {
                    activity?.openCustomTab(it)
                    dismiss()
                }
            }
            8195 -> {
                val message = getString(R.string.error_nodata)
                activity?.showToast(message, Toast.LENGTH_SHORT, true, false)
            }
            else -> onUiEvent(pair.first, pair.second)
        }
    }

    private fun handleMessageEvent(pair: Pair<String, Any?>) {
        when (pair.first) {
            "DISMISS_DIALOG" -> {
                dismiss()
            }
            else -> onMessageEvent(pair.first, pair.second)
        }
    }

    protected open fun onUiEvent(event: Int, data: Any?) {
    }

    protected open fun onMessageEvent(event: String, data: Any?) {
    }

    companion object {
        const val MAX_VISIBLE_ITEMS = 8
    }
}
