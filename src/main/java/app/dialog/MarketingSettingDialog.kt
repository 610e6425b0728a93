/*
 * Marketing push-settings prompt that supplies a layout and its own negative-date key to
 * BaseSettingDialog and binds the shared view model and dialog model into the layout.
 */
package app.dialog

import android.os.Bundle
import android.view.View
import com.lornera.wadiz.R
import com.lornera.wadiz.dialog.BaseDialogModel
import dagger.hilt.android.AndroidEntryPoint
import app.binding.PushSettingDialogBinding3

@AndroidEntryPoint
class MarketingSettingDialog2 : BaseSettingDialog<PushSettingDialogBinding3>(R.layout.dialog_marketing_push_setting) {

    companion object {
        fun newInstance(dialogModel: BaseDialogModel, tag: PushSettingTag):
                MarketingSettingDialog2 {
            // Arguments have to be set at construction so that onCreate in the base class can
            // restore the model and tag.
            return MarketingSettingDialog2()
                    .apply { arguments = newArguments(dialogModel, tag) }
        }
    }

    override fun getNegativeDateKey(): String {
        // The base class stores the current negative date under this key each time the view is
        // created.
        return "LAST_NEGATIVE_MARKETING_SETTING_DATE"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Placed after super, because the binding is created in onCreateView and dialogModel in
        // onCreate.
        binding.setViewModel(viewModel)
        binding.setDialogModel(dialogModel)
    }
}
