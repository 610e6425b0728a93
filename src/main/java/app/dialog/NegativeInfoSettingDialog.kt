/*
 * Information push-settings prompt built on BaseSettingDialog, with its own layout and
 * negative-date key. It closes itself on resume whenever the device reports that notifications are
 * enabled.
 */
package app.dialog

import android.os.Bundle
import android.view.View
import com.lornera.wadiz.R
import com.lornera.wadiz.dialog.BaseDialogModel
import dagger.hilt.android.AndroidEntryPoint
import app.binding.PushSettingDialogBinding
import javax.inject.Inject
import app.platform.DeviceEnvironment

/**
 * @property system DeviceEnvironment 반드시 초기화 해야합니다.
 */
@AndroidEntryPoint
class NegativeInfoSettingDialog : BaseSettingDialog<PushSettingDialogBinding>(R.layout.dialog_information_push_setting) {

    companion object {
        fun newInstance(dialogModel: BaseDialogModel, tag: PushSettingTag):
                NegativeInfoSettingDialog {
            // The arguments carry the model and tag that the base class restores in onCreate.
            return NegativeInfoSettingDialog()
                    .apply { arguments = newArguments(dialogModel, tag) }
        }
    }

    override fun getNegativeDateKey(): String {
        // This key keeps its negative date separate from the one for the marketing prompt.
        return "LAST_NEGATIVE_INFO_SETTING_DATE"
    }
    /**
     * Hilt injects this field when the fragment attaches, so it is set before onResume reads it.
     */
    @Inject
    lateinit var system: DeviceEnvironment

    /**
     * Checked on every resume, so coming back with notifications enabled dismisses it.
     */
    override fun onResume() {
        super.onResume()
        if (system.areNotificationsEnabled()) dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Placed after super, because the base class has already created the binding and restored
        // dialogModel.
        binding.setViewModel(viewModel)
        binding.setDialogModel(dialogModel)
    }
}
