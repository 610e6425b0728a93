/*
 * Hosts the maker home dialog as a data-bound fragment whose content is a Compose route driven by
 * one view model. onCreateView attaches the route to the binding's compose view, onViewCreated
 * binds the view model and posts an open analytics event, and onDismiss logs the matching close
 * event. Commands and events from the view model can navigate through MainActivity or close the
 * dialog.
 */
package funding.maker.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import app.binding.FundingMakerHomeBinding
import app.ui.base.BaseComposable
import com.lornera.wadiz.R
import com.lornera.wadiz.analytics.Ga4Tag
import com.lornera.wadiz.analytics.TracerInterface
import com.lornera.wadiz.view.dialog.maker.FundingMakerHomeViewModel
import com.lornera.wadiz.view.dialog.maker.fundingMakerDialogRoute
import com.lornera.wadiz.view.main.MainActivity

class FundingMakerHomeFullScreenDialog :
    BindingFragment<FundingMakerHomeBinding>(R.layout.dialog_home_maker_full_screen) {
    companion object

    val viewModel by viewModels<FundingMakerHomeViewModel>()

    private fun trackScreenOpen() {
        binding.viewModel = viewModel
        setupViewModel(viewModel)
        viewModel
            .postTrace(
                Ga4Tag()
                .category("만들기모달")
                .action("모달열림")
                .asUaEventTraceModel()
        )
    }

    /**
     * Must be assigned before onCreateView runs, otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var baseComposable: BaseComposable

    /**
     * Command 5 carrying a String is passed to MainActivity.navigate as the destination, and then
     * the dialog closes; any other payload or host activity leaves it open.
     */
    override fun handleCommand(cmd: Int, data: Any?) {
        super.handleCommand(cmd, data)
        if(cmd == 5) {
            if (data is String && this.activity is MainActivity) {
                (activity as MainActivity).navigate(
                    data,
                    ""
                )
                dismiss()
            }
        }
    }

    override fun handleEvent(event: String, data: Any?) {
        if (event == "EVENT_DISMISS") {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialize()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding's composeView is used only after super returns, because the binding comes
        // from that call; the composition is disposed when the view tree's lifecycle is destroyed.
        return super.onCreateView(inflater, container, savedInstanceState).also {
            baseComposable.bindContent(
                binding.composeView,
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            ) {
                fundingMakerDialogRoute(
                    viewModel = viewModel
                )
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        val gti = Ga4Tag()
            .category("만들기모달")
            .action("모달닫힘")

        (analytics.get() as TracerInterface)
            .tracking(
                gti
                    .asUaEventTraceModel()
            )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trackScreenOpen()
    }
}
