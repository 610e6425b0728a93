/*
 * Hosts a Compose dialog inside a DialogFragment window. The model is read lazily from the
 * arguments, then shared by the composable content and the cancel and dismiss hooks. A click
 * reported by either composable dismisses the fragment, and that dismissal reaches onDismiss.
 */
package app.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.BundleCompat
import androidx.fragment.app.DialogFragment
import app.bridge.BridgeActions
import app.dialog2.DialogComponent
import app.dialog3.MessageBoxDialog
import com.lornera.wadiz.designsystem.data.dialog.DialogDataModel
import com.lornera.wadiz.designsystem.data.dialog.ModalType

/**
 * Shows the design-system dialog for the DialogDataModel passed under "DIALOG_MODEL_KEY". The
 * dialog composables run the model's callbacks; any click they report closes this fragment. With
 * no model nothing is drawn and the fragment closes at once.
 */
class ComposeDialogFragment : DialogFragment() {

    /**
     * Read once and cached. It is null when the arguments or the key are absent.
     */
    private val model: DialogDataModel? by lazy {
        arguments?.let { BundleCompat.getParcelable(it, "DIALOG_MODEL_KEY", DialogDataModel::class.java) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Copied to a local because the delegated property cannot be smart-cast to non-null inside
        // the composable.
        val dialogModel = model
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle rather than to
            // window detachment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                if (dialogModel != null) {
                    val onUiEvent: (BridgeActions) -> Unit = { dismissAllowingStateLoss() }
                    // Only CUSTOM_MESSAGE_BOX selects MessageBoxDialog. Every other modal type
                    // falls through to DialogComponent.
                    when (dialogModel.style.modalType) {
                        ModalType.CUSTOM_MESSAGE_BOX -> MessageBoxDialog(dialogModel, onUiEvent)
                        else -> DialogComponent(dialogModel, onUiEvent)
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (model == null) {
            // Allowing state loss keeps this from throwing if state was already saved.
            dismissAllowingStateLoss()
        }
    }

    override fun onStart() {
        super.onStart()
        // The composable draws its own rounded surface, so the window itself stays clear.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Full screen width, with height following the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Runs on back press or an outside touch. The dismiss path below follows, so both
        // callbacks fire.
        model?.cancelCallback?.invoke()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        model?.dismissCallback?.invoke()
    }
}
