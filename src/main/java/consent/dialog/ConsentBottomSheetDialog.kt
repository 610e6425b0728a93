/*
 * Shows a bottom sheet whose Compose content is built from a serialized ConsentDialogModel taken
 * from the fragment arguments. onCreateView inflates the layout, binds the Compose route, gives
 * the view model the serialized PersonalEventData and registers a result listener. The view model
 * reports UiEvents through that listener. handleEvent shows a toast for ShowToast and dismisses
 * the sheet in every case. A system cancel (back press or touch outside) and the route's dismiss
 * callback both send the same cancel tracking event.
 */
package consent.dialog

import android.content.DialogInterface
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.binding.FundingMakerHomeBinding
import app.ext.showToast
import app.ui.base.BaseComposable
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lornera.wadiz.R
import com.lornera.wadiz.analytics.GaTag
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.WadizTracer
import com.lornera.wadiz.model.consent.ConsentDialogModel
import com.lornera.wadiz.network.dto.personal.PersonalEventData
import com.lornera.wadiz.view.dialog.consent.ConsentDialogViewModel
import com.lornera.wadiz.view.personal.UiEvent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.hilt.fragment.HiltBottomSheetDialogFragment

@AndroidEntryPoint
class ConsentBottomSheetDialog : HiltBottomSheetDialogFragment() {

    companion object {
        private const val ARG_MODEL = "ARG_MODEL"
        private const val ARG_EVENT_DATA = "ARG_EVENT_DATA"
    }

    @Inject
    lateinit var tracer: WadizTracer

    lateinit var binding: FundingMakerHomeBinding

    @Inject
    lateinit var baseComposable: BaseComposable

    val viewModel: ConsentDialogViewModel by viewModels()

    private fun onCancelClicked() {
        trackCancelEvent()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        trackCancelEvent()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_home_maker_full_screen,
            container,
            false
        )

        // On API 33 and later the typed getSerializable overload is used. Older versions use the
        // untyped call with a safe cast, so a missing or wrong-typed argument gives null.
        val model = arguments?.let {
            if (VERSION.SDK_INT >= VERSION_CODES.TIRAMISU)
                it.getSerializable(ARG_MODEL, ConsentDialogModel::class.java)
            else
                it.getSerializable(ARG_MODEL) as? ConsentDialogModel
        }

        baseComposable.bindContent(
            binding.composeView,
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        ) {
            // With no model nothing is composed, and the sheet stays empty.
            model?.let {
                // The route's dismiss tracks the cancel itself, because dismiss() does not invoke
                // onCancel, so the event is sent once per close.
                ConsentDialogRoute(
                    model = it,
                    viewModel = viewModel,
                    onDismiss = {
                        onCancelClicked()
                        dismiss()
                    }
                )
            }
        }

        viewModel.personalEventData = arguments?.let {
            if (VERSION.SDK_INT >= VERSION_CODES.TIRAMISU)
                it.getSerializable(ARG_EVENT_DATA, PersonalEventData::class.java)
            else
                it.getSerializable(ARG_EVENT_DATA) as? PersonalEventData
        }

        // The listener captures this fragment and is reassigned each time the view is created.
        viewModel.resultListener = {
            handleEvent(it)
        }

        return binding.root
    }

    private fun handleEvent(event: UiEvent) {
        if (event is UiEvent.ShowToast) {
            // The toast text is resolved from the event's string resource id before the sheet is
            // dismissed.
            getString(event.resId).let {
                activity?.showToast(it, 0, true, true)
            }
        }
        dismiss()
    }

    private fun trackCancelEvent() {
        // Reads the event data from the arguments again. When it is absent, the tracked page URL
        // falls back to an empty string.
        val data = arguments?.let {
            if (VERSION.SDK_INT >= VERSION_CODES.TIRAMISU)
                it.getSerializable(ARG_EVENT_DATA, PersonalEventData::class.java)
            else
                it.getSerializable(ARG_EVENT_DATA) as? PersonalEventData
        }
        val tag = GaTag()
        tag.url(data?.pageUrl ?: "")
        tag.category("사전예약_개인정보모달")
        tag.action("클릭")
        tag.label("취소")
        // Sends one tracking record that carries the GA tag and its converted model.
        tracer.tracking(
            TraceModel(
                gaTag = tag,
                wadiModel = tag.toWadiModel()
            )
        )
    }
}
