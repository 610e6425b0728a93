/*
 * Base for bottom-sheet settings prompts that read a dialog model and an analytics tag from
 * fragment arguments, inflate a data-bound layout chosen by the subclass, and report opening,
 * closing and button clicks to the tracer. onCreate restores the model and tag and tracks the open
 * event, and onCreateView creates the binding. onViewCreated then stores the current negative date
 * under the subclass key and subscribes to the view model's int events, which handleButtonClick
 * turns into a close or a call on the activity. Every tracked event goes through gaTag, so nothing
 * can be tracked before onCreate assigns it.
 */
package app.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import app.ui.base.EventObserver
import app.ui.base.UiEvents
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lornera.wadiz.R
import com.lornera.wadiz.analytics.TracerInterface
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.dialog.BaseDialogModel
import com.lornera.wadiz.view.base.BaseWadizRxActivity
import com.lornera.wadiz.view.dialog.push.PushSettingDialogViewModel
import dagger.Lazy
import javax.inject.Inject
import app.hilt.fragment.HiltBottomSheetDialogFragment

abstract class BaseSettingDialog<T : ViewDataBinding>(@LayoutRes private val layoutRes: Int) : HiltBottomSheetDialogFragment() {

    companion object {
        /**
         * The keys written here must match the keys onCreate reads back, and both values must be
         * Serializable for the Bundle to survive saving and restoring.
         */
        fun newArguments(dialogModel: BaseDialogModel, tag: PushSettingTag): Bundle {
            return Bundle().apply {
                putSerializable("DIALOG_MODEL", dialogModel)
                putSerializable("DIALOG_TAG", tag)
            }
        }

        /**
         * A first value of 10000 tracks a close using the fragment tag and dismisses the dialog. Other values
         * reach the activity only when it is a BaseWadizRxActivity, and are dropped otherwise.
         */
        private fun handleButtonClick(dialog: BaseSettingDialog<*>, pair: Pair<Int, Any?>) {
            if (pair.first == 10000) {
                dialog.trackAction(dialog.tag.toString() + "_모달닫힘")
                dialog.dismiss()
            } else if (dialog.activity is BaseWadizRxActivity) {
                (dialog.activity as BaseWadizRxActivity).handleUiPair(pair)
                // The tracked label is the model's positive button text, or a fixed label when
                // that text is null.
                dialog.trackAction(dialog.dialogModel.positiveButtonText ?: "좋아요")
                dialog.dismiss()
            }
        }
    }

    @Inject
    lateinit var dataManager: DataManager

    @Inject
    @JvmSuppressWildcards
    lateinit var tracer: Lazy<TracerInterface>

    protected lateinit var dialogModel: BaseDialogModel
    /**
     * trackAction sets the action on this tag before each trace, so the tag keeps the last action
     * tracked.
     */
    private lateinit var gaTag: PushSettingTag
    /**
     * Scoped to this fragment by viewModels(); subclasses bind it into their layout, and
     * observeLiveEvent listens to its int events.
     */
    internal val viewModel: PushSettingDialogViewModel by viewModels()
    protected lateinit var binding: T

    protected abstract fun getNegativeDateKey(): String

    // The saved-state fallback always reads the dialog model entry.
    @Suppress("UNCHECKED_CAST")
    private fun <T> restoreSerializable(savedInstanceState: Bundle?, key: String): T {
        return (arguments?.getSerializable(key) ?: savedInstanceState?.getSerializable("DIALOG_MODEL")) as T
    }

    @CallSuper
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Covers a back press or an outside tap; the close button path in handleButtonClick tracks
        // the same close event itself, because dismiss() does not pass through here.
        trackAction(tag.toString() + "_모달닫힘")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateDialog, which builds the dialog with this style.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.createProjectAppTheme_Dialog_AlertDialog)
        dialogModel = restoreSerializable(savedInstanceState, "DIALOG_MODEL")
        // Assigned before the open event is tracked, since trackAction reads gaTag.
        gaTag = restoreSerializable(savedInstanceState, "DIALOG_TAG")
        trackAction(tag.toString() + "_모달열림")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // binding stays uninitialized until this call, so subclasses may touch it only in
        // onViewCreated after super or later.
        binding = DataBindingUtil.inflate(inflater, layoutRes, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, including after a configuration change.
        dataManager.saveCurrentNegativeDate(getNegativeDateKey())
        // Needs viewLifecycleOwner, so it can only be called once the view exists.
        observeLiveEvent(viewModel)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog; clearing
        // the window background leaves only the layout's own drawing.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.window?.setBackgroundDrawableResource(R.color.transparent)
        return dialog
    }

    fun observeLiveEvent(liveEvent: UiEvents) {
        // The observer is tied to the view's lifecycle, so it is removed when the view is
        // destroyed and a recreated view subscribes afresh.
        liveEvent.getIntEvents().observe(this.viewLifecycleOwner, EventObserver { pair ->
            handleButtonClick(this, pair)
        })
    }

    private fun trackAction(action: String) {
        // The Lazy wrapper puts off obtaining the tracer until the first event is tracked.
        val tracerInterface = tracer.get()
        gaTag.action(action)
        tracerInterface.tracking(gaTag.toTraceModel())
    }
}
